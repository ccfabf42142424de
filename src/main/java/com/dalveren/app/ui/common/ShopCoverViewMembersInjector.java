/*
 * Static helpers that assign ShopCoverView's two injectable fields on a given instance; each
 * stores only the reference passed in.
 */
package com.dalveren.app.ui.common;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.util.Navigator;


public final class ShopCoverViewMembersInjector {

    public static void injectVideoHandler(ShopCoverView instance, Navigator videoHandler) {
        instance.videoHandler = videoHandler;
    }

    public static void injectSettingStore(ShopCoverView instance, SettingConfigStore settingStore) {
        instance.settingStore = settingStore;
    }
}
