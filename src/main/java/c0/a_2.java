package c0;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import app.valviria.octal.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide instance that runs each initializer class named in meta-data once, dependencies
 * first, and caches what it returns.
 */
public final class a_2 {

    public static volatile a_2 instance;
    public static final Object LOCK = new Object();
    public final HashSet discovered;
    public final Context context;
    public final HashMap initialized;

    public a_2(Context context) {
        // Keeps the application context so the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Double-checked locking; volatile makes the instance visible to other threads. The context is
     * used only by the first call.
     */
    public static a_2 getInstance(final Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new a_2(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle metaData) {
        // Meta-data entries whose value equals this string name initializer classes.
        String startup = this.context.getString(R.string.androidx_startup);

        if (metaData != null) {

            try {
                HashSet initializing = new HashSet();
                Iterator<String> i = metaData.keySet().iterator();
                while (i.hasNext()) {

                    String key = i.next();
                    String value = metaData.getString(key, null);
                    // Only keys whose value equals that string count. Classes that don't implement
                    // Initializer are skipped silently, while a missing class is wrapped in
                    // StartupException.
                    if (startup.equals(value)) {
                        Class initializerClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(initializerClass)) {
                            this.discovered.add(initializerClass);
                        }
                    }
                }
                // One set is shared across all roots for cycle detection.
                for (Object component : this.discovered) {
                    doInitialize((Class) component, initializing);
                }

            } catch (final ClassNotFoundException exc) {
                throw new StartupException(exc);
            }
        }
    }

    /**
     * Creates the initializer {@code component} after its dependencies and caches its result.
     */
    public final Object doInitialize(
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
                Object result;
                if (!initialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Initializer initializer =
                                (Initializer) component.getDeclaredConstructor().newInstance();
                        List deps = initializer.dependencies();
                        if (!deps.isEmpty()) {
                            for (Object dependency : deps) {
                                // Cached dependencies are not entered again.
                                if (!initialized.containsKey(dependency)) {
                                    doInitialize((Class) dependency, initializing);
                                }
                            }
                        }
                        result = initializer.create(this.context);
                        // Removed from the set only on success; any failure, including a cycle
                        // found deeper, comes out wrapped in StartupException.
                        initializing.remove(component);
                        initialized.put(component, result);
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                } else {
                    result = initialized.get(component);
                }
                return result;
            }
        } finally {
            Trace.endSection();
        }
    }
}
