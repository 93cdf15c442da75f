/*
 * Holds the scanner screen's navigation arguments and rebuilds them from a Bundle. It fails fast
 * when either required argument is missing or when the campaign is null.
 */
package app.core

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel

data class ScannerFragmentArgs(
    val campaign: CampaignUiModel,
    val receiptLifetime: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScannerFragmentArgs {
            // The class loader is set before reading so that the Parcelable or Serializable
            // campaign can be unmarshalled.
            bundle.setClassLoader(ScannerFragmentArgs::class.java.classLoader)
            val __campaign : CampaignUiModel?
            if (bundle.containsKey("campaign")) {
                // This check is on the campaign class, not the stored value. A model of neither
                // type throws UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(CampaignUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CampaignUiModel::class.java)) {
                    __campaign = bundle.get("campaign") as CampaignUiModel?
                } else {
                    throw UnsupportedOperationException(CampaignUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__campaign == null) {
                    throw IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"campaign\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("receiptLifetime")) {
                val receiptLifetime : Int
                // Only the key's presence is checked; getInt returns 0 if the stored value is not
                // an Int.
                receiptLifetime = bundle.getInt("receiptLifetime")
                return ScannerFragmentArgs(__campaign, receiptLifetime)
            } else {
                throw IllegalArgumentException("Required argument \"receiptLifetime\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
