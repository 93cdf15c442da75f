package app.core

import androidx.annotation.DrawableRes

/**
 * A brand logo on the onboarding carousel.
 */
data class BrandItem(@DrawableRes val imageRes: Int) : ListItem {
    /**
     * The drawable id is the identity, so the same logo twice gets the same id.
     */
    override fun getId(): Any = imageRes
}
