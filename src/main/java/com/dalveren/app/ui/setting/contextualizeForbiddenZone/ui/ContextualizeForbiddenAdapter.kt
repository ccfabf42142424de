/*
 * RecyclerView adapter in which each item component supplies its own layout, and the layout id
 * doubles as the view type. items and context must be assigned before the adapter is used. Binding
 * is delegated to the item at each position.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.abstracts.ItemComponent

class ContextualizeForbiddenAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<ItemComponent<*>>
    lateinit var context: Context

    override fun getItemViewType(position: Int): Int {
        return items[position].provideUIComponent().getLayoutId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(context).inflate(viewType, parent, false).let {
            createComponentHolder(items, it, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bind(holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun createComponentHolder(components: List<ItemComponent<*>>, view: View, layoutId: Int): RecyclerView.ViewHolder {
        val componentHolders = components.map { it.provideUIComponent() }
        // If several components share a layout id, the first match in list order creates the
        // holder for all of them.
        val componentHolder = componentHolders.firstOrNull { it.getLayoutId() == layoutId }
        val viewHolder = componentHolder?.createViewHolder(view)
        // Throws IllegalStateException when no component reports the inflated layout id.
        return viewHolder ?: error("No component matches with this layoutId !!!")
    }
}
