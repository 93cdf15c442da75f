package app.core

import android.content.Intent

/**
 * Передаёт результат активности слушателю, зарегистрированному на код запроса:
 * сначала локальному, а если его нет — глобальному.
 */
class ActivityResultDispatcher : ActivityResultManager {
    /**
     * Global listeners are shared by every dispatcher instance, so access is locked on the
     * companion.
     */
    companion object {
        private val globalListeners = HashMap<Int, OnActivityResultListener>()
    }

    /**
     * Local listeners belong to this instance only and are read without a lock.
     */
    private val localListeners = HashMap<Int, OnActivityResultListener>()

    /**
     * Слушатель результата активности.
     */
    fun interface OnActivityResultListener {
        /**
         * @param resultCode код результата.
         * @param data данные результата, или null.
         */
        fun onResult(resultCode: Int, data: Intent?): Boolean
    }

    /**
     * A local listener takes precedence and hides a global one with the same request code. Returns
     * false when neither is registered.
     */
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val localListener = localListeners[requestCode]
        if (localListener != null) {
            return localListener.onResult(resultCode, data)
        }

        val globalListener = synchronized(Companion) { globalListeners[requestCode] }
        return globalListener?.onResult(resultCode, data) ?: false
    }

}
