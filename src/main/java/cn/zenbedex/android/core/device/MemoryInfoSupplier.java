package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class MemoryInfoSupplier implements ThrowingSupplier {
    private static MemoryInfoSupplier instance = new MemoryInfoSupplier();

    public static MemoryInfoSupplier instance() {
        return instance;
    }

    @Override
    public Object call() throws Throwable {
        return CallTargets.memoryInfo();
    }
}
