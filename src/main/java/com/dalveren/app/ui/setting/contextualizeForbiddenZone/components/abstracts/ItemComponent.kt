package com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.abstracts

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.app.R
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.uiComponent.UIData

/**
 * One row of the contextual forbidden zone: the data it holds, the UI component that draws it
 * (its layout is the row's view type) and what it does with activity results.
 */
abstract class ItemComponent<T> {

    /** The row's own data, if any. */
    open var data: T? = null

    /** What the row shows. */
    open var uiData: UIData = UIData()

    open fun provideUIComponent(): UIComponent = TextUIComponent

    open fun bind(holder: RecyclerView.ViewHolder) {
        provideUIComponent().bind(holder, uiData)
    }

    /** Every result reaches every row; a row ignores request codes it did not issue. */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /** Draws rows: the layout, its view holder and how UIData fills it. */
    interface UIComponent {
        fun getLayoutId(): Int
        fun createViewHolder(view: View): RecyclerView.ViewHolder
        fun bind(holder: RecyclerView.ViewHolder, uiData: UIData)
    }

    /** A title with a description and the current value under it. */
    object TextUIComponent : UIComponent {
        override fun getLayoutId(): Int = R.layout.item_contextualize_forbidden_text

        override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun bind(holder: RecyclerView.ViewHolder, uiData: UIData) {
            holder.itemView.findViewById<TextView>(R.id.contextualize_item_title)?.text = uiData.title
            val lines = listOfNotNull(uiData.description, uiData.current_value)
            holder.itemView.findViewById<TextView>(R.id.contextualize_item_description)?.text = lines.joinToString("\n")
        }
    }
}
