/*
 * Implements the page-configuration callback while holding the ActivityProvider it was constructed
 * with. Option updates produce no effect, and a configured setting only has its value read and
 * discarded.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.configurepage;

import com.dalveren.sz.livechat.addon.configurepage.ConfigurePageCallback;
import com.dalveren.sz.livechat.addon.configurepage.proto.ConfigurePageRequest;
import com.dalveren.sz.livechatcontainer.ActivityProvider;

public final class ConfigurePageBridge implements ConfigurePageCallback {

    public final ActivityProvider container;

    public ConfigurePageBridge(ActivityProvider container) {
        this.container = container;
    }

    /**
     * Accepts the options and returns at once; no field or container state changes.
     */
    @Override
    public void onPageConfigUpdated(ConfigurePageRequest.Options options) {

    }

    @Override
    public void onPageConfigured(ConfigurePageRequest.Setting setting) {
        setting.getValue();
        // Always ends with a NullPointerException.
        throw null;
    }
}
