package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class SerialNumberSupplier implements ThrowingSupplier {

    private SerialNumberSupplier() {
    }

    public static SerialNumberSupplier create() {
        return new SerialNumberSupplier();
    }

    @Override
    public Object call() {
        return CallTargets.getSerialNumber();
    }
}
