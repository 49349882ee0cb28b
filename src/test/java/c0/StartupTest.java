/*
 * Robolectric tests of c0.a_2 running androidx.startup Initializers named in a metadata Bundle.
 * Dependencies must run first, and each initializer must run only once across repeated calls.
 * Results must be kept by class. A dependency cycle or an unknown class must end in a
 * StartupException. The static ran list records create calls in order, and only First and Second
 * add to it.
 */
package c0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    static final List<String> ran = new ArrayList<>();

    public static class First implements Initializer<Object> {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }

        public Object create(Context context) {
            ran.add("first");
            return "first result";
        }
    }

    public static class Second implements Initializer<Object> {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }

        public Object create(Context context) {
            ran.add("second");
            return "second result";
        }
    }

    public static class Loop implements Initializer<Object> {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Back.class);
        }

        public Object create(Context context) {
            return null;
        }
    }

    /**
     * Back reuses Loop's create and only points its dependency back at Loop, which closes the
     * cycle.
     */
    public static class Back extends Loop {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newInstance() {
        // Clears the shared instance so that getInstance makes a new a_2 for each test.
        a_2.instance = null;
    }

    /**
     * Builds metadata whose entries carry the value androidx.startup; the Loop entry below shows
     * that other values are skipped.
     */
    private static Bundle naming(String... classes) {
        Bundle metaData = new Bundle();
        for (String name : classes) {
            metaData.putString(name, "androidx.startup");
        }
        return metaData;
    }

    @Test
    public void runsNamedInitializersDependenciesFirst() {
        // Second is named first, yet First must run first because it is Second's dependency.
        Bundle metaData = naming(Second.class.getName(), First.class.getName());
        // A different value keeps Loop out; otherwise its cycle would fail this test.
        metaData.putString(Loop.class.getName(), "something else");
        a_2 startup = a_2.getInstance(context);
        startup.discoverAndInitialize(metaData);
        // The repeated call must run nothing new, leaving two entries in both ran and initialized.
        startup.discoverAndInitialize(metaData);
        assertEquals(List.of("first", "second"), ran);
        assertEquals("first result", startup.initialized.get(First.class));
        assertEquals("second result", startup.initialized.get(Second.class));
        assertEquals(2, startup.initialized.size());
    }

    @Test
    public void cyclesAndUnknownClassesFail() {
        StartupException failure = assertThrows(StartupException.class,
                () -> a_2.getInstance(context).discoverAndInitialize(naming(Loop.class.getName())));
        Throwable cause = failure;
        // The cycle error is looked for along the cause chain, not on the StartupException itself.
        while (!(cause instanceof IllegalStateException)) {
            cause = cause.getCause();
        }
        assertTrue(cause.getMessage().contains("Cycle detected"));

        a_2.instance = null;
        // A class name that cannot be found must also end in StartupException.
        assertThrows(StartupException.class,
                () -> a_2.getInstance(context).discoverAndInitialize(naming("c0.Missing")));
    }
}
