package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class BuildInfoSupplier implements ThrowingSupplier {
    private static BuildInfoSupplier instance = new BuildInfoSupplier();

    public static BuildInfoSupplier instance() {
        return instance;
    }

    @Override
    public Object call() {
        return CallTargets.buildInfo();
    }
}
