/*
 * Implements the SDK feature toggle module by asking the app component's feature toggle manager
 * again on each call.
 */
package com.dalveren.app.sdk.modules

import com.dalveren.app.application.ShopeeApplication

class FeatureToggleModule:com.dalveren.sdk.modules.app.featuretoggle.FeatureToggleModule {
    override fun isFeatureEnabled(featureName: String): Boolean {
        return ShopeeApplication.get().component.featureToggleManager().isEnabled(featureName)
    }
}
