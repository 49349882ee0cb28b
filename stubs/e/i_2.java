// Stand-in for AndroidX savedstate's SavedStateRegistryController, which AppCompat's activity
// base brings: restores and saves the activity's registry and lets its started flag follow
// the activity's lifecycle.
package e;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

public final class i_2 {

    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final b0.e_2 savedStateRegistry = new b0.e_2();

    public i_2(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new b0.b(savedStateRegistry));
    }

    /**
     * Marks the registry restored, with the bundle it saved, or null when there is none.
     */
    public void performRestore(Bundle savedInstanceState) {
        savedStateRegistry.restoredOrHasTintMode = true;
        savedStateRegistry.restoredStateOrTintList = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
    }

    /**
     * Puts each registered provider's state, under its key, into one bundle in outState.
     */
    public void performSave(Bundle outState) {
        // Unlike SavedStateRegistry, restored entries that no provider consumed are not carried
        // into the new bundle.
        Bundle state = new Bundle();
        for (m.c_2 entry = ((m.f) savedStateRegistry.providersOrView).start; entry != null; entry = entry.next) {
            b0.d_2 provider = (b0.d_2) entry.value;
            if (provider != null) {
                state.putBundle((String) entry.key, provider.saveState());
            }
        }
        outState.putBundle(KEY, state);
    }
}
