/*
 * Answers the checkVersion call: it asks the provider for version data and completes the bridge
 * callback with that result.
 */
package com.dalveren.sz.livechat.addon.checkversion.bridge.web;

import android.content.Context;

import com.dalveren.sz.livechat.addon.checkversion.CheckVersionProvider;
import com.dalveren.sz.livechat.addon.checkversion.proto.VersionCheckResponse;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.web.sdk.bridge.internal.ResponseCallback;

public final class CheckVersionBridge extends CommonBridge<Void, VersionCheckResponse> {

    public final CheckVersionProvider versionProvider;

    public CheckVersionBridge(Context context, CheckVersionProvider versionProvider) {
        super(context, Void.class, VersionCheckResponse.class);
        this.versionProvider = versionProvider;
    }

    @Override
    public void onBridgeCalled(Void request) {
        // The callback is fetched before the provider is asked. When the callback is null,
        // getVersion still runs, but its result is thrown away and no reply is sent.
        ResponseCallback<VersionCheckResponse> callback = getCallback();
        VersionCheckResponse response = versionProvider.getVersion();
        // The provider's result goes to complete unchanged, even if it is null.
        if (callback != null) callback.complete(response);
    }

    @Override
    public String getModuleName() {
        return "checkVersion";
    }
}
