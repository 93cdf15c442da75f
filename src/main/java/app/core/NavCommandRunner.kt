/*
 * Runs navigation commands against a NavController and logs any failure instead of throwing it.
 */
package app.core

import androidx.navigation.NavController
import timber.log.Timber

class NavCommandRunner(private val navController: NavController) {

    fun execute(command: NavigationCommand) {
        runCatching {
            command.invoke(navController)
        }.onFailure { t ->
            if (Timber.treeCount > 0) {
                Timber.e(t, "Navigation exception")
            }
        }
    }
}
