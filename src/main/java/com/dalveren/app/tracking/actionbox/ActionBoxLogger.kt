package com.dalveren.app.tracking.actionbox

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalveren.app.data.viewmodel.ActionContentInfo
import com.dalveren.app.data.viewmodel.ActivityItemInfo
import com.dalveren.app.tracking.impression.RecyclerViewImpressionObserver
import com.dalveren.app.tracking.trackingv3.PageTracker

/**
 * The v3 tracking events of the action box (notification folders) and the activity tabs.
 */
object ActionBoxLogger {

    private fun tabData(tab: Int, subTab: Int): JsonObject {
        val data = PageTracker.createTabData(tab)
        if (subTab >= 0) data.addProperty("sub_tabid", subTab)
        return data
    }

    private fun actionData(tab: Int, subTab: Int, info: ActionContentInfo, position: Int): JsonObject {
        val data = tabData(tab, subTab)
        data.addProperty("action_id", info.id)
        data.addProperty("action_type", info.actionType)
        data.addProperty("action_category", info.actionCategory)
        data.addProperty("location", position)
        return data
    }

    @JvmStatic
    fun trackTabClick(tracker: PageTracker?, tab: Int) {
        tracker?.trackClick("tab", "", PageTracker.createTabData(tab))
    }

    @JvmStatic
    fun trackTabClick(tracker: PageTracker?, folderName: String?) {
        val data = JsonObject()
        data.addProperty("folder", folderName ?: "")
        tracker?.trackClick("tab", "", data)
    }

    @JvmStatic
    fun trackClick(tracker: PageTracker?, tab: Int, subTab: Int, info: ActivityItemInfo) {
        val data = tabData(tab, subTab)
        data.addProperty("activity_id", info.activityId)
        data.addProperty("activity_type", info.type)
        tracker?.trackClick("activity_item", "", data)
    }

    @JvmStatic
    fun trackClick(tracker: PageTracker?, position: Int) {
        val data = JsonObject()
        data.addProperty("location", position)
        tracker?.trackClick("folder", "header", data)
    }

    @JvmStatic
    fun trackImpression(tracker: PageTracker?, position: Int) {
        val data = JsonObject()
        data.addProperty("location", position)
        tracker?.trackSectionImpressions("folder", "header", listOf(data))
    }

    @JvmStatic
    fun trackStayTime(tracker: PageTracker?, categoryIds: List<Int>) {
        val ids = JsonArray()
        categoryIds.forEach { ids.add(it) }
        val data = JsonObject()
        data.add("category_ids", ids)
        tracker?.trackAction("stay_time", data)
    }

    @JvmStatic
    fun trackPageView(tracker: PageTracker?, actionBoxType: Int) {
        tracker?.trackAction("view", PageTracker.createTabData(actionBoxType))
    }

    @JvmStatic
    fun logTabShown(tracker: PageTracker?, actionBoxType: Int) {
        tracker?.trackImpressionByType(tracker.pageType, "tab_" + actionBoxType)
    }

    @JvmStatic
    fun logExpand(tracker: PageTracker?, tab: Int, subTab: Int, info: ActionContentInfo, expand: Boolean, position: Int) {
        val data = actionData(tab, subTab, info, position)
        data.addProperty("expand", expand)
        tracker?.trackClick(if (expand) "expand" else "collapse", "", data)
    }

    @JvmStatic
    fun logClick(tracker: PageTracker?, tab: Int, subTab: Int, info: ActionContentInfo, position: Int) {
        tracker?.trackClick("action_item", "", actionData(tab, subTab, info, position))
    }

    /** Reports the items of one tab (tab, and subTab or -1) shown on the list. */
    @JvmStatic
    fun createImpressionObserver(recyclerView: RecyclerView, tracker: PageTracker?, tab: Int, subTab: Int): RecyclerViewImpressionObserver {
        val builder = PageTracker.createInfoBuilder(tracker?.pageType ?: "", "action_item", "")
        val observer = RecyclerViewImpressionObserver(recyclerView, tracker, builder)
        observer.setAdditionalItemInfo(tabData(tab, subTab))
        return observer
    }
}
