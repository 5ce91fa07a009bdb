/*
 * Discovers startup initializer classes from a metadata bundle and runs each once, creating its
 * declared dependencies first. Bundle keys whose string value equals the startup resource string
 * are loaded as classes and kept if they implement Initializer. doInitialize caches each result in
 * initialized, keyed by class, and tracks the classes still in progress in a per-run set to detect
 * cycles. getInstance keeps one instance built from the application context.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    @NonNull
    public final Context appContext;
    @NonNull
    public final HashMap initialized;
    @NonNull
    public final HashSet discovered;

    public AppInitializer(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(@Nullable Bundle bundle) {
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            HashSet discovered = this.discovered;
            try {
                HashSet initializing = new HashSet();
                // Entries whose value is the startup marker name initializer classes
                for (String key : bundle.keySet()) {
                    // Calling equals on the resource string means a key whose value is missing or
                    // not this string simply fails to match instead of throwing.
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            discovered.add(cls);
                        }
                    }
                }
                // The whole discovered set is walked, including classes added by earlier calls;
                // those already in the initialized map return their cached value at once.
                Iterator it = discovered.iterator();
                while (it.hasNext()) {
                    doInitialize((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    @NonNull
    public final Object doInitialize(@NonNull Class cls, @NonNull HashSet initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // The in-progress check comes before the cache check, so a class reached again while
            // its own dependencies are still being created fails, e.g. A depends on B and B
            // depends on A.
            if (initializing.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            HashMap initialized = this.initialized;
            if (initialized.containsKey(cls)) {
                return initialized.get(cls);
            }
            initializing.add(cls);
            try {
                // Every initializer needs a no-argument constructor; a missing one, like any
                // failure in dependencies or create, is rethrown wrapped in
                // InitializationException, including cycle errors from nested calls.
                Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                List<Class<? extends Initializer<?>>> list = initializer.dependencies();
                if (!list.isEmpty()) {
                    for (Class<? extends Initializer<?>> dependency : list) {
                        if (!initialized.containsKey(dependency)) {
                            doInitialize(dependency, initializing);
                        }
                    }
                }
                Object create = initializer.create(this.appContext);
                initializing.remove(cls);
                initialized.put(cls, create);
                return create;
            } catch (Throwable throwable) {
                throw new InitializationException(throwable);
            }
        } finally {
            Trace.endSection();
        }
    }
}
