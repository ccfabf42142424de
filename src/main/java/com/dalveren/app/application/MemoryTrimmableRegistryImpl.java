/*
 * Implements MemoryTrimmableRegistry and adds two memory callbacks, one taking no argument and one
 * taking a trim level. It stores no registrations, and each of its methods throws instead of
 * returning.
 */
package com.dalveren.app.application;

import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

public class MemoryTrimmableRegistryImpl implements MemoryTrimmableRegistry {

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
        throw new RuntimeException();
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
        throw new RuntimeException();
    }

    public void onLowMemory() {
        throw null;
    }

    public void onTrimMemory(int level) {
        throw null;
    }
}
