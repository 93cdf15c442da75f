/*
 * Navigation action to the global campaign list that carries one CampaignType argument.
 * getArguments stores that type in a Bundle under the key "campaignType", choosing Parcelable or
 * Serializable storage by checking the CampaignType class at runtime. Equality, hashing and
 * toString depend only on that argument.
 */
package app.core

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.campaigns.CampaignType

class CampaignListDirections(
  val campaignType: CampaignType
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_campaign_list

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not at the instance. An enum class takes the
    // Serializable branch, because Java enums implement Serializable.
    if (Parcelable::class.java.isAssignableFrom(CampaignType::class.java)) {
      result.putParcelable("campaignType", this.campaignType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CampaignType::class.java)) {
      result.putSerializable("campaignType", this.campaignType as Serializable)
    } else {
      throw UnsupportedOperationException(CampaignType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CampaignListDirections) {
      return false
    }

    val that = other

    if (campaignType != that.campaignType) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return campaignType.hashCode()
  }

  override fun toString(): String {
    return "ActionGlobalCampaignList(campaignType=" + campaignType + ")"
  }
}
