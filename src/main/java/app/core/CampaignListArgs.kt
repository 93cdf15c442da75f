/*
 * Reads the campaign list screen's single required argument, a CampaignType, from a navigation
 * bundle. It throws when the key is missing or the value is null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.evsarix.evsarix.models.campaigns.CampaignType

data class CampaignListArgs(val campaignType: CampaignType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignListArgs {
            // The class loader is set before any read, so that the bundle can unpack the
            // argument's class.
            bundle.setClassLoader(CampaignListArgs::class.java.classLoader)
            if (!bundle.containsKey("campaignType")) {
                throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CampaignType::class.java) &&
                !Serializable::class.java.isAssignableFrom(CampaignType::class.java)) {
                throw UnsupportedOperationException(CampaignType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null ends here with IllegalArgumentException,
            // because the argument is non-null.
            val campaignType = bundle.get("campaignType") as CampaignType?
                ?: throw IllegalArgumentException("Argument \"campaignType\" is marked as non-null but was passed a null value.")
            return CampaignListArgs(campaignType)
        }
    }
}
