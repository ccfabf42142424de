package com.dalveren.sz.livechat.addon.configurepage;

import com.dalveren.sz.livechat.addon.configurepage.proto.ConfigurePageRequest;

/**
 * Receives either a page Setting or an Options update taken from ConfigurePageRequest.
 */
public interface ConfigurePageCallback {
    void onPageConfigured(ConfigurePageRequest.Setting setting);

    void onPageConfigUpdated(ConfigurePageRequest.Options options);
}
