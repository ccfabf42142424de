/*
 * Nests a public RecyclerView view holder that adds nothing beyond wrapping the given item view.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.uiComponent

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderUIComponent {

    class ForbiddenHeaderViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
