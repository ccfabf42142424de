package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class ImeiSupplier implements ThrowingSupplier {

    private static ImeiSupplier instance = new ImeiSupplier();

    public static ImeiSupplier getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return CallTargets.getImei();
    }
}
