/*
 * A screen that lists log tags in a RecyclerView, one row per tag, showing whether logging is on
 * for that tag and how many logs it holds. The constructor injects the lateinit fields from the
 * SettingComponent of the hosting context. setup() must then run once the recycler view is
 * inflated: it attaches the presenter to the scope and to this view, builds the adapter and asks
 * the presenter to load tags. updateLogs swaps the list contents. Rows read and write their state
 * straight through LogManager.INSTANCE, so after a clear or a return to the screen, a rebind is
 * enough to show current counts.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.base.Consumer
import com.dalveren.app.ui.base.ViewLifecycleListener
import com.dalveren.app.ui.common.NPALinearLayoutManager
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.ui.order.RecyclerAdapter
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.ui.setting.cell.SettingCellView
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.ViewLifecycleObserver
import com.dalveren.fzlogger.LogManager

public open class FZLoggerView2(context: Context) : LinearLayout(context), ViewLifecycleListener, RecyclerAdapter.OnItemClickListener<String> {
    public lateinit var mScope: ViewLifecycleObserver

    public lateinit var mActivity: Activity

    public lateinit var mPresenter: TagListPresenter

    private lateinit var mAdapter: LogAdapter

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        // The context must be a ComponentProvider whose component is a SettingComponent, or these
        // casts throw ClassCastException.
        val component = (context as ComponentProvider<*>).getComponent()
        (component as SettingComponent).injectFZLoggerContent(this@FZLoggerView2)
    }

    /**
     * Opens the detail screen for the tapped tag; the view and position are not used.
     */
    public override fun onItemClick(view: View?, item: String, position: Int) {
        FZLoggerDetailActivity_.createBuilder(getContext())
            .setTag(item)
            .start()
    }

    public override fun onItemLongClick(view: View?, item: String) {
    }

    public open fun setup() {
        // Any call that touches mAdapter before setup throws UninitializedPropertyAccessException,
        // because the lateinit adapter is only created here.
        mScope.attach(mPresenter)
        mPresenter.attach(this@FZLoggerView2)
        mAdapter = LogAdapter()
        mAdapter.setListener(this@FZLoggerView2)
        ((this@FZLoggerView2.findCachedView(ViewIds.recyclerView)) as RecyclerView).setLayoutManager(NPALinearLayoutManager(getContext()))
        ((this@FZLoggerView2.findCachedView(ViewIds.recyclerView)) as RecyclerView).setAdapter(mAdapter)
        // Tag loading starts last, after the adapter exists, so updateLogs can run against it
        // safely.
        mPresenter.loadTags()
    }

    public open fun updateLogs(result: List<String>) {
        // Replaces the whole list and redraws every row, with no item-level diffing.
        mAdapter.setItems(result)
        mAdapter.notifyDataSetChanged()
    }

    public open fun showDeleteDialog() {
        DialogHelper.showConfirmDialog(
            getContext(),
            "Do you want to delete all logs?",
            ResourceUtils.getString(AppStrings.negativeButtonLabel),
            ResourceUtils.getString(AppStrings.positiveButtonLabel),
            object : DialogHelper.ConfirmListener {
                public override fun onPositive() {
                    // Only the positive button clears; the negative button does nothing.
                    LogManager.INSTANCE.clear()
                    // The adapter's tag list is left as is, so each row stays; the rebind re-reads
                    // counts, and a cleared tag then shows "Total 0 logs".
                    mAdapter.notifyDataSetChanged()
                }

                public override fun onNegative() {
                }
            },
        )
    }

    public override fun onHideView() {
    }

    public override fun onShowView() {
        // Rebinds rows on each show so counts and checkbox states reflect changes made while the
        // view was hidden.
        mAdapter.notifyDataSetChanged()
    }

    public override fun onDestroy() {
    }

    /**
     * Looks up an id once and caches the hit; a miss is not cached, so an absent id calls
     * findViewById again on every request.
     */
    public fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this@FZLoggerView2.findViewById<View?>(id)
            if (view != null) {
                viewCache.set(id, view)
            }
        }
        return view
    }

    public class LogAdapter : RecyclerAdapter<String>() {
        public override fun createItemView(parent: ViewGroup): View {
            return LogTagView(parent.context)
        }
    }

    public class LogTagView(context: Context) : LinearLayout(context), Consumer<String> {
        /**
         * Each row wraps a two-line setting cell with its checkbox turned on.
         */
        private final val itemView: SettingCellView = SettingTwoLineItemView_.build(context)

        init {
            itemView.setCheckboxVisible(true)
            this@LogTagView.addView(itemView)
        }

        // Flips whether logging is enabled for the tag and mirrors it on the checkbox
        private fun toggleTagEnabled(item: String) {
            // Reads the stored state rather than the checkbox, so enabled true becomes false in
            // both the checkbox and LogManager.
            val enabled = LogManager.INSTANCE.isEnabled(item)
            itemView.setChecked(!enabled)
            LogManager.INSTANCE.setEnabled(item, !enabled)
        }

        public override fun accept(item: String) {
            itemView.setTextPrimary(item)
            itemView.setChecked(LogManager.INSTANCE.isEnabled(item))
            // The listener is replaced on every bind, so a recycled row toggles the tag it now
            // shows.
            itemView.setCheckboxOnClickListener(View.OnClickListener { toggleTagEnabled(item) })
            val logCount = LogManager.INSTANCE.count(item)
            // A tag with a count of 0 hides the detail indicator and reads "Total 0 logs".
            itemView.setDetailIndicatorVisible(logCount > 0)
            itemView.setTextSecondary("Total $logCount logs")
        }
    }
}
