package app.core

import androidx.lifecycle.Observer

/**
 * Runs each navigation command of a view model once, on the screen's navigation.
 */
class CommandObserver(private val runner: NavCommandRunner) : Observer<Event<NavigationCommand>> {
    override fun onChanged(value: Event<NavigationCommand>) {
        // A handled event yields null, so seeing it again after a configuration change doesn't
        // repeat the navigation.
        value.getContentIfNotHandled()?.let(runner::execute)
    }
}
