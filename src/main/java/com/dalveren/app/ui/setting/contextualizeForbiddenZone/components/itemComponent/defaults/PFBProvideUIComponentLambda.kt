/*
 * Each invocation builds a new UIData titled "PFB"; its other fields stay at their null default.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.itemComponent.defaults

import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.uiComponent.UIData

object PFBProvideUIComponentLambda : () -> UIData {

    override fun invoke(): UIData {
        return UIData(
            title = "PFB"
        )
    }
}
