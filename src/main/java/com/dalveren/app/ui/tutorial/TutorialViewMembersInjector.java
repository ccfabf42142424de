/*
 * Static setter that assigns the injected RegionConfig to a TutorialView's public field.
 */
package com.dalveren.app.ui.tutorial;

import com.dalveren.app.data.store.RegionConfig;


public final class TutorialViewMembersInjector {
    public static void injectRegionConfig(
            TutorialView instance, RegionConfig regionConfig) {
        instance.regionConfig = regionConfig;
    }
}
