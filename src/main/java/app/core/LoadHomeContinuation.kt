/*
 * Reports loading while no sections have arrived; postValue lets this run off the main thread.
 */
package app.core

fun ItemsViewModel.updateLoading() {
    mutableLoading.postValue(mutableSections.value == null)
}
