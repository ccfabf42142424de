/*
 * Hand-built ParameterizedType that describes a generic type such as ApiResponse<User> at runtime
 * so it can be passed to Gson.
 */
package com.dalveren.network.http.other;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Class raw;
    public final Type[] args;
    public final Type ownerType;

    public ParameterizedTypeImpl(Class raw, Type[] args, Type ownerType) {
        this.raw = raw;
        // Null args become an empty array, so getActualTypeArguments never returns null.
        this.args = args != null ? args : new Type[0];
        this.ownerType = ownerType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return raw;
    }
}
