/*
 * Receives "configurePage" bridge calls carrying a ConfigurePageRequest and forwards its parts to
 * a ConfigurePageCallback. The setting and the options are checked separately, so one call can
 * fire both callbacks, one of them, or neither.
 */
package com.dalveren.sz.livechat.addon.configurepage.bridge.web;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.configurepage.ConfigurePageCallback;
import com.dalveren.sz.livechat.addon.configurepage.proto.ConfigurePageRequest;

public final class ConfigurePageBridge extends CommonBridge<ConfigurePageRequest, Void> {

    public final ConfigurePageCallback handler;

    public ConfigurePageBridge(Context context, ConfigurePageCallback handler) {
        super(context, ConfigurePageRequest.class, Void.class);
        this.handler = handler;
    }

    @Override
    public void onBridgeCalled(ConfigurePageRequest request) {
        // The setting is forwarded before the options, so the handler sees onPageConfigured first
        // when both are present. A null request or a null part is skipped without an error.
        if (request != null) {
            ConfigurePageRequest.Setting setting = request.getSetting();
            if (setting != null) {
                this.handler.onPageConfigured(setting);
            }
        }
        if (request != null) {
            ConfigurePageRequest.Options options = request.getOptions();
            if (options != null) {
                this.handler.onPageConfigUpdated(options);
            }
        }
    }

    @Override
    public String getModuleName() {
        return "configurePage";
    }
}
