/*
 * Pairs a display name with a Bundle of key-value details. Its two factory methods build one entry
 * for 64-bit support and one for the pre-install app version.
 */
package com.dalveren.app.util;

import android.os.Bundle;

import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper;

public class SupportInfo {

    /**
     * Holds the entry's name for both factories, not only architecture text; getName returns it.
     */
    public final String bitArchInfo;
    public final Bundle extras;

    public SupportInfo(String bitArchInfo, Bundle extras) {
        this.bitArchInfo = bitArchInfo;
        this.extras = extras;
    }

    public static SupportInfo createBitArchInfo() {
        Bundle bundle = new Bundle();
        // The result is stored as the text "Yes" or "No" under the "Supported" key.
        boolean is64bit = DeviceInfoUtil.is64BitSupported();
        bundle.putString("Supported", is64bit ? "Yes" : "No");
        return new SupportInfo("64-Bit Architectures", bundle);
    }

    /**
     * Bundles the current app version name under "appVersion".
     */
    public static SupportInfo createPreInstallInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("appVersion", AppManagerHelper.getAppVersionName());
        return new SupportInfo("OppoPreInstall-v2", bundle);
    }


    public Bundle getExtras() {
        return extras;
    }

    public String getName() {
        return bitArchInfo;
    }
}
