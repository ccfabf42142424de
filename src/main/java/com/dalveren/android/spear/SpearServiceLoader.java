/*
 * Lazy service locator keyed by interface class name. Factories are Callables held in per-name
 * lists in factories, added by registerFactory in the static block or by register and addFactories
 * at run time. getServices calls every factory of a name once, under a lock on loadedServices,
 * caches the built list, and getService picks one element from it by position. Once a name's list
 * is cached, factories added later for that name are never called. Factory construction times are
 * logged when timingEnabled is set.
 */
package com.dalveren.android.spear;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.android.plugin.spear.callable.ActivityNoop_Callable;
import com.dalveren.android.plugin.spear.callable.BlockModule_Callable;
import com.dalveren.android.plugin.spear.callable.BlockNoop_Callable;
import com.dalveren.android.plugin.spear.callable.CrashNoop_Callable;
import com.dalveren.android.plugin.spear.callable.DefaultConfigProxy_Callable;
import com.dalveren.android.plugin.spear.callable.DefaultDebugViewApi_Callable;
import com.dalveren.android.plugin.spear.callable.DemConfigProxy_Callable;
import com.dalveren.android.plugin.spear.callable.FileNoop_Callable;
import com.dalveren.android.plugin.spear.callable.FpsNoop_Callable;
import com.dalveren.android.plugin.spear.callable.IONoop_Callable;
import com.dalveren.android.plugin.spear.callable.MemoryCeilingNoop_Callable;
import com.dalveren.android.plugin.spear.callable.MemoryLeakNoop_Callable;
import com.dalveren.android.plugin.spear.callable.MethodTracingNoop_Callable;
import com.dalveren.android.plugin.spear.callable.OkHttpModule_Callable;
import com.dalveren.android.plugin.spear.callable.OkHttpNoop_Callable;
import com.dalveren.android.plugin.spear.callable.OkTcpModule_Callable;
import com.dalveren.android.plugin.spear.callable.OkTcpNoop_Callable;
import com.dalveren.android.plugin.spear.callable.ReactNoop_Callable;
import com.dalveren.android.plugin.spear.callable.SQLiteNoop_Callable;
import com.dalveren.android.plugin.spear.callable.StartupNoop_Callable;
import com.dalveren.android.plugin.spear.callable.StorageNoop_Callable;
import com.dalveren.android.plugin.spear.callable.ThreadNoop_Callable;
import com.dalveren.android.plugin.spear.callable.URLConnectionNoop_Callable;
import com.dalveren.android.plugin.spear.callable.VmNoop_Callable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class SpearServiceLoader {

    /**
     * Maps a fully qualified interface name to its factories in list order; the order matters
     * because getService picks by index.
     */
    public static HashMap<String, ArrayList<Object>> factories = new HashMap<>();
    /**
     * Built instances per name. An entry is written once and holds only the products of factories
     * that returned without throwing, so it can be empty.
     */
    public static HashMap<String, ArrayList<Object>> loadedServices = new HashMap<>();
    /**
     * Read only while a name's list is first built, so turning it on later affects only names not
     * yet loaded.
     */
    public static boolean timingEnabled = false;

    /**
     *  interface register
     */
    static {
        // Both maps are replaced with fresh ones before any registration. Four names (OkHttpApi,
        // OkTcpApi, IConfigProxy, BlockApi) get a Noop or Default factory first and a second
        // factory after it.
        factories = new HashMap<>();
        loadedServices = new HashMap<>();

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.ceiling.MemoryCeilingApi", new MemoryCeilingNoop_Callable());

        // Noop first, module second: getService on OkHttpApi returns the OkHttpModule product at
        // index 1. If that factory threw, the list holds only the Noop, and index 0 is returned
        // instead.
        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.okhttp.OkHttpApi", new OkHttpNoop_Callable());
        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.okhttp.OkHttpApi", new OkHttpModule_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.urlconnection.URLConnectionApi", new URLConnectionNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.startup.StartupApi", new StartupNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.oktcp.OkTcpApi", new OkTcpNoop_Callable());
        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.oktcp.OkTcpApi", new OkTcpModule_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.storage.StorageApi", new StorageNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.react.ReactApi", new ReactNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.thread.ThreadApi", new ThreadNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.fps.FpsApi", new FpsNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.io.IOApi", new IONoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.api.trace.method.MethodTracingApi", new MethodTracingNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.ui.IDebugViewApi", new DefaultDebugViewApi_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.sqlite.SQLiteApi", new SQLiteNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.config.IConfigProxy", new DefaultConfigProxy_Callable());
        // Same pattern: DemConfigProxy's product at index 1 is chosen by getService over
        // DefaultConfigProxy's.
        SpearServiceLoader.registerFactory("com.dalveren.apm.base.config.IConfigProxy", new DemConfigProxy_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.leak.MemoryLeakApi", new MemoryLeakNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.block.BlockApi", new BlockNoop_Callable());
        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.block.BlockApi", new BlockModule_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.vm.VmApi", new VmNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.crash.CrashApi", new CrashNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.file.FileApi", new FileNoop_Callable());

        SpearServiceLoader.registerFactory("com.dalveren.apm.base.api.activity.ActivityApi", new ActivityNoop_Callable());

    }

    /**
     * Picks index 1 when two or more instances were built, else index 0. With three instances, the
     * third is never chosen. Returns null when the class is null or unregistered, or when every
     * factory failed.
     */
    @Nullable
    public static <T> T getService(Class<T> cls) {
        ArrayList<T> services = getServices(cls);
        if (services != null && !services.isEmpty()) {
            return services.size() > 1 ?
                    services.get(1) :
                    services.get(0);
        }

        return null;
    }

    @Nullable
    public static <T> ArrayList<T> getServices(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        // Lookup uses Class.getName(), so registration strings must match it exactly; for a nested
        // class that is the Outer$Inner form.
        String name = cls.getName();
        List<Object> factoriesList = (List<Object>) factories.get(name);
        if (factoriesList != null && factoriesList.size() > 0) {
            // Double-checked: the outer check skips the lock once the name is loaded. The inner
            // check stops a second thread that waited on the lock from calling the factories
            // again.
            if (loadedServices.get(name) == null) {
                synchronized (loadedServices) {
                    if (loadedServices.get(name) == null) {
                        ArrayList<Object> list = new ArrayList<>();
                        for (Object factory : factoriesList) {
                            try {
                                // begin stays 0 when timing is off; it is only read inside the
                                // timingEnabled branch.
                                long begin = timingEnabled ? SystemClock.elapsedRealtime() : 0;
                                Object service = ((Callable<T>) factory).call();
                                if (timingEnabled) {
                                    Log.d("SpearServiceLoader", service.getClass().getName() +
                                            " init cost: " + (SystemClock.elapsedRealtime() - begin) + "ms");
                                }
                                list.add(service);
                            } catch (Exception e) {
                                // A throwing factory is printed and skipped, and no slot is kept
                                // for it, so later instances move down one index.
                                e.printStackTrace();
                            }
                        }
                        // Stored even when empty, so failed factories are not retried on later
                        // calls.
                        loadedServices.put(name, list);
                    }
                }
            }
            // Returns the cached list object itself, shared by every caller of this name.
            return (ArrayList<T>) loadedServices.get(name);
        }
        // Reached for a name with no factories, or with an empty list, which register leaves
        // behind when both callable and every item of otherCallable are null.
        return null;
    }

    /**
     * Registers factories for the given service class; the first callable is put at the front of its list.
     */
    public static <T> void register(Class<T> service, @Nullable Callable<? extends T> callable, @Nullable Callable<? extends T>... otherCallable) throws SpearException {
        // Unlike registerFactory, register holds the factories lock and rejects duplicates. For
        // example, register(X, a, b) on an existing [n] gives [a, n, b], so getService returns n's
        // product, provided X was not loaded yet.
        if (service == null) {
            throw new SpearException("missing service in input parameters");
        }

        String className = service.getName();

        synchronized (factories) {
            List<Object> callables = (List<Object>) factories.get(className);
            // A new list is stored only after addFactories returns, so a duplicate inside one call
            // leaves no entry for a new name.
            if (callables == null) {
                callables = new ArrayList<>();
                addFactories((ArrayList<Object>) callables, callable, otherCallable);

                factories.put(className, (ArrayList<Object>) callables);

            } else {
                // An existing list keeps any items that addFactories added before a later
                // duplicate check threw.
                addFactories((ArrayList<Object>) callables, callable, otherCallable);
            }
        }
    }

    /**
     * Adds the Callable to the list registered under className;
     * this list will be traversed in {@link #getServices(Class)}
     */
    public static <T> void registerFactory(String className, Callable<T> callable) {
        // Takes no lock and skips the duplicate check, so registering the same Callable twice
        // makes getServices call it twice.
        List<Object> callables = (List<Object>) factories.get(className);
        if (callables == null) {
            callables = new ArrayList<>();
            callables.add(callable);
            factories.put(className, (ArrayList<Object>) callables);
        } else {
            callables.add(callable);
        }
    }

    /**
     * The first callable goes to index 0, ahead of entries already present; the others are
     * appended in argument order. Null items are skipped.
     */
    @SafeVarargs
    public static <T> void addFactories(@NonNull ArrayList<Object> factoryList, @Nullable Callable<? extends T> callable,
            @Nullable Callable<? extends T>... otherCallable) throws SpearException {
        if (callable != null) {
            // contains compares with equals, so two distinct factory objects are duplicates only
            // if their equals says so.
            if (factoryList.contains(callable)) {
                throw new SpearException("Noop impl Factory" + callable + " already exists");
            } else {
                factoryList.add(0, callable);
            }
        }

        // otherCallable is null only when a null array is passed explicitly; an empty varargs call
        // gives a zero-length array.
        if (otherCallable != null) {
            Callable[] others = otherCallable;
            int count = otherCallable.length;

            for (int index = 0; index < count; ++index) {
                Callable<? extends T> item = others[index];
                if (item != null) {
                    if (factoryList.contains(item)) {
                        throw new SpearException("Impl Factory " + item + " already exists");
                    }

                    factoryList.add(item);
                }
            }
        }
    }
}
