package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

/** From the scanner to the manual entry of a receipt for campaign [source]. */
data class ScannerToQrcodeManualEnterAction(val receiptLifetime: Int, val source: Int) : NavDirections {
    /**
     * The action id from the nav graph; the arguments below travel with it.
     */
    override fun getActionId(): Int = R.id.scanner_to_qr_code_manual_enter

    /**
     * The keys "source" and "receiptLifetime" must match the destination's argument names.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("source", this.source)
        result.putInt("receiptLifetime", this.receiptLifetime)
        return result
    }
}
