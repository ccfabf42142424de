/*
 * Static setters that hand a DeviceInfoCollector and a Navigator to a DeviceInfoView, one
 * dependency per call.
 */
package com.dalveren.app.ui.setting.deviceinfo;

import com.dalveren.app.util.Navigator;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;


public final class DeviceInfoInjector {
    public static void injectDeviceInfoCollector(DeviceInfoView instance, DeviceInfoCollector deviceInfoCollector) {
        instance.setDeviceInfoCollector(deviceInfoCollector);
    }

    public static void injectNavigator(DeviceInfoView instance, Navigator navigator) {
        instance.setNavigator(navigator);
    }
}
