/*
 * Holds request error codes in three groups, other, transient and login-recoverable, each code
 * mapping to an optional set of subcodes, along with one recovery message per group. getInstance
 * lazily builds one shared default that lists fixed transient and login codes with no subcodes and
 * no messages. parseErrorCodes turns a JSON object's items array into the same code-to-subcodes
 * map shape used by the groups.
 */
package app.core

import org.json.JSONObject

class FacebookRequestErrorClassification(
    val otherErrors: MutableMap<Int, Set<Int?>?>?,
    val transientErrors: MutableMap<Int, Set<Int?>?>?,
    val loginRecoverableErrors: MutableMap<Int, Set<Int?>?>?,
    val otherRecoveryMessage: String?,
    val transientRecoveryMessage: String?,
    val loginRecoveryMessage: String?
) {

    companion object {
        private var defaultInstance: FacebookRequestErrorClassification? = null

        /**
         * Synchronized so that concurrent first callers build only one default instance.
         */
        @Synchronized
        fun getInstance(): FacebookRequestErrorClassification {
            if (defaultInstance == null) {
                defaultInstance = buildDefaultClassification()
            }
            return defaultInstance as FacebookRequestErrorClassification
        }

        fun buildDefaultClassification(): FacebookRequestErrorClassification {
            // Every code maps to null here, so no subcodes are listed for any of them.
            val transientErrors: HashMap<Int, Set<Int?>?> = hashMapOf(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val loginRecoverableErrors: HashMap<Int, Set<Int?>?> = hashMapOf(
                102 to null,
                190 to null,
                412 to null
            )
            return FacebookRequestErrorClassification(
                otherErrors = null,
                transientErrors = transientErrors,
                loginRecoverableErrors = loginRecoverableErrors,
                otherRecoveryMessage = null,
                transientRecoveryMessage = null,
                loginRecoveryMessage = null
            )
        }

        fun parseErrorCodes(fromJSON: JSONObject): MutableMap<Int, Set<Int?>?>? {
            val errorItems = fromJSON.optJSONArray("items")
            // An empty items array yields null instead of an empty map.
            if (errorItems.length() == 0) {
                return null
            } else {
                val result = HashMap<Int, Set<Int?>?>()

                for (i in 0 until errorItems.length()) {
                    val errorItem = errorItems.optJSONObject(i)
                    if (errorItem == null) continue
                    val errorCode = errorItem.optInt("code")
                    // optInt returns 0 for a missing or non-numeric code, so 0 is treated as no
                    // code and the item is skipped.
                    if (errorCode == 0)
                        continue
                    val subcodes = errorItem.optJSONArray("subcodes")

                    var subcodeSet: MutableSet<Int?>? = null
                    // Missing or empty subcodes leave the set null; zero subcodes are dropped, so
                    // subcodes [0] give an empty set. For example, an item with code 190 and
                    // subcodes [460, 0] becomes 190 mapped to the set containing 460.
                    if (subcodes != null && subcodes.length() > 0) {
                        subcodeSet = hashSetOf()
                        for (j in 0 until subcodes.length()) {
                            val subcode = subcodes.optInt(j)
                            if (subcode != 0) {
                                subcodeSet.add(subcode)
                            }
                        }
                    }

                    // A code that appears twice keeps only its last item's subcodes.
                    result[errorCode] = subcodeSet
                }

                return result
            }
        }
    }
}
