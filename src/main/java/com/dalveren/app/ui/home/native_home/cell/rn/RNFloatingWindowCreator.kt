/*
 * Creates the floating react window view once and caches it as a tag on parentView, so later
 * create calls return that same view. A new ReactNativeCell receives lifeCycleObserver and
 * registers its lifecycle listener before it is cached. destroyRNView tears the cached cell down
 * and clears the tag, so the next create builds a fresh one.
 */
package com.dalveren.app.ui.home.native_home.cell.rn

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.dalveren.app.ViewIds
import com.dalveren.app.ui.home.native_home.HomeLifeCycleObserver
import com.dalveren.app.ui.home.native_home.NestedScrollCoordinatorView
import com.dalveren.app.ui.home.native_home.cell.ReactNativeCell
import com.dalveren.leego.core.R
import com.dalveren.leego.structure.viewcreator.ViewHolderCreator

class RNFloatingWindowCreator: ViewHolderCreator<RNFloatingWindowCreator.ViewHolder, View>(0, ViewHolder::class.java, View::class.java) {

    /**
     * Must be assigned before create or destroyRNView, since both read it.
     */
    lateinit var parentView: NestedScrollCoordinatorView

    lateinit var lifeCycleObserver: HomeLifeCycleObserver

    override fun create(context: Context, parent: ViewGroup?): View {
        val tag = parentView.getTag(ViewIds.rnFloatingWindow)
        val view: ViewGroup? = tag as? ViewGroup
        // The cached view is detached from any earlier parent before being returned, because a
        // view can have only one parent.
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }

        val childView = ReactNativeCell(context).apply {
            lifeCycleObserver = this@RNFloatingWindowCreator.lifeCycleObserver
            registerViewLifeCycle()
        }
        parentView.setTag(ViewIds.rnFloatingWindow, childView)

        val viewHolder = ViewHolder(context)
        viewHolder.onRootViewCreated(childView)
        childView.setTag(R.id.TANGRAM_VIEW_HOLDER_TAG, viewHolder)
        return childView
    }

    fun destroyRNView() {
        // If no ReactNativeCell is cached, only the tag is cleared.
        val childView = parentView.getTag(ViewIds.rnFloatingWindow) as? ReactNativeCell
        childView?.onDestroy()
        parentView.setTag(ViewIds.rnFloatingWindow, null)
    }

    class ViewHolder(context: Context) : ViewHolderCreator.ViewHolder(context) {
        private lateinit var viewHolder: View
        override fun onRootViewCreated(view: View) {
            viewHolder = view
        }
    }
}
