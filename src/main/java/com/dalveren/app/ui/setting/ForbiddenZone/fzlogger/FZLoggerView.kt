/*
 * Shows the stored log entries of one tag in a RecyclerView and lets the user clear them. The
 * constructor injects the view from the hosting activity's SettingComponent. setupList then binds
 * the lifecycle observer and presenter, installs LogAdapter, and asks FZLoggerPresenter.loadLogs
 * for the entries, which calls back into showLogs. Deleting goes through a confirm dialog that
 * removes the tag from LogManager and reloads the list.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.base.Consumer
import com.dalveren.app.ui.common.NPALinearLayoutManager
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.ui.order.RecyclerAdapter
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.TimeFormatUtil
import com.dalveren.app.util.ViewLifecycleObserver
import com.dalveren.fzlogger.FZLoggerItemData
import com.dalveren.fzlogger.LogManager

open class FZLoggerView(context: Context, val tag: String) : LinearLayout(context),
  RecyclerAdapter.OnItemClickListener<FZLoggerItemData> {

  lateinit var mPresenter: FZLoggerPresenter
  lateinit var mAdapter: LogAdapter
  lateinit var mScope: ViewLifecycleObserver
  lateinit var mActivity: Activity

  /**
   * The context must be an activity implementing ComponentProvider whose component is already
   * built, as FZLoggerDetailActivity is after onCreateComponent; otherwise the cast or
   * getComponent throws.
   */
  init {
    (context as ComponentProvider<SettingComponent>).component.injectFZLoggerDetailContent(this)
  }

  fun setupList() {
    mScope.attach(mPresenter)
    mPresenter.attach(this)
    // The adapter is created before loadLogs below, because loadLogs calls showLogs, which would
    // throw on an unset mAdapter.
    mAdapter = LogAdapter().apply {
      setListener(this@FZLoggerView)
    }
    (findViewById<RecyclerView>(ViewIds.recyclerView)).layoutManager = NPALinearLayoutManager(context)
    (findViewById<RecyclerView>(ViewIds.recyclerView)).adapter = mAdapter

    mPresenter.loadLogs(tag)
  }

  fun showLogs(result: List<FZLoggerItemData>) {
    mAdapter.setItems(result)
    // Rebinds every visible row after the item list is replaced.
    mAdapter.notifyDataSetChanged()
  }

  fun confirmDeleteAll() {
    DialogHelper.showConfirmDialog(
      context,
      "Do you want to delete all $tag logs?",
      ResourceUtils.getString(AppStrings.button_cancel),
      ResourceUtils.getString(AppStrings.button_ok),
      object : DialogHelper.ConfirmListener {
        override fun onPositive() {
          // Reloading right after remove refreshes items as well as the shown list, so a later
          // export reads what LogManager holds after the removal.
          LogManager.INSTANCE.remove(tag)
          mPresenter.loadLogs(tag)
        }

        override fun onNegative() {}
      }
    )
  }

  override fun onItemClick(view: View?, item: FZLoggerItemData, position: Int) {
  }

  override fun onItemLongClick(view: View?, item: FZLoggerItemData) {
  }

  /**
   * A row view: a LinearLayout wrapping the inflated item_fz_log layout, fed one FZLoggerItemData
   * at a time through accept.
   */
  class LogViewHolder(parent: ViewGroup) : LinearLayout(
    parent.context
  ), Consumer<FZLoggerItemData> {
    private val titleView: TextView

    private val contentView: TextView

    private val timeView: TextView

    override fun accept(item: FZLoggerItemData) {
      // Null or blank (whitespace-only) titles hide the view. VISIBLE is set again because RecyclerView reuses
      // rows that may have hidden the title.
      if (item.title.isNullOrBlank()) {
        titleView.visibility = GONE
      } else {
        titleView.visibility = VISIBLE
        titleView.text = item.title
      }

      timeView.text = TimeFormatUtil.format(item.createdAt)
      contentView.text = item.content
    }

    init {
      // Full width and content height, using the LayoutParams type RecyclerView uses for its
      // children.
      layoutParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT
      )
      val view =
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_fz_log, parent, false)
      addView(
        view,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      titleView = view.findViewById(ViewIds.tvTitle)
      timeView = view.findViewById(ViewIds.tvTime)
      contentView = view.findViewById(ViewIds.tvContent)
    }
  }

  class LogAdapter : RecyclerAdapter<FZLoggerItemData>() {

    override fun createItemView(parent: ViewGroup): View {
      return LogViewHolder(parent)
    }
  }
}
