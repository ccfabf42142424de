/*
 * Supplies one shared child view for the nested recycler cell and reuses it across create calls.
 * create first returns a view cached as a tag on parentView. Failing that, it takes the
 * companion-held SingleRNView, sizes it to the parent's measured height and attaches a holder.
 * SingleRNView reads module and props from the cell extras and rebuilds its react content only
 * when either changes, routing pause and resume from lifeCycleObserver to the handler. parentView
 * and lifeCycleObserver must be assigned before create or binding, and destroyRNView clears the
 * caches.
 */
package com.dalveren.app.ui.home.native_home.cell.nested_recycle

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalveren.app.ViewIds
import com.dalveren.app.ui.home.native_home.HomeActivityHolder
import com.dalveren.app.ui.home.native_home.HomeLifeCycleObserver
import com.dalveren.app.ui.home.native_home.NativeHomeTag
import com.dalveren.app.ui.home.native_home.NestedScrollCoordinatorView
import com.dalveren.app.ui.home.native_home.cell.rn.RNViewHandler
import com.dalveren.leego.core.R
import com.dalveren.leego.structure.BaseCell
import com.dalveren.leego.structure.view.ITangramViewLifeCycle
import com.dalveren.leego.structure.viewcreator.ViewHolderCreator

import org.json.JSONObject

class NestedRecyclerViewHolderCreator: ViewHolderCreator<NestedRecyclerViewHolder, View>(0, NestedRecyclerViewHolder::class.java, View::class.java){

    companion object {
        const val TYPE = "childRecyclerView"
        var initialized = false
        /**
         * Held in the companion, so every creator instance shares this view until destroyRNView
         * clears it.
         */
        private var rnView: SingleRNView? = null
    }

    /**
     * Must be set before create runs; it stores the cached child view and receives lastItemId.
     */
    lateinit var parentView: NestedScrollCoordinatorView

    lateinit var lifeCycleObserver: HomeLifeCycleObserver

    override fun create(context: Context, parent: ViewGroup?): View {
        // A view already cached on the parent is detached from its old parent and returned as is,
        // skipping sizing and holder setup.
        val tag = parentView.getTag(ViewIds.nestedRecyclerChildView)
        val view: ViewGroup? = tag as? ViewGroup
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }

        // The shared view may still sit in an earlier parent, and a view can have only one parent,
        // so it is detached before reuse.
        val childView = getRNView(context)
        (childView.parent as? ViewGroup)?.removeView(childView)
        parentView.setTag(ViewIds.nestedRecyclerChildView, childView)

        childView.tag = "child view group"
        parentView.lastItemId = childView.tag as String
        // Height is fixed at the parent's measured height at this moment; an unmeasured parent
        // gives zero.
        childView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentView.measuredHeight)

        val viewHolder = NestedRecyclerViewHolder(context)
        viewHolder.onRootViewCreated(childView)
        childView.setTag(R.id.TANGRAM_VIEW_HOLDER_TAG, viewHolder)
        return childView
    }

    /**
     * Destroys the shared view's content and clears both caches, so the next create builds a new
     * SingleRNView.
     */
    fun destroyRNView() {
        (rnView)?.onDestroy()
        rnView = null
        parentView.setTag(ViewIds.nestedRecyclerChildView, null)
        initialized = false
    }

    fun getRNView(context: Context): SingleRNView {
        if (rnView == null) {
            rnView = SingleRNView(context)
        }
        return rnView!!
    }


    inner class SingleRNView(context: Context):
            FrameLayout(context), ITangramViewLifeCycle {

        var rnHandler: RNViewHandler? = null
        private var moduleName: String? = null
        private var props: String? = null
        private var lifeCycle: NativeHomeTag? = null

        /**
         * The previous listener is removed first, so a rebuild leaves only the newest listener
         * from this view registered.
         */
        private fun registerViewLifeCycle() {
            lifeCycle?.apply {
                lifeCycleObserver.removeListener(this)
            }
            object : NativeHomeTag {
                override fun onPause() {
                    rnHandler?.onHideView()
                }

                override fun onResume() {
                    rnHandler?.onShowView()
                }
            }.apply {
                lifeCycle = this
                lifeCycleObserver.addListener(this)
            }
        }

        override fun cellInited(cell: BaseCell<*>?) {
            initWithJSON(cell?.extras)
        }

       /**
        * Rebuilds only when module or props differ; for example, the same module with new props
        * still recreates the handler.
        */
       fun initWithJSON(json: JSONObject?) {
            if (json == null) {
                return
            }

            // Without a current activity nothing changes and the old content stays.
            val activity = HomeActivityHolder.getActivity() ?: return
            val newModuleName = json.optString("module")
            val newProps = json.optString("props")
            if (!TextUtils.equals(newModuleName, moduleName)
                    || !TextUtils.equals(newProps, props)) {
                moduleName = newModuleName
                props = newProps
                // Old content is removed before the new handler's view is added, so the frame
                // holds a single child.
                removeAllViews()
                rnHandler = RNViewHandler(activity.getActivity(), moduleName, props)
                addView(rnHandler!!.mReactView.view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                registerViewLifeCycle()
                lifeCycleObserver.notifyViewChanged()
            }
        }

        /**
         * Clearing moduleName lets the next postBindView run initialization again.
         */
        fun onDestroy() {
            rnHandler?.onDestroy()
            moduleName = null
            rnHandler = null
            props = null
            removeAllViews()
        }

        /**
         * Initializes only while no module is loaded; once moduleName is set, later binds leave
         * the content untouched even if extras change.
         */
        override fun postBindView(cell: BaseCell<*>?) {
            if (moduleName == null) {
                cellInited(cell)
            }
        }

        override fun postUnBindView(cell: BaseCell<*>?) {
            // do nothing
        }
    }

}
