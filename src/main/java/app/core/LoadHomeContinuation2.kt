/*
 * Posts false to the view model's loading LiveData, which works from any thread.
 */
package app.core

class LoadHomeContinuation2(private val viewModel: ItemsViewModel) {
    fun invokeSuspend() {
        viewModel.mutableLoading.postValue(false)
    }
}
