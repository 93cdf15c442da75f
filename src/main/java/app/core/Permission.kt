package app.core

import android.Manifest

/** The runtime permissions the screens ask for. */
enum class Permission(val value: String) {
    /**
     * value is the manifest name that the system request takes.
     */
    CAMERA(Manifest.permission.CAMERA)
}
