package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class WifiInfoSupplier implements ThrowingSupplier {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiInfoSupplier(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    public static WifiInfoSupplier of(Context context, WifiManager wifiManager) {
        return new WifiInfoSupplier(context, wifiManager);
    }

    @Override
    public Object call() {
        return CallTargets.wifiInfo(this.context, this.wifiManager);
    }
}
