/*
 * Implements the d_2 saved-state provider with two behaviours chosen by kind. Kind 0 registers
 * itself with a registry and saves its class-name set as a string list, while kind 1 wraps the
 * activity and returns an empty bundle.
 */
package b0;

import android.os.Bundle;

import app.valviria.octal.OctalActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

// Kind 0 keeps the classes to restore for a registry; kind 1 saves state for an activity.
public final class a_2 implements d_2 {

    public final int kind;
    public final Object classesOrActivity;

    public a_2(e_2 registry) {
        this.kind = 0;
        // A LinkedHashSet drops duplicates and keeps insertion order, so the saved list holds each
        // name once, in the order it was added.
        this.classesOrActivity = new LinkedHashSet();
        // Registering a second kind-0 provider on the same registry throws
        // IllegalArgumentException, since this key is then already taken.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    public a_2(OctalActivity activity) {
        this.kind = 1;
        this.classesOrActivity = activity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("classes_to_restore", new ArrayList<String>((LinkedHashSet) this.classesOrActivity));
                return bundle;
            }
            default: {
                Bundle bundle2 = new Bundle();
                OctalActivity activity = (OctalActivity) this.classesOrActivity;
                activity.getDelegate().getClass();
                return bundle2;
            }
        }
    }
}
