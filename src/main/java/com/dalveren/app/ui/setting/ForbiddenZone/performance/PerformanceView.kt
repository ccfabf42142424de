/*
 * A row of toggles for three performance options. Disabled images and slow traffic are kept in
 * ForbiddenZoneStore, and simulated slow storage is kept in LoginStore. Each handler saves the
 * row's checked state and then calls restartOrLogout with false. refreshCheckedStates copies the
 * stored values onto the checkboxes and decides whether the slow storage row can be used. All rows
 * are found by ViewIds through findCachedView. A missing row makes the non-null cast throw
 * NullPointerException, and a row of another type throws ClassCastException.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.performance

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.dalveren.app.ViewIds
import com.dalveren.app.data.store.ForbiddenZoneStore
import com.dalveren.app.data.store.LoginStore
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.helper.ContextualizeForbiddenHelper
import com.dalveren.app.util.ComponentProvider
import com.dalveren.log.LogUtil

public open class PerformanceView(context: Context) : LinearLayout(context) {
    private final val tag: String

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    public lateinit var mForbiddenZoneStore: ForbiddenZoneStore

    public lateinit var mLoginStore: LoginStore

    init {
        // Used as the log tag for the debug messages below.
        tag = "PerformanceView"
        // The context must provide a SettingComponent, which fills both lateinit stores before any
        // handler runs.
        val component = (context as ComponentProvider<*>).getComponent()
        (component as SettingComponent).injectPerformanceContent(this@PerformanceView)
    }

    public open fun onDisableImages() {
        LogUtil.debug(tag, "onDisableImages")
        // Saves whatever checked state the row has at the moment of the call, then hands off to
        // restartOrLogout.
        mForbiddenZoneStore.setImagesDisabled((this@PerformanceView.findCachedView(ViewIds.disableImages) as SettingTwoLineItemView_).isChecked())
        ContextualizeForbiddenHelper.restartOrLogout(getContext(), false)
    }

    public open fun onSlowTraffic() {
        LogUtil.debug(tag, "onSlowTraffic")
        mForbiddenZoneStore.setSlowTrafficEnabled((this@PerformanceView.findCachedView(ViewIds.slowTraffic) as SettingTwoLineItemView_).isChecked())
        ContextualizeForbiddenHelper.restartOrLogout(getContext(), false)
    }

    /**
     * Private, and only reached through the click listener that refreshCheckedStates attaches when
     * the version check passes.
     */
    private fun onSimulateSlowStorage() {
        mLoginStore.setSimulateSlowStorageEnabled((this@PerformanceView.findCachedView(ViewIds.simulateSlowStorage) as SettingTwoLineItemView_).isChecked())
        ContextualizeForbiddenHelper.restartOrLogout(getContext(), false)
    }

    public open fun refreshCheckedStates() {
        (this@PerformanceView.findCachedView(ViewIds.disableImages) as SettingTwoLineItemView_).setChecked(mForbiddenZoneStore.isImagesDisabled())
        (this@PerformanceView.findCachedView(ViewIds.slowTraffic) as SettingTwoLineItemView_).setChecked(mForbiddenZoneStore.isSlowTrafficEnabled())
        (this@PerformanceView.findCachedView(ViewIds.simulateSlowStorage) as SettingTwoLineItemView_).setChecked(mLoginStore.isSimulateSlowStorageEnabled)
        // The slow storage option is only offered when the VM version starts with "2"
        val property = System.getProperty("java.vm.version")
        // For example, "2.1.0" passes and the row gets its click handler, while "1.6.0" or a null
        // property leaves the row disabled and dimmed. In both cases the row still shows the
        // stored checked state set above.
        if (property != null && property.startsWith("2")) {
            (this@PerformanceView.findCachedView(ViewIds.simulateSlowStorage) as SettingTwoLineItemView_).setChecked(mLoginStore.isSimulateSlowStorageEnabled)
            (this@PerformanceView.findCachedView(ViewIds.simulateSlowStorage) as SettingTwoLineItemView_).setOnClickListener { onSimulateSlowStorage() }
        } else {
            (this@PerformanceView.findCachedView(ViewIds.simulateSlowStorage) as SettingTwoLineItemView_).setViewEnabled(false)
            (this@PerformanceView.findCachedView(ViewIds.simulateSlowStorage) as SettingTwoLineItemView_).setViewVisualEnabled(false)
        }
    }

    /**
     * Caches each found view by id; misses are not cached, so an absent id repeats the
     * findViewById search.
     */
    public fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this@PerformanceView.findViewById<View?>(id)
            if (view != null) {
                viewCache.set(id, view)
            }
        }
        return view
    }
}
