/*
 * Builds immutable Info values through the mutable InfoBuilder and the companion factories, which
 * set the operation, shape the data and then call build. Each factory writes into the builder it
 * is given rather than a copy. Reusing a builder therefore keeps fields set earlier, including old
 * data when targetData is null.
 */
package com.dalveren.app.tracking.trackingv3.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

private const val TAG = "Info"

/**
 * What a v3 tracking event says: the operation (action name, "click", "impression" or "view"),
 * where on which page it happened, and its data. Gson writes the snake_case keys.
 */
class Info private constructor(
    @SerializedName("operation")
    val operation: String?,
    @SerializedName("page_type")
    val pageType: String?,
    @SerializedName("page_section")
    val pageSection: String?,
    @SerializedName("target_type")
    val targetType: String?,
    @SerializedName("schema_id")
    val schemaId: String?,
    @SerializedName("data")
    val data: JsonElement?
) {

    /**
     * Exact, case-sensitive comparison; a null operation or "Click" gives false.
     */
    fun isClickEvent(): Boolean = OPERATION_CLICK == operation

    override fun toString(): String {
        return "Info(operation=$operation, pageType=$pageType, pageSection=$pageSection, " +
            "targetType=$targetType, schemaId=$schemaId, data=$data)"
    }

    /**
     * Only obtainable through builder(); pageType can be read from outside but is written only by
     * withPageType.
     */
    class InfoBuilder private constructor() {
        private var operation: String? = null
        var pageType: String? = null
            private set
        private var pageSection: String? = null
        private var targetType: String? = null
        private var schemaId: String? = null
        private var data: JsonElement? = null

        /**
         * Each setter returns this same builder through apply, so calls chain; fields never set
         * stay null.
         */
        fun withOperation(operation: String) = apply { this.operation = operation }
        fun withPageType(pageType: String) = apply { this.pageType = pageType }
        fun withPageSection(pageSection: String) = apply { this.pageSection = pageSection }
        fun withTargetType(targetType: String) = apply { this.targetType = targetType }
        fun withSchemaId(schemaId: String) = apply { this.schemaId = schemaId }
        fun withData(data: JsonElement) = apply { this.data = data }

        /**
         * No checks are made, so any field of the result may be null.
         */
        fun build(): Info = Info(operation, pageType, pageSection, targetType, schemaId, data)

        companion object {
            @JvmStatic
            fun builder(): InfoBuilder = InfoBuilder()
        }
    }

    companion object {
        const val OPERATION_CLICK = "click"
        const val OPERATION_IMPRESSION = "impression"
        const val OPERATION_VIEW = "view"

        /** A named action; targetData is its data. */
        @JvmStatic
        fun action(actionName: String, builder: InfoBuilder, targetData: JsonObject?): Info {
            // The name is used unchanged as the operation, so passing "click" makes isClickEvent
            // true.
            builder.withOperation(actionName)
            targetData?.let { builder.withData(it) }
            return builder.build()
        }

        @JvmStatic
        fun click(builder: InfoBuilder, targetData: JsonObject?): Info {
            builder.withOperation(OPERATION_CLICK)
            targetData?.let { builder.withData(it) }
            return builder.build()
        }

        /** The objects seen, as {"viewed_objects": [...]}. */
        @JvmStatic
        fun impression(builder: InfoBuilder, impressionData: List<JsonObject?>?): Info {
            builder.withOperation(OPERATION_IMPRESSION)
            // A null list becomes empty and null entries are dropped: [a, null, b] is written as
            // {"viewed_objects":[a,b]}.
            val objects = impressionData.orEmpty().filterNotNull()
            builder.withData(GSON.toJsonTree(ImpressionData(objects)))
            return builder.build()
        }

        /** A page view: the view's common fields, with the page's own view data beside them. */
        @JvmStatic
        fun view(builder: InfoBuilder, viewCommon: ViewCommon, viewData: JsonObject?): Info {
            builder.withOperation(OPERATION_VIEW)
            // Gives {"view_common":{...},"view_data":{...}}, leaving out "view_data" when viewData
            // is null.
            val data = JsonObject()
            data.add("view_common", GSON.toJsonTree(viewCommon))
            viewData?.let { data.add("view_data", it) }
            builder.withData(data)
            return builder.build()
        }

        private val GSON = Gson()
    }
}
