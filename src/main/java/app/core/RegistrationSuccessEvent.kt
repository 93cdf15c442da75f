/*
 * Analytics event sent when registration succeeds, with a second name, facebookName, and one
 * parameter holding the registration method.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

class RegistrationSuccessEvent(registrationMethod: String) : AnalyticsEvent(
        eventName = "registration_success",
        facebookName = "fb_mobile_complete_registration"
) {

    override val params: Bundle? = bundleOf(
            "fb_registration_method" to registrationMethod
    )
}
