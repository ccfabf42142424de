package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class RuntimeInfoSupplier implements ThrowingSupplier {
    private RuntimeInfoSupplier() { }

    public static RuntimeInfoSupplier create() {
        return new RuntimeInfoSupplier();
    }

    @Override
    public Object call() {
        return CallTargets.runtimeInfo();
    }
}
