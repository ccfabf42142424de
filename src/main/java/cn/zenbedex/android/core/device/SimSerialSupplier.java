package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class SimSerialSupplier implements ThrowingSupplier {

    private static SimSerialSupplier instance = new SimSerialSupplier();

    public static SimSerialSupplier getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return CallTargets.getSimSerial();
    }
}
