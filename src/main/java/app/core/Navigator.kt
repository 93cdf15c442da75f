package app.core

import androidx.navigation.NavController

/**
 * Runs the main view model's navigation commands on the main nav host.
 */
class Navigator(navController: NavController) {
    private val runner = NavCommandRunner(navController)

    /**
     * Must run on the main thread, like every NavController call.
     */
    fun execute(command: NavigationCommand) = runner.execute(command)
}
