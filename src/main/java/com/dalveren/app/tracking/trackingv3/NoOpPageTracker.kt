/*
 * Subclass of PageTracker that passes an empty pageId and pageType and overrides the tracking
 * methods below with empty bodies, so calls to them log nothing; the base methods it does not
 * override keep their logging behaviour.
 */
package com.dalveren.app.tracking.trackingv3

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.model.ViewCommon

class NoOpPageTracker : PageTracker("", "") {
    override fun trackAction(actionName: String, targetData: JsonObject) {}
    override fun trackSimpleClick(targetType: String, targetData: JsonObject) {}
    /**
     * Kotlin overrides inherit the base's default arguments, so a call such as trackClick("x")
     * still dispatches here and does nothing.
     */
    override fun trackClick(targetType: String, pageSection: String, targetData: JsonObject, pageType: String) {}
    override fun trackImpressionByType(pageType: String, targetType: String) {}
    override fun trackSectionImpressions(targetType: String, pageSection: String, impressionData: List<JsonObject?>?, pageType: String) {}
    override fun trackView(viewCommon: ViewCommon, viewData: JsonObject?) {}

    override fun trackViewWithPageType(pageType: String, viewCommon: ViewCommon, viewData: JsonObject?) {
    }
}
