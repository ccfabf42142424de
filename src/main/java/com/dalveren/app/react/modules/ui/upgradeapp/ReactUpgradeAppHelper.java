/*
 * Answers the upgrade red-dot query by asking the IUpgrade service, looked up through ARouter,
 * whether a forced update applies for the host's context.
 */
package com.dalveren.app.react.modules.ui.upgradeapp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.core.services.IUpgrade;

public class ReactUpgradeAppHelper extends ShopeeReactBaseModuleHelper {
    
    private final IShopeeReactHost mHost;

    public ReactUpgradeAppHelper(IShopeeReactHost host) {
        mHost = host;
    }

    public void queryUpdateRedDot(Promise promise) { 
        JsonObject response = new JsonObject();
        // Status is fixed at 1; the red-dot flag is simply the force-update result.
        response.addProperty("status", 1);
        response.addProperty("needShowUpgradeRedDot", ARouter.getInstance().navigation(IUpgrade.class).isForceUpdate(mHost.getContext()));
        promise.resolve(response.toString());
    }
}
