/*
 * Implements the SDK's A/B testing module; constructing it calls the app component's
 * aBTestingConfigManager accessor.
 */
package com.dalveren.app.sdk.modules

import com.dalveren.app.application.ShopeeApplication

class AbTestingModule : com.dalveren.sdk.modules.app.abtesting.AbTestingModule {

    init {
        ShopeeApplication.get().component.aBTestingConfigManager()
    }
}
