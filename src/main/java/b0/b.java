/*
 * Updates the registry's started flag from lifecycle events: ON_START sets it true, ON_STOP sets
 * it false, and every other event leaves it unchanged.
 */
package b0;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Tracks whether the registry's owner is started.
public final class b implements LifecycleEventObserver {

    public final e_2 registry;

    public b(e_2 registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.started = false;
        }
    }
}
