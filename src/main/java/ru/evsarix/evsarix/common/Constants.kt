package ru.evsarix.evsarix.common

object Constants {
    object Reviews {
        /** Bonuses the shop credits for a published review (shown after sending one). */
        const val REVIEW_REWARD = 100
    }
}
