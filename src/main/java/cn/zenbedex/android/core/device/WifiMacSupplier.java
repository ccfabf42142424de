package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class WifiMacSupplier implements ThrowingSupplier {

    private WifiMacSupplier() {
    }

    public static WifiMacSupplier create() {
        return new WifiMacSupplier();
    }

    @Override
    public Object call() {
        return CallTargets.getWifiMac();
    }
}
