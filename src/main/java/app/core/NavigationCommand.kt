package app.core

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * A navigation step that a view model asks its screen to take; [NavCommandRunner] runs it on the
 * screen's NavController.
 */
sealed class NavigationCommand {

    abstract fun invoke(navController: NavController)

    /** Follows an action, or goes to a destination, by its id. */
    data class To(@IdRes val resId: Int, val args: Bundle? = null) : NavigationCommand() {
        // args may be null when the destination takes none.
        override fun invoke(navController: NavController) = navController.navigate(resId, args)
    }

    /** Follows generated directions, which carry their arguments. */
    data class ToDirections(val directions: NavDirections) : NavigationCommand() {
        override fun invoke(navController: NavController) = navController.navigate(directions)
    }

    /** Takes [steps] in turn, each screen staying below the next. */
    class Steps(vararg val steps: NavigationCommand) : NavigationCommand() {
        /**
         * Runs the commands in array order; a Steps with no commands does nothing.
         */
        override fun invoke(navController: NavController) = steps.forEach { it.invoke(navController) }
    }

    /** Goes back one screen. */
    object Back : NavigationCommand() {
        override fun invoke(navController: NavController) {
            // The result is ignored, so on an empty back stack nothing happens.
            navController.popBackStack()
        }
    }
}

fun NavDirections.toNavigationCommand(): NavigationCommand = NavigationCommand.ToDirections(this)
