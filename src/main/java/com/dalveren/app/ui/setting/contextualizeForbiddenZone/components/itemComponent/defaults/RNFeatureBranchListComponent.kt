/*
 * Generic item component whose companion holds a Data value. That value pairs the title "Feature
 * Branch List" with the navigate path "rn/FORBIDDEN_ZONE_BUNDLE_LIST".
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.itemComponent.defaults

import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.itemComponent.generic.GenericItemComponent
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.uiComponent.UIData

class RNFeatureBranchListComponent : GenericItemComponent() {

    companion object {
        /**
         * Built once with the companion, so every instance reads this same value.
         */
        val data = GenericItemComponent.Data(
            uiData = UIData(title = "Feature Branch List"),
            path = "rn/FORBIDDEN_ZONE_BUNDLE_LIST"
        )
    }

    fun onEnvironmentSelected() {
    }
}
