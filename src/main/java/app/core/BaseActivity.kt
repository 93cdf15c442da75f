/*
 * Base activity that ties a view model to the activity lifecycle. onCreate sets the layout, lets
 * subclasses bind views and observers, and then notifies the view model. onStart and onStop
 * forward to it.
 */
package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity() {
    abstract val viewModel: T
    abstract val layoutId: Int

    /**
     * The layout is set before bindViews so views can be found there. Observers are attached
     * before viewModel.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        bindViews()
        setupObservers()
        viewModel.onCreate()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    open fun bindViews() {

    }

    open fun setupObservers() {

    }
}
