/*
 * Answers data-bridge requests of type "uid" with the userId field of the current user info in the
 * LoginStore given at construction.
 */
package com.dalveren.app.mitra.provider;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.utils.JsonUtil;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider;

public class UidProvider implements DataBridgeProvider {

    public final LoginStore userStore;

    public UidProvider(LoginStore userStore) {
        this.userStore = userStore;
    }

    @Override
    public boolean accept(String type) {
        return "uid".equals(type);
    }

    @Override
    public JsonObject get(@Nullable String type) {
        // With no stored user info the provider returns null; otherwise userId is turned into a
        // string, so 42 gives {"uid":"42"}.
        if (userStore.getUserInfo() == null) {
            return null;
        }
        return JsonUtil.buildSingleProperty("uid", String.valueOf(userStore.getUserInfo().userId));
    }
}
