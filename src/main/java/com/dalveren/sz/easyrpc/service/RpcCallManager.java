/*
 * Keeps one process-wide registry that maps service interfaces to implementation objects.
 * Construction fills it from RemoteServiceRegistry. The first getService call adds the maps from
 * generated classes whose names contain "RemoteServiceMap"; these are found by scanning the dex
 * for the package com.dalveren.remote. getService wraps the requested interface in a dynamic proxy
 * whose RpcInvocationHandler is given the runtime class of the registered object. RpcDispatcher
 * also reads serviceMap, matching implementation class names against its values.
 */
package com.dalveren.sz.easyrpc.service;

import android.content.Context;

import com.dalveren.baseconfig.LogConfig;
import com.dalveren.dextool.DexClassScanner;
import com.dalveren.remote.RemoteServiceRegistry;
import com.dalveren.remote.interf.RemoteService;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RpcCallManager {

    private static final String COMPONENT_NAME = "RpcCallManager";

    /**
     * Keys are service interfaces and values are implementation instances, of which only the
     * runtime class is used. Because putAll replaces existing keys, a scanned map overrides a
     * locally registered entry for the same interface.
     */
    public Map<Class, Object> serviceMap;
    public boolean remoteLoaded;
    public static boolean initialized;
    public static volatile RpcCallManager instance;

    public RpcCallManager() {
        markInitialized();
        serviceMap = new HashMap<>();
        remoteLoaded = false;
        loadLocalServices();
    }

    /**
     * Double-checked locking; the volatile field makes the second null check see a fully
     * constructed instance.
     */
    public static RpcCallManager getInstance() {
        if (instance == null) {
            synchronized (RpcCallManager.class) {
                if (instance == null) {
                    instance = new RpcCallManager();
                }
            }
        }
        return instance;
    }

    public static void markInitialized() {
        if (!initialized) {
            initialized = true;
        }
    }

    public <T> T getService(Context context, Class<T> tClass) {
        Context appContext = context;
        Class serviceClass = tClass;
        if (appContext == null || serviceClass == null) {
            throw new IllegalArgumentException("getService arguments cannot be null!");
        }

        // Read without the lock as a fast path; loadRemoteServices is synchronized and checks the
        // flag again, so the scan runs only once.
        if (!remoteLoaded) {
            loadRemoteServices(context);
        }

        try {
            // An interface with no entry makes serviceMap.get return null, so getClass throws; the
            // catch below logs it and the method returns null.
            RpcInvocationHandler serviceInvocationHandler = new RpcInvocationHandler(
                    context, serviceClass, serviceMap.get(serviceClass).getClass());

            return (T) Proxy.newProxyInstance(context.getClassLoader(),
                    new Class[]{serviceClass}, serviceInvocationHandler);
        } catch (Throwable e) {
            e.printStackTrace();
            LogConfig.getLogger().e(COMPONENT_NAME, "getService happen error");
        }

        return null;
    }

    public final void loadLocalServices() {
        loadGeneratedServices();
    }

    public final void loadServiceMap(String cls) {
        try {
            Class<?> c = Class.forName(cls);
            Class[] interfaces = c.getInterfaces();
            // Accepts classes that implement no interface, or whose first interface is
            // RemoteService. getServiceMap must be a static method with no parameters, because it
            // is invoked with a null receiver.
            if (interfaces.length == 0 || RemoteService.class.getName().equals(interfaces[0].getName())) {
                Map<Class, Object> map = (Map) c
                        .getMethod("getServiceMap").invoke(null);
                serviceMap.putAll(map);
            }
        } catch (Exception e) {
            LogConfig.getLogger().e(COMPONENT_NAME, e.toString());
        }
    }

    public final synchronized void loadRemoteServices(Context context) {
        if (remoteLoaded) {
            return;
        }
        try {
            // The scan result is keyed by package name. If that key is missing the set is null,
            // and the loop throws into the catch below.
            Set<String> regionClsSet = (Set<String>) (Set) DexClassScanner.scan(context, "com.dalveren.remote").get("com.dalveren.remote");
            for (String className : regionClsSet) {
                if (className.contains("RemoteServiceMap")) {
                    loadServiceMap(className);
                }
            }
        } catch (Exception e) {
            LogConfig.getLogger().e(COMPONENT_NAME, e.toString());
        }
        // Set even after a failed scan, so a failure is not retried on later getService calls.
        remoteLoaded = true;
    }

    public final void loadGeneratedServices() {
        serviceMap.putAll(RemoteServiceRegistry.getServices());
    }
}
