package com.dalveren.react.sdk.bridge.modules.base;

import com.dalveren.react.sdk.util.GsonUtil;
import com.facebook.react.bridge.Promise;

/**
 * Wraps a JS promise and settles it once with the JSON text of the given result: a String is
 * passed as it is, anything else goes through the shared Gson. Later calls are ignored.
 */
public class PromiseResolver<T> {

    private final Promise promise;
    private boolean resolved;

    public PromiseResolver(Promise promise) {
        this.promise = promise;
    }

    public synchronized void resolve(T result) {
        if (resolved || promise == null) {
            return;
        }
        resolved = true;
        if (result == null || result instanceof String) {
            promise.resolve(result);
        } else {
            promise.resolve(GsonUtil.GSON.toJson(result));
        }
    }

    public Promise getPromise() {
        return promise;
    }
}
