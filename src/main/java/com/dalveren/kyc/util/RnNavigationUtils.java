package com.dalveren.kyc.util;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.services.IScheme;
import com.dalveren.log.LogUtil;

public class RnNavigationUtils {

    /**
     *
     * @param scheme kyc's scheme, which is external rn scheme & internal rn scheme &commonly shopee scheme.
     */
    public static void navigateToScheme(Activity currentActivity, String scheme) {
        // Errors from routing or opening the scheme are logged and not rethrown.
        try {
            ARouter.getInstance().navigation(IScheme.class).openScheme(currentActivity, scheme);
        } catch (Exception e) {
            LogUtil.logException("KycRnNavigationUtils", e);
        }
    }


}
