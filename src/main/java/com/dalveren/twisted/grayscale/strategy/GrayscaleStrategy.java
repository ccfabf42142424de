/*
 * Contract that decides whether a given non-null ModuleDescriptor passes a grayscale check.
 */
package com.dalveren.twisted.grayscale.strategy;

import androidx.annotation.NonNull;

import com.dalveren.twisted.grayscale.module.ModuleDescriptor;

public interface GrayscaleStrategy {

    boolean matches(@NonNull ModuleDescriptor moduleDescriptor);
}
