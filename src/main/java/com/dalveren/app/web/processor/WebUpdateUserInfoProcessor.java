/*
 * Applies a user-info update message to the stored user: it parses the JSON, copies a non-empty
 * phone and a non-null phone-verified flag into UserInfo, and persists it through LoginStore when
 * either changed. It then always resends push settings for the user and raises a
 * didUpdateCurrentUser event.
 */
package com.dalveren.app.web.processor;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.network.request.PushSettingRequest;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.notification.UpdateUserInfoMessage;

public class WebUpdateUserInfoProcessor extends WebProcessor {

    private static final String TAG = "WebUpdateUserInfoProcessor";

    private Processor processor() {
        return ShopeeApplication.get().getComponent().webUpdateUserInfoProcessor();
    }

    @Override
    public void onProcess(JsonElement json) {
        // msg stays null when json is null or parsing throws; the exception is dropped, so
        // process() skips the field updates but still sends push settings and the event.
        UpdateUserInfoMessage msg = null;
        try {
            if (json != null) {
                msg = WebRegister.GSON.fromJson(json, UpdateUserInfoMessage.class);
            }
        } catch (Exception e) {

        }
        processor().process(msg);
    }

    public static class Processor {
        private final UserInfo mUserInfo;
        private final LoginStore mLoginStore;
        /***
         *
         * @param userInfo Injected by Dagger
         */
        public Processor(UserInfo userInfo, LoginStore loginStore) {
            mUserInfo = userInfo;
            mLoginStore = loginStore;
        }

        public void process(UpdateUserInfoMessage msg) {

            if (msg != null) {
                boolean shouldUpdate = false;
                if (!TextUtils.isEmpty(msg.getPhone())) {
                    mUserInfo.setPhone(msg.getPhone());
                    shouldUpdate = true;
                }
                if (msg.getPhoneVerified() != null) {
                    mUserInfo.setIsPhoneVerified(msg.getPhoneVerified());
                    shouldUpdate = true;
                }
                // The store is written only when a field changed; for example, an empty phone with
                // phoneVerified true still saves, since the flag alone sets shouldUpdate.
                if (shouldUpdate) {
                    mLoginStore.saveUserInfo(mUserInfo);
                }
            }

            PushSettingRequest request = new PushSettingRequest();
            request.send(mUserInfo.getUserId());
            WebRegister.notifyRNAppEvent("didUpdateCurrentUser", "");
        }
    }
}
