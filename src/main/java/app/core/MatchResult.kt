package app.core

import androidx.navigation.NavController

/**
 * Navigation that a screen or a link resolves to; [Empty] goes nowhere.
 */
sealed class MatchResult : NavigationCommand() {
    object Empty : MatchResult() {
        /**
         * Runs nothing, so a link with no match leaves the screen where it is.
         */
        override fun invoke(navController: NavController) = Unit
    }
}
