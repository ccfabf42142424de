/*
 * Final subclass of ConfigurePageModule. The callback it receives goes unchanged to the parent,
 * which later returns it from getCallback.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.configurepage.ConfigurePageCallback;
import com.dalveren.sz.livechat.addon.configurepage.ConfigurePageModule;

public final class ConfigurePageAddon extends ConfigurePageModule {
    public ConfigurePageAddon(ConfigurePageCallback callback) {
        super(callback);
    }
}
