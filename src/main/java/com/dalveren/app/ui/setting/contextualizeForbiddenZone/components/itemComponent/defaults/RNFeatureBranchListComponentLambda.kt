/*
 * Wraps one RNFeatureBranchListComponent as a no-argument function that forwards each call to
 * onEnvironmentSelected.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.itemComponent.defaults

class RNFeatureBranchListComponentLambda(private val component: RNFeatureBranchListComponent) : () -> Unit {

    override fun invoke() {
        component.onEnvironmentSelected()
    }
}
