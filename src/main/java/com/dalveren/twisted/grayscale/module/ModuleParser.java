package com.dalveren.twisted.grayscale.module;

import androidx.annotation.NonNull;

/**
 * Parse the ModuleDescriptor into a dedicated model.
 */
public interface ModuleParser<T> {

    /**
     * Do conversion.
     */
    T parse(@NonNull ModuleDescriptor descriptor);
}
