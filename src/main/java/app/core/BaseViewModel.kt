package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model that publishes UI commands.
 */
open class BaseViewModel(private val dispatchers: CoroutineDispatchers) : ViewModel() {

    /**
     * Commands are wrapped in Event so each one is handled once, even when an observer
     * resubscribes and receives the last value again.
     */
    private val mutableCommands = MutableLiveData<Event<NavigationCommand>>()

    /**
     * Publicly exposed view model's commands.
     */
    val commands: LiveData<Event<NavigationCommand>> = mutableCommands

    /**
     * Send UI command to [commands] ([LiveData]).
     */
    fun postCommand(command: NavigationCommand) {
        // The command goes to every current observer of commands; it is not queued when nobody
        // observes.
        mutableCommands.emitSuccess(command)
    }

    /**
     * Asks the screen to take the navigation step [command].
     */
    protected fun navigate(command: NavigationCommand) = postCommand(command)

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onCreate() = Unit

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onStart() = Unit

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onStop() = Unit

    /**
     * Launch in the view model's coroutine scope
     */
    protected fun launch(
        context: CoroutineContext = dispatchers.defaultDispatcher(),
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context, block = block)

}
