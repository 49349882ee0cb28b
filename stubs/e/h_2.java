// Stand-in for AppCompat's activity base, which this Maven build can't use (AppCompat comes only
// as AARs with resources and themes of their own): a platform Activity that drives its saved-state
// registry and its lifecycle as the real base does.
package e;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

public class h_2 extends Activity implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ArrayList<g_2> listeners = new ArrayList<>();
    // The stand-in for AppCompat's delegate: the app only checks that it is there.
    private final Object delegate = new Object();

    public final i_2 savedStateRegistryController = new i_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Adds a listener that onCreate runs once the registry is restored.
     */
    public final void addOnContextAvailableListener(g_2 listener) {
        listeners.add(listener);
    }

    public final Object getDelegate() {
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistryController.performRestore(savedInstanceState);
        for (g_2 listener : listeners) {
            listener.onContextAvailable();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only start and stop reach the registry, while ComponentActivity also reports create,
        // resume, pause and destroy.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // ComponentActivity first sets its lifecycle to CREATED here, and this stub does not.
        super.onSaveInstanceState(outState);
        savedStateRegistryController.performSave(outState);
    }
}
