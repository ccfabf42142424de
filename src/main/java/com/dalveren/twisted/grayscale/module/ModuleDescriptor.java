/*
 * Read-only accessor surface of a module description: a key, a version, a string-to-string options
 * map, an integer priority and a URL, with every reference-typed accessor marked non-null.
 */
package com.dalveren.twisted.grayscale.module;

import androidx.annotation.NonNull;

import java.util.Map;

public final class ModuleDescriptor {

    @NonNull
    public final String getKey() {
        throw null;
    }

    @NonNull
    public final String getVersion() {
        throw null;
    }

    @NonNull
    public final Map<String, String> getOptions() {
        throw null;
    }

    public final int getPriority() {
        throw null;
    }

    @NonNull
    public final String getUrl() {
        throw null;
    }
}
