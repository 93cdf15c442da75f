/*
 * Base for dialog fragments built from one layout: onCreateDialog lets the subclass configure an
 * AlertDialog builder, sets the layout and creates the dialog; setupContent runs later, on the
 * first onStart.
 */
package app.core

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

abstract class BaseAlertDialogFragment(
    @LayoutRes private val layoutId: Int
) : DialogFragment() {

    private var isStarted = false

    override fun onStart() {
        super.onStart()
        // onStart repeats each time the fragment becomes visible; the flag limits setupContent to
        // one call per instance.
        if (!isStarted) {
            isStarted = true
            setupContent()
        }
    }

    abstract fun setupContent()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // configureBuilder runs before setView, so subclasses configure the builder while the layout is
        // still unset.
        val builder = AlertDialog.Builder(requireActivity())
        builder.configureBuilder()
        val view = builder.setView(layoutId)
        return view.create()
    }

    abstract fun AlertDialog.Builder.configureBuilder()

}
