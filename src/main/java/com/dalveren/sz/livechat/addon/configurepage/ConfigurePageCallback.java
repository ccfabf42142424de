package com.dalveren.sz.livechat.addon.configurepage;

import com.dalveren.sz.livechat.addon.configurepage.proto.ConfigurePageRequest2;

/**
 * Receives either a page Setting or an Options update taken from ConfigurePageRequest2.
 */
public interface ConfigurePageCallback {
    void onPageConfigured(ConfigurePageRequest2.Setting setting);

    void onPageConfigUpdated(ConfigurePageRequest2.Options options);
}
