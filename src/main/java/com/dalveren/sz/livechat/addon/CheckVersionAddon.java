/*
 * Final subclass of CheckVersionModule in the addon package. The supplied version provider goes to
 * the parent constructor unchanged.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.checkversion.CheckVersionModule;
import com.dalveren.sz.livechat.addon.checkversion.CheckVersionProvider;

public final class CheckVersionAddon extends CheckVersionModule {
    public CheckVersionAddon(CheckVersionProvider versionProvider) {
        super(versionProvider);
    }
}
