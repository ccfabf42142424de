/*
 * Takes a referrer from an install broadcast, keeps it in a static field and announces it on the
 * UI event bus so other code can read or react to it.
 */
package com.dalveren.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.home.IHomeModule;
import com.dalveren.log.LogUtil;

public class ShopeeInstallReceiver extends BroadcastReceiver
{
    /**
     * Shared across the process; starts empty and holds the last accepted referrer.
     */
    public static String installReferrer;
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String stringExtra = intent.getStringExtra("referrer");
        // The referrer is stored and posted only when convertUrl accepts it. Rejected or
        // missing referrers leave the earlier value.
        if (ARouter.getInstance().navigation(IHomeModule.class).convertUrl(stringExtra) != null) {
            LogUtil.info("ShopeeInstallReceiver", "onReceive: ");
            ShopeeInstallReceiver.installReferrer = stringExtra;
            // Subscribers get INSTALL_REF_ARRIVED with the referrer wrapped in EventData, after
            // the field is already set.
            ShopeeApplication.get().getComponent().uiEventBus().post("INSTALL_REF_ARRIVED", new EventData(ShopeeInstallReceiver.installReferrer));
        }
    }
    
    static {
        ShopeeInstallReceiver.installReferrer = "";
    }
}
