/*
 * Gives fragments a fixed start-up order: inflate the layout, then set up views, then listeners,
 * then notify the view model. Subclasses provide the layout id and the view model.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingFragment<T : BaseViewModel>(val layoutRes: Int) : BaseFragment() {

    abstract val viewModel: T

    open fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view itself.
        return inflater.inflate(layoutRes, container, false)
    }

    /**
     * Views are set up before listeners, and viewModel.onCreate runs last, so any early emissions
     * reach views that are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        viewModel.onCreate()
    }

    open fun setupListeners() {}

    abstract fun setupViews()
}
