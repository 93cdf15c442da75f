/*
 * Turns a JSON object whose values are string arrays into a map from each key to its list of
 * strings; for example, {"email":["bad","short"]} becomes email mapped to [bad, short].
 */
package app.core

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ErrorMapDeserializer : JsonDeserializer<Any> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val mapErrors = mutableMapOf<String, List<String?>>()
        val members = json.asJsonObject
        members.keySet().forEach { key ->
            val valueNode = members.get(key)
            // If any value is not an array, this cast throws and the whole parse fails.
            val valueNodeArray = valueNode as JsonArray
            mapErrors[key] = valueNodeArray.map { it.asString }
        }
        return mapErrors
    }

}
