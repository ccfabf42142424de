/*
 * Minimal view holder for the nested child view; it only keeps a reference to the root view handed
 * to it after creation.
 */
package com.dalveren.app.ui.home.native_home.cell.nested_recycle

import android.content.Context
import android.view.View

import com.dalveren.leego.structure.viewcreator.ViewHolderCreator

class NestedRecyclerViewHolder(context: Context) : ViewHolderCreator.ViewHolder(context) {
    private lateinit var nestedRecyclerViewHolder: View
    override fun onRootViewCreated(view: View) {
        nestedRecyclerViewHolder = view
    }
}
