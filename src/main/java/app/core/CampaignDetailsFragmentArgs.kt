/*
 * Rebuilds the navigation arguments for the campaign details screen from a Bundle. fromBundle
 * reads "campaign" first and then "campaignType". Each entry must be present, must have a
 * Parcelable or Serializable type, and must not be null; otherwise an exception is thrown before
 * the data class is built.
 */
package app.core

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.evsarix.evsarix.models.campaigns.CampaignType
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel

data class CampaignDetailsFragmentArgs(val campaign: CampaignUiModel, val campaignType: CampaignType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignDetailsFragmentArgs {
            // This is set before any get so that parcelled values are unmarshalled with this
            // class's loader instead of the Bundle's default.
            bundle.classLoader = CampaignDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("campaign")) {
                throw IllegalArgumentException("Required argument \"campaign\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CampaignUiModel::class.java) && !Serializable::class.java.isAssignableFrom(CampaignUiModel::class.java)) {
                throw UnsupportedOperationException(CampaignUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A missing key and a key stored with a null value both throw
                // IllegalArgumentException, but each with its own message.
                return CampaignDetailsFragmentArgs((bundle.get("campaign") ?: throw IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.")) as CampaignUiModel, if (!bundle.containsKey("campaignType")) {
                    throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(CampaignType::class.java) && !Serializable::class.java.isAssignableFrom(CampaignType::class.java)) {
                    throw UnsupportedOperationException(CampaignType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    bundle.get("campaignType") as CampaignType?
                            ?: throw IllegalArgumentException("Argument \"campaignType\" is marked as non-null but was passed a null value.")
                })
            }
        }
    }

}
