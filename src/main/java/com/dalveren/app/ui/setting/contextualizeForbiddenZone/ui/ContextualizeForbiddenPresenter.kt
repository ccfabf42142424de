package com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui

import com.dalveren.app.ui.base.BasePresenter

/**
 * Adds nothing beyond BasePresenter bound to this view type.
 */
class ContextualizeForbiddenPresenter : BasePresenter<ContextualizeForbiddenView>()
