/*
 * FrameLayout holding a presenter, an adapter and an item component list, all lateinit and
 * assigned from outside. It relays activity results to each component in list order.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.abstracts.ItemComponent

class ContextualizeForbiddenView : FrameLayout {

    lateinit var presenter: ContextualizeForbiddenPresenter
    lateinit var adapter: ContextualizeForbiddenAdapter
    lateinit var components: List<ItemComponent<*>>

    constructor(context: Context) : super(context)

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        components.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
