/*
 * Robolectric tests of the saved-state registry held by the activity. Typed input and a registered
 * provider's bundle must come back after recreation. The started flag must follow start and stop.
 * A bare registry must keep its rules for consuming state and registering providers.
 */
package b0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import app.valviria.octal.OctalActivity;
import app.valviria.octal.R;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

    @Test
    public void expressionAndRegistrySurviveRecreation() {
        ActivityController<OctalActivity> controller = Robolectric.buildActivity(OctalActivity.class).setup();
        for (int id : new int[] {R.id.seven_button, R.id.add_button, R.id.one_button}) {
            controller.get().findViewById(id).performClick();
        }
        // Registered on the old activity before recreate, so its bundle becomes part of the saved
        // state.
        controller.get().savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("test", () -> {
            Bundle state = new Bundle();
            state.putString("k", "v");
            return state;
        });
        // recreate rebuilds the activity from that state, and equals must still compute 10 from
        // the restored "7+1".
        OctalActivity activity = controller.recreate().get();
        assertEquals("7+1", ((TextView) activity.findViewById(R.id.content_text_view)).getText().toString());
        activity.findViewById(R.id.equals_button).performClick();
        assertEquals("10", ((TextView) activity.findViewById(R.id.result_text_view)).getText().toString());

        e_2 registry = activity.savedStateRegistryController.savedStateRegistry;
        // The registry is expected to report that it was restored.
        assertTrue(registry.restoredOrHasTintMode);
        // The listener took the "androidx:appcompat" state on create.
        assertNull(registry.consumeRestoredStateForKey("androidx:appcompat"));
        // The provider's bundle must be available to the new activity under its key.
        assertEquals("v", registry.consumeRestoredStateForKey("test").getString("k"));
    }

    @Test
    public void startedFlagFollowsTheLifecycle() {
        ActivityController<OctalActivity> controller = Robolectric.buildActivity(OctalActivity.class).setup();
        e_2 registry = controller.get().savedStateRegistryController.savedStateRegistry;
        // Stopping must clear started, and starting again must set it.
        controller.pause().stop();
        assertFalse(registry.started);
        controller.start();
        assertTrue(registry.started);
    }

    @Test
    public void registryRules() {
        e_2 registry = new e_2();
        // Consuming before any restore is expected to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> registry.consumeRestoredStateForKey("key"));

        a_2 restarter = new a_2(registry);
        assertThrows(IllegalArgumentException.class, () -> registry.registerSavedStateProvider("androidx.savedstate.Restarter", restarter));
        ((LinkedHashSet) restarter.classesOrActivity).addAll(Arrays.asList("z.Second", "a.First"));
        // The list keeps insertion order, z.Second before a.First, not sorted order.
        assertEquals(Arrays.asList("z.Second", "a.First"), restarter.saveState().getStringArrayList("classes_to_restore"));

        Bundle saved = new Bundle();
        saved.putBundle("one", new Bundle());
        saved.putBundle("two", new Bundle());
        // Sets the restored state directly instead of going through a real restore.
        registry.restoredOrHasTintMode = true;
        registry.restoredStateOrTintList = saved;
        assertTrue(registry.consumeRestoredStateForKey("one") != null);
        // Each key is handed out once, so a second consume of "one" gives null.
        assertNull(registry.consumeRestoredStateForKey("one"));
        assertTrue(registry.consumeRestoredStateForKey("two") != null);
        // Once the last key is taken, the whole restored bundle is dropped to null.
        assertNull(registry.restoredStateOrTintList);
    }
}
