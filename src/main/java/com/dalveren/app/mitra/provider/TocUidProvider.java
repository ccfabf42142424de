/*
 * Answers data-bridge requests of type "toc_uid" with the toc user id taken from the current user
 * info in the LoginStore given at construction.
 */
package com.dalveren.app.mitra.provider;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.utils.JsonUtil;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider;

public class TocUidProvider implements DataBridgeProvider {

    public final LoginStore userStore;

    public TocUidProvider(LoginStore userStore) {
        this.userStore = userStore;
    }

    @Override
    public boolean accept(String type) {
        return "toc_uid".equals(type);
    }

    @Override
    public JsonObject get(@Nullable String type) {
        // With no stored user info the provider returns null instead of an object; otherwise the
        // id becomes a string, so 42 gives {"toc_uid":"42"}.
        if (userStore.getUserInfo() == null) {
            return null;
        }
        return JsonUtil.buildSingleProperty("toc_uid", String.valueOf(userStore.getUserInfo().getTocUserId()));
    }
}
