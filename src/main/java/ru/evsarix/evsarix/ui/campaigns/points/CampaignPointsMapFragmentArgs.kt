/*
 * Carries the campaignId navigation argument. fromBundle reads it from a Bundle and falls back to
 * 0 when the key is missing, matching the constructor default.
 */
package ru.evsarix.evsarix.ui.campaigns.points

import android.os.Bundle
import androidx.navigation.NavArgs

data class CampaignPointsMapFragmentArgs(val campaignId: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignPointsMapFragmentArgs {
            bundle.setClassLoader(CampaignPointsMapFragmentArgs::class.java.classLoader)
            return CampaignPointsMapFragmentArgs(if (bundle.containsKey("campaignId")) bundle.getInt("campaignId") else 0)
        }
    }
}
