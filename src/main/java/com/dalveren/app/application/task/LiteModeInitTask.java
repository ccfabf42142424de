/*
 * Decides on the main thread whether lite mode is on and publishes the result through
 * FlagHolder.setEnabled. The stored KEY_IS_LITE_MODE value decides. The exception is a device
 * matching isSunmiDevice with no stored value: there lite mode is turned on and "1" is saved, so
 * later launches read it directly. ComponentBuildTask is declared as a dependency because the data
 * store is read from the application component.
 */
package com.dalveren.app.application.task;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.sz.msstarter.IDependence;
import com.dalveren.util.FlagHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiteModeInitTask extends PriorityZeroTask {

    public boolean isLiteModeEnabled() {
        String liteMode =
                ShopeeApplication.get()
                        .getComponent()
                        .dataStoreAddon()
                        .getProvider()
                        .load("KEY_IS_LITE_MODE");
        // Only a null or empty value triggers the device check, so a stored value such as "0" is
        // kept even on a matching device.
        if (TextUtils.isEmpty(liteMode) && isSunmiDevice()) {
            ShopeeApplication.get()
                    .getComponent()
                    .dataStoreAddon()
                    .getProvider()
                    .save("KEY_IS_LITE_MODE", "1", true);
            return true;
        }
        // Any value other than exactly "1" means off.
        return "1".equals(liteMode);
    }

    public final boolean isSunmiDevice() {
        // The brand is compared ignoring case, but the device name must contain v1 or V1 as
        // written, so "xV1y" matches and "v10" matches too.
        return "sunmi".equalsIgnoreCase(Build.BRAND)
                && (Build.DEVICE != null)
                && (Build.DEVICE.contains("v1") || Build.DEVICE.contains("V1"));
    }

    @Override
    public Collection<Class<? extends IDependence>> dependencies() {
        List<Class<? extends IDependence>> dependencies = new ArrayList<>(1);
        dependencies.add(ComponentBuildTask.class);
        return dependencies;
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void run() throws Throwable {
        boolean liteMode = isLiteModeEnabled();
        Log.i("LiteModeInitTask", "liteMode=" + liteMode);
        FlagHolder.setEnabled(liteMode);
    }

    @Override
    public boolean isOnMainThread() {
        return true;
    }

    @Override
    public String name() {
        return "LiteModeInitTask";
    }
}
