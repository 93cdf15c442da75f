/*
 * Removes the given pending reports from PendingReports when a request succeeds.
 */
package app.core

import org.json.JSONException

class SyncSuccessCallback(val items: ArrayList<PendingReport>) : ApiRequest.Callback {
    override fun onCompleted(response: ApiResponse) {
        try {
            // Reports are deleted only when there is no error and success is true. A missing or
            // non-boolean key throws JSONException, and the reports stay.
            if (response.error == null && response.json.getBoolean("success")) {
                items.forEach { PendingReports.delete(it.id) }
            }
        } catch (e: JSONException) {
            // A malformed response leaves the reports in place
        }
    }
}
