/*
 * Turns a shop-info update message into a ShopInfoUpdateRequest for the current user's shop; the
 * message body is ignored, and the work goes through an application-component Processor that holds
 * the user info.
 */
package com.dalveren.app.web.processor;

import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.network.request.ShopInfoUpdateRequest;

public class WebUpdateMyShopInfoProcessor extends WebProcessor {

    private static final String TAG = "WebUpdateMyShopInfoProcessor";
    private Processor processor() {
        return ShopeeApplication.get().getComponent().webUpdateMyShopInfoProcessor();
    }
    @Override
    public void onProcess(JsonElement json) {
        // Fetches the Processor from the application component on each message rather than caching
        // it.
        processor().process();
    }

    public static class Processor {
        private final UserInfo mUserInfo;
        /**
         *
         * @param userInfo Injected by Dagger.
         */
        public Processor(UserInfo userInfo) {
            mUserInfo = userInfo;
        }

        public void process() {
            new ShopInfoUpdateRequest().send(mUserInfo.getShopId());
        }
    }
}
