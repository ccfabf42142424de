/*
 * Callback that, only when passed true, makes FabMenuHandler re-track create-option impressions
 * for the current tab.
 */
package com.dalveren.app.ui.home.handler

class FabMenuRefreshListener(private val handler: FabMenuHandler) : (Boolean) -> Unit {

    override fun invoke(isAddedOrRemoved: Boolean) {
        if (isAddedOrRemoved) {
            refresh(handler)
        }
    }

    private fun refresh(handler: FabMenuHandler) {
        handler.updateMenuItems()
    }
}
