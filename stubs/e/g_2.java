// Stand-in for AppCompat's context-available listener: on create it takes the registry's
// restored "androidx:appcompat" state, as AppCompat's delegate does; the stand-in delegate does
// nothing more with it.
package e;

public final class g_2 {

    public final h_2 activity;

    public g_2(h_2 activity) {
        this.activity = activity;
    }

    public void onContextAvailable() {
        activity.savedStateRegistryController.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat");
    }
}
