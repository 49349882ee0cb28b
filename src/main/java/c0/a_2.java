package c0;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide instance that runs each initializer class named in meta-data once, dependencies
 * first, and caches what it returns.
 */
public final class a_2 {

    public static volatile a_2 d;
    public static final Object e = new Object();
    public final HashSet b;
    public final Context c;
    public final HashMap a;

    public a_2(Context context) {
        super();
        // Keeps the application context so the singleton holds no activity.
        this.c = context.getApplicationContext();
        this.b = new HashSet();
        this.a = new HashMap();
    }

    /**
     * Double-checked locking; volatile d makes the instance visible to other threads. The context
     * is used only by the first call.
     */
    public static a_2 c(final Context context) {
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new a_2(context);
                }
            }
        }
        return d;
    }

    public final void a(Bundle metaData) {
        // Meta-data entries whose value equals this string name initializer classes.
        String string = this.c.getString(2131689499);

        if (metaData != null) {

            try {
                HashSet set = new HashSet();
                Iterator<String> i = metaData.keySet().iterator();
                while (i.hasNext()) {

                    String key = i.next();
                    String value = metaData.getString(key, null);
                    // Only keys whose value equals that string count. Classes that don't implement
                    // Initializer are skipped silently, while a missing class is wrapped in StartupException.
                    if (string.equals(value)) {
                        Class initializerClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(initializerClass)) {
                            this.b.add(initializerClass);
                        }
                    }
                }
                // One set is shared across all roots for cycle detection.
                for (Object component : this.b) {
                    b((Class) component, set);
                }

            } catch (final ClassNotFoundException exc) {
                throw new StartupException(exc);
            }
        }
    }

    /**
     * Creates the initializer {@code component} after its dependencies and caches its result.
     */
    public final Object b(
            Class component,
            HashSet initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Being in the set means a dependency chain has come back to this class. Example: A
            // needs B and B needs A, so A is added, then B, then B asks for A and this throws.
            if (initializing.contains(component)) {
                throw new IllegalStateException(
                        "Cannot initialize " + component.getName() + ". Cycle detected.");
            } else {
                HashMap hashMap = this.a;
                Object result;
                if (!hashMap.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Initializer initializer =
                                (Initializer) component.getDeclaredConstructor().newInstance();
                        List deps = initializer.dependencies();
                        if (!deps.isEmpty()) {
                            for (Object value : deps) {
                                // Cached dependencies are not entered again.
                                if (!hashMap.containsKey(value)) {
                                    b((Class) value, initializing);
                                }
                            }
                        }
                        result = initializer.create(this.c);
                        // Removed from the set only on success; any failure, including a cycle
                        // found deeper, comes out wrapped in StartupException.
                        initializing.remove(component);
                        hashMap.put(component, result);
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                } else {
                    result = hashMap.get(component);
                }
                return result;
            }
        } finally {
            Trace.endSection();
        }
    }
}
