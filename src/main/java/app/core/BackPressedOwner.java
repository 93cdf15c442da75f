/*
 * Lifecycle provider that also exposes an OnBackPressedDispatcher through which back-button
 * handling is routed.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedOwner extends LifecycleProvider {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
