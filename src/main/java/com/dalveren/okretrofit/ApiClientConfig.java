package com.dalveren.okretrofit;

import com.dalveren.networklib.RequestClient;
import com.dalveren.networklib.config.NetworkConfig;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates implementations of annotated service interfaces whose calls go through one
 * RequestClient built from the given NetworkConfig.
 */
public class ApiClientConfig {
    final NetworkConfig config;
    final RequestClient requestClient;
    final List<CallAdapter.Factory> adapterFactories = new ArrayList<>();
    final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public ApiClientConfig(NetworkConfig config) {
        this.config = config;
        this.requestClient = RequestClient.create(config);
        Platform platform = Platform.getInstance();
        adapterFactories.addAll(platform.createCallAdapterFactories(platform.defaultCallbackExecutor()));
        adapterFactories.add(new DefaultCallAdapterFactory());
    }

    public NetworkConfig getConfig() {
        return config;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        final Platform platform = Platform.getInstance();
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (platform.isDefaultMethod(method)) {
                        return platform.invokeDefaultMethod(method, service, proxy, args);
                    }
                    ServiceMethod sm = serviceMethods.get(method);
                    if (sm == null) {
                        sm = new ServiceMethod(this, method);
                        serviceMethods.put(method, sm);
                    }
                    return sm.invoke(args == null ? new Object[0] : args);
                });
    }

    CallAdapter<?, ?> callAdapter(Method method) {
        for (CallAdapter.Factory factory : adapterFactories) {
            // The executor factory needs an executor; without one (plain JVM) it is skipped.
            if (factory instanceof ExecutorCallAdapterFactory
                    && ((ExecutorCallAdapterFactory) factory).callbackExecutor == null) {
                continue;
            }
            CallAdapter<?, ?> adapter = factory.get(method.getGenericReturnType(), method.getAnnotations(), this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("No call adapter for " + method.getGenericReturnType());
    }
}
