/*
 * Shows a checkable list of feature toggle names and lets the user flip local overrides for them.
 * setupView joins the presenter to the lifecycle observer and to this view, builds the adapter,
 * then asks the presenter to load the toggle mapping, and showItems fills the list. Each row
 * hashes its name through the presenter and reads enabled and override state from the presenter's
 * FeatureToggleManager. A tap writes an override for the flipped state and redraws that row.
 */
package com.dalveren.app.ui.setting.ForbiddenZone

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.R
import com.dalveren.app.ui.base.Consumer
import com.dalveren.app.ui.common.LoadingOverlay
import com.dalveren.app.ui.common.NPALinearLayoutManager
import com.dalveren.app.ui.order.RecyclerAdapter
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.ui.setting.cell.SettingCellView
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.app.util.ViewLifecycleObserver

import javax.inject.Inject

open class ForbiddenZoneView2(context: Context) : LinearLayout(context), RecyclerAdapter.OnItemClickListener<String> {

    @Inject
    lateinit var mActivity: Activity

    @Inject
    lateinit var mPresenter: FeatureToggleSearchPresenter

    @Inject
    lateinit var mFeatureToggleManager: FeatureToggleManager

    @Inject
    lateinit var mScope: ViewLifecycleObserver

    @Inject
    lateinit var mProgress: LoadingOverlay

    /**
     * Set only in setupView, so showItems, refreshList or a tap before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ForbiddenZoneAdapter
    private val mViewCache: MutableMap<Int, View> = mutableMapOf()

    class ForbiddenZoneAdapter(private val mPresenter: FeatureToggleSearchPresenter) :
            RecyclerAdapter<String>() {

        override fun createItemView(parent: ViewGroup): View {
            return ForbiddenZoneItemView(parent.context, mPresenter)
        }
    }

    /**
     * The cell and its checkbox take no clicks themselves, so the check mark changes only through
     * accept.
     */
    class ForbiddenZoneItemView(context: Context, presenter: FeatureToggleSearchPresenter) :
            LinearLayout(context), Consumer<String> {
        private val mPresenter: FeatureToggleSearchPresenter = presenter

        val cell: SettingCellView = SettingTwoLineItemView_.build(context)

        init {
            cell.setCheckable(true)
            cell.isClickable = false
            cell.setCheckboxClickable(false)
            addView(cell)
        }

        /**
         * A null name leaves the row as it was; otherwise the text takes the highlight colour when
         * hasChangedOverride is true for the hashed name, and grey when it is not.
         */
        override fun accept(t: String?) {
            val hashedName = mPresenter.getHashedName(t ?: return)
            cell.setTextPrimary(t)
            cell.setChecked(mPresenter.featureToggleManager.isEnabled(hashedName))

            val colorPrimary = if (mPresenter.featureToggleManager.hasChangedOverride(hashedName)) {
                enabledColor
            } else {
                disabledColor
            }
            cell.setTextPrimaryColor(colorPrimary)
        }
    }

    /**
     * The context must be a ComponentProvider holding a SettingComponent, or these casts throw
     * ClassCastException.
     */
    init {
        ((context as ComponentProvider<*>).component as SettingComponent).injectForbiddenZoneContent(this)
    }

    fun showLoading() {
        mProgress.show()
    }

    fun hideLoading() {
        mProgress.hide()
    }

    fun showItems(data: List<String>) {
        mAdapter.setItems(data)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A missing id returns null and is not cached, so it is looked up again on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        var view: View? = mViewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                mViewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * A child with id recyclerView must already be in this layout, or the cast below fails.
     */
    fun setupView() {
        mScope.attach(mPresenter)
        mPresenter.attach(this)

        mAdapter = ForbiddenZoneAdapter(mPresenter)
        mAdapter.setListener(this)

        (findCachedView(R.id.recyclerView) as RecyclerView).layoutManager = NPALinearLayoutManager(context)

        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = mAdapter

        mPresenter.loadFeatureToggleMapping()
    }

    /**
     * Calls onReset on the manager, then rebinds the rows so their checks and colours are read
     * again.
     */
    fun refreshList() {
        mFeatureToggleManager.onReset()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only item rows with a non-null name are handled; a checked row writes an override of false,
     * an unchecked one true, and accept then redraws the row from the manager.
     */
    override fun onItemClick(view: View?, data: String?, position: Int) {
        if (view is ForbiddenZoneItemView) {
            val enableFlag: Boolean = !(view as ForbiddenZoneItemView).cell.isChecked
            val hashedName = mPresenter.getHashedName(data ?: return)
            mFeatureToggleManager.onOverride(hashedName, enableFlag)
            (view as ForbiddenZoneItemView).accept(data)
        }
    }

    override fun onItemLongClick(view: View?, data: String?) {}

    /**
     * Resolved once, when the companion is first loaded, and shared by all rows.
     */
    companion object {
        @ColorInt
        val disabledColor: Int = ResourceUtils.getColor(R.color.common_fill_grey)

        @ColorInt
        val enabledColor: Int = ResourceUtils.getColor(R.color.common_background_highlight)
    }
}
