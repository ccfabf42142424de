/*
 * Builds user-action tracking events for one page and logs them. Each method first checks
 * `disabled`, then fills an InfoBuilder with target type, page section, page type and similar
 * fields. It wraps the result through Info.action, click, impression or view into a TrackingEvent
 * tagged with this tracker's pageId, then logs it via UserActionV3.create(...).log(). pageId is
 * fixed per tracker, while pageType is only the default and most methods accept an override. The
 * companion holds a shared empty JSON payload and helpers that build builders and tab data.
 */
package com.dalveren.app.tracking.trackingv3

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.tracking.trackingv3.model.Info.InfoBuilder
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent
import com.dalveren.app.tracking.trackingv3.model.UserActionV3
import com.dalveren.app.tracking.trackingv3.model.ViewCommon
import com.dalveren.util.FlagHolder

open class PageTracker(val pageId: String, val pageType: String) {
    // When set, every tracking call returns without logging
    val disabled: Boolean

    init {
        // Read once at construction, so a later change to the flag does not affect an existing
        // tracker.
        disabled = FlagHolder.getEnabled()
    }

    /**
     * The fresh builder gets no page type here, unlike trackClick, which always sets one.
     */
    open fun trackAction(actionName: String, targetData: JsonObject) {
        if (disabled) return
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.action(actionName,
                    InfoBuilder.builder(), targetData)
            )
        ).log()
    }

    /**
     * Tracks an action with a caller-supplied builder.
     */
    open fun trackActionWithBuilder(
        actionName: String,
        builder: InfoBuilder,
        targetData: JsonObject
    ) {
        // The caller's builder is used as given, so any page type, section or operation it carries
        // ends up in the event unchanged.
        if (disabled) return
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.action(actionName, builder, targetData)
            )
        ).log()
    }

    /**
     * Tracks an action under the given pageType instead of this tracker's own.
     */
    open fun trackActionWithPageType(
        pageType: String,
        actionName: String,
        targetData: JsonObject
    ) {
        if (disabled) return
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.action(
                    actionName,
                    InfoBuilder.builder().withPageType(pageType),
                    targetData
                )
            )
        ).log()
    }

    /**
     * Delegates to trackClick with an empty section and this tracker's pageType. Because
     * trackClick is open, a subclass override of it also changes this path.
     */
    open fun trackSimpleClick(targetType: String, targetData: JsonObject) {
        if (disabled) return
        trackClick(targetType, "", targetData)
    }

    /**
     * Generates Java overloads for the trailing defaults. The pageType default is read from this
     * tracker on each call.
     */
    @JvmOverloads
    open fun trackClick(
        targetType: String, pageSection: String = "",
        targetData: JsonObject = EMPTY_DATA, pageType: String = this.pageType
    ) {
        if (disabled) return
        val infoBuilder = InfoBuilder.builder()
            .withTargetType(targetType).withPageSection(pageSection)
            .withPageType(pageType)
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.click(infoBuilder, targetData)
            )
        ).log()
    }

    /**
     * Same event as trackClick plus a schema id; there are no defaults, so Java and Kotlin callers
     * must pass every argument.
     */
    open fun trackClickWithSchema(
        targetType: String, pageSection: String, targetData: JsonObject, pageType: String, schema: String
    ) {
        if (disabled) return
        val infoBuilder = InfoBuilder.builder()
            .withTargetType(targetType).withPageSection(pageSection)
            .withPageType(pageType).withSchemaId(schema)
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.click(infoBuilder, targetData)
            )
        ).log()
    }

    open fun trackImpression(infoBuilder: InfoBuilder) {
        if (disabled) return
        // Logs one impression whose data list holds only EMPTY_DATA, whatever the caller's builder
        // describes.
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.impression(infoBuilder, listOf(EMPTY_DATA))
            )
        ).log()
    }

    /**
     * Not open, so subclasses, NoOpPageTracker included, cannot replace it. A null or empty list
     * logs nothing.
     */
    fun trackImpressions(infoBuilder: InfoBuilder, impressionData: List<JsonObject?>?) {
        if (disabled) return
        if (impressionData == null || impressionData.isEmpty()) return
        var pt = pageType
        // The builder's own page type wins when it is non-blank. For example, a builder page type
        // of "  " is blank, so this tracker's pageType is written via withPageType instead.
        if (!infoBuilder.pageType.isNullOrBlank()) {
            pt = infoBuilder.pageType ?: ""
        }
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.impression(infoBuilder.withPageType(pt), impressionData)
            )
        ).log()
    }

    /**
     * This API will just send the pageType directly.
     */
    open fun trackImpressionByType(pageType: String, targetType: String) {
        // The pageType parameter shadows the property, so the tracker's own page type is ignored;
        // no section is set.
        if (disabled) return
        val infoBuilder = InfoBuilder.builder().withTargetType(targetType).withPageType(pageType)
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.impression(infoBuilder, listOf(EMPTY_DATA))
            )
        ).log()
    }

    @JvmOverloads
    open fun trackSectionImpressions(
        targetType: String, pageSection: String, impressionData: List<JsonObject?>?, pageType: String = this.pageType
    ) {
        if (disabled) return
        // Unlike trackImpressions, the pageType argument always overrides and no builder value is
        // consulted.
        if (impressionData == null || impressionData.isEmpty()) return
        val infoBuilder = InfoBuilder.builder().withTargetType(targetType)
            .withPageSection(pageSection).withPageType(pageType)
        UserActionV3.create(
            TrackingEvent(
                pageId,
                Info.impression(infoBuilder, impressionData)
            )
        ).log()
    }

    @JvmOverloads
    open fun trackView(viewCommon: ViewCommon, viewData: JsonObject?) {
        if (disabled) return
        // Routes through the open trackViewWithPageType, so overriding that method also changes
        // trackView.
        trackViewWithPageType(pageType, viewCommon, viewData)
    }

    open fun trackViewWithPageType(pageType: String, viewCommon: ViewCommon, viewData: JsonObject?) {
        if (disabled) return
        val infoBuilder = InfoBuilder.builder().withPageType(pageType)
        // The view event carries only a page type; no target type or section is set.
        UserActionV3.create(TrackingEvent(pageId, Info.view(infoBuilder, viewCommon, viewData))).log()
    }

    companion object {
        @JvmField
        val EMPTY_DATA = JsonObject()

        fun createInfoBuilder(
            pageType: String,
            targetType: String,
            pageSection: String
        ): InfoBuilder {
            // Builds the same fields that trackSectionImpressions sets, ready to pass to
            // trackImpression or trackImpressions.
            return InfoBuilder.builder()
                .withTargetType(targetType)
                .withPageSection(pageSection)
                .withPageType(pageType)
        }

        @JvmStatic
        fun createTabData(tabId: Int): JsonObject {
            // createTabData(3) yields {"tabid":3}; @JvmStatic lets Java call it without Companion.
            val `object` = JsonObject()
            `object`.addProperty("tabid", tabId)
            return `object`
        }
    }
}
