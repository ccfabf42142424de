package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class DisplayInfoSupplier implements ThrowingSupplier {
    private static DisplayInfoSupplier instance = new DisplayInfoSupplier();

    public static DisplayInfoSupplier instance() {
        return instance;
    }

    @Override
    public Object call() {
        return CallTargets.displayInfo();
    }
}
