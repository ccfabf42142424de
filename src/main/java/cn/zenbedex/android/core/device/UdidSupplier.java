package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class UdidSupplier implements ThrowingSupplier {

    private static UdidSupplier instance = new UdidSupplier();

    public static UdidSupplier getInstance() {
        return instance;
    }

    @Override
    public Object call() throws Throwable {
        return CallTargets.getUdid();
    }
}
