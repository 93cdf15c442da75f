package app.core

/**
 * Told when the map camera has stopped moving.
 */
fun interface OnCameraIdleListener {
    fun onCameraIdle()
}

/**
 * Both names denote the same interface, so a lambda converts to either.
 */
typealias CameraIdleListener = OnCameraIdleListener
