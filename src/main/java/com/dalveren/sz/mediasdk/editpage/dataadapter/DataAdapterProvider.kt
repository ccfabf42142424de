package com.dalveren.sz.mediasdk.editpage.dataadapter

import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity

/**
 * Wraps an edit page's model (single-video entity or multi-video compose entity) in its reader;
 * any other model gives no reader.
 */
object DataAdapterProvider {
    @JvmStatic
    fun create(model: Any): DataAdapter? = when (model) {
        is SSZEditPageComposeEntity -> ComposeDataAdapter(model)
        is MediaEditBottomBarEntity -> SingleMediaDataAdapter(model)
        else -> null
    }
}
