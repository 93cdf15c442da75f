/*
 * Content observer that reacts to any change notification by setting the shared
 * ContentChangeTracker.CHANGED flag to true.
 */
package app.core;

import android.database.ContentObserver;

public final class AnimationScaleObserver extends ContentObserver {
    public AnimationScaleObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ContentChangeTracker.CHANGED.set(true);
    }
}
