/*
 * Navigation arguments of the manual receipt form, built from a Bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** [source]: the campaign the receipt is entered for. */
data class QrCodeManualEnterArgs(val source: Int, val receiptLifetime: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeManualEnterArgs {
            // Lets the bundle unpack its values with this class's loader.
            bundle.setClassLoader(QrCodeManualEnterArgs::class.java.classLoader)
            // source has no default, so a bundle without it is rejected rather than read as 0.
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // receiptLifetime falls back to 0 when the key is absent.
            return QrCodeManualEnterArgs(bundle.getInt("source"), bundle.getInt("receiptLifetime", 0))
        }
    }
}
