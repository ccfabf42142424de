/*
 * Removes a fixed set of stored user, merchant, store and onboarding entries from the data-store
 * addon's StorageProvider. It also asks the React service, looked up through ARouter, to reload.
 */
package com.dalveren.app.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.app.services.react.IReact;

public class SessionDataCleaner {

    public static void clearUserData() {
        // Reaches the storage through the application singleton's component, so the application
        // and its component must exist before this is called.
        StorageProvider storageProvider = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider();

        storageProvider.clear("MERCHANT_TOB_TOKEN_KEY");
        storageProvider.clear("CURRENT_USER_ID");
        storageProvider.clear("currentStoreId");
        storageProvider.clear("currentMerchantId");
        storageProvider.clear("MERCHANT_INFO");
        storageProvider.clear("SPC-B-OFT");
        storageProvider.clear("current_onboarding_application_type");
        storageProvider.clear("add_store_pre_data");
        storageProvider.clear("onBoarding_detail_request_key");
        ARouter.getInstance().navigation(IReact.class).reload();
        storageProvider.clear("IS_SHOW_PICKUP_ORDER_TIPS");
        storageProvider.clear("PICKUP_ORDER_TIPS_BEGIN_TIME");
    }
}
