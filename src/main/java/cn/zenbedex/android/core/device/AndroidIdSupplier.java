package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class AndroidIdSupplier implements ThrowingSupplier {

    private static AndroidIdSupplier instance = new AndroidIdSupplier();

    public static AndroidIdSupplier getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return CallTargets.getAndroidId();
    }
}
