/*
 * Insets listener that lets a CompatDelegate adjust the top inset before the insets are dispatched
 * to the view through ViewInsetsCompat.
 */
package app.core;

import android.view.View;

public class WindowInsetsListener implements InsetsListener {

    public final CompatDelegate callback;

    public WindowInsetsListener(CompatDelegate callback) {
        this.callback = callback;
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View v, InsetsWrapper insets) {

        final int oldTop = insets.getTopInset();
        final int newTop = this.callback.updateTopInset(insets, null);

        // New insets are built only when the delegate changed the top value, and left, right and
        // bottom are kept; for example, a top of 24 adjusted to 0 replaces only the top.
        if (oldTop != newTop) {
            insets = insets.replaceInsets(
                insets.getLeftInset(),
                newTop,
                insets.getRightInset(),
                insets.getBottomInset()
            );
        }

        // The view receives the possibly replaced insets, so it sees the delegate's top value.
        return ViewInsetsCompat.dispatchInsets(v, insets);

    }
}
