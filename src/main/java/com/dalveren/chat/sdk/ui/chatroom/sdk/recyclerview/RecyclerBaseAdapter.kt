/*
 * A base adapter that stores optional factories for a header view and a footer view; subclasses
 * check hasHeader and hasFooter, and only these setters can assign them.
 */
package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Stores a factory, so the adapter can obtain the view whenever it needs one.
     */
    var headerView: (() -> View)? = null
        private set

    var footerView: (() -> View)? = null
        private set

    @get:JvmName("hasHeader")
    val hasHeader
        get() = headerView != null

    @get:JvmName("hasFooter")
    val hasFooter
        get() = footerView != null

    fun setHeaderView(headerView: () -> View) {
        this.headerView = headerView
    }

    fun setFooterView(footerView: () -> View) {
        this.footerView = footerView
    }
}
