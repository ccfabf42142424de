/*
 * Nests a plain RecyclerView view holder that only wraps the given view; module-internal.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.uiComponent

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class GeneralTextUIComponent {

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
