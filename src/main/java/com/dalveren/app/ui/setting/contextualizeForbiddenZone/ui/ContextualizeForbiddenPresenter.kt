package com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui

import com.dalveren.app.ui.base.BasePresenter

/**
 * Adds nothing beyond BasePresenter bound to this view type.
 */
class ContextualizeForbiddenPresenter : BasePresenter<ContextualizeForbiddenView>() {
    // Nothing to set up or release: the view holds the rows.
    override fun onInit() {}

    override fun onDestroy() {}
}
