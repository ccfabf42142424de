/*
 * Wraps a PortalInfo and flattens it into one protobuf Data record for reporting. The event type
 * chooses the common point id. Up to thirty numeric values and thirty string dimensions are copied
 * by position into the matching Metric slots, and an optional extra is attached. Any exception
 * during mapping makes the whole result null, so callers get either a complete record or nothing.
 */
package com.dalveren.luban.module.custom.data

import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

/**
 * As a data class, its equality and hashing follow the wrapped PortalInfo. It holds no other
 * state, so mapToPbData can be called repeatedly on the same instance.
 */
data class PortalPbInfo(val portalInfo: PortalInfo): ReportInfo {
    /**
     * Builds the common section and the metric separately, then joins them in a single Data
     * builder at the end.
     */
    override suspend fun mapToPbData(): DataOuterClass.Data? {
        try {
            // Declared without an initializer; each branch of the if below assigns it exactly
            // once, which Kotlin's definite-assignment check requires before use.
            val pbCommonData: DataOuterClass.CommonInfo
            // Event type 1031 is reported under the deep link point id
            if (portalInfo.eventType() == 1031) {
                pbCommonData = CommonInfo().setPointId(CommonInfo.PointId.DeepLink).toPBCommonInfo()
            } else {
                // Every other event type doubles as its own point id; for example, event type 1001
                // yields point id 1001.
                pbCommonData = CommonInfo().setPointId(portalInfo.eventType()).toPBCommonInfo()
            }

            // The property assignments below write into this builder in place through the
            // generated setters, so nothing is final until build() is called.
            val metricBuilder = DataOuterClass.Metric.newBuilder().setEventType(portalInfo.eventType())

            // Slots are filled by position while the index is below the size. A list of three
            // values sets value0 to value2 and leaves value3 to value29 at the builder default;
            // elements from index 30 on are dropped without error.
            val valuesSize = portalInfo.values().size
            if (valuesSize > 0) metricBuilder.value0 = portalInfo.values()[0].toDouble()
            if (valuesSize > 1) metricBuilder.value1 = portalInfo.values()[1].toDouble()
            if (valuesSize > 2) metricBuilder.value2 = portalInfo.values()[2].toDouble()
            if (valuesSize > 3) metricBuilder.value3 = portalInfo.values()[3].toDouble()
            if (valuesSize > 4) metricBuilder.value4 = portalInfo.values()[4].toDouble()
            if (valuesSize > 5) metricBuilder.value5 = portalInfo.values()[5].toDouble()
            if (valuesSize > 6) metricBuilder.value6 = portalInfo.values()[6].toDouble()
            if (valuesSize > 7) metricBuilder.value7 = portalInfo.values()[7].toDouble()
            if (valuesSize > 8) metricBuilder.value8 = portalInfo.values()[8].toDouble()
            if (valuesSize > 9) metricBuilder.value9 = portalInfo.values()[9].toDouble()
            if (valuesSize > 10) metricBuilder.value10 = portalInfo.values()[10].toDouble()
            if (valuesSize > 11) metricBuilder.value11 = portalInfo.values()[11].toDouble()
            if (valuesSize > 12) metricBuilder.value12 = portalInfo.values()[12].toDouble()
            if (valuesSize > 13) metricBuilder.value13 = portalInfo.values()[13].toDouble()
            if (valuesSize > 14) metricBuilder.value14 = portalInfo.values()[14].toDouble()
            if (valuesSize > 15) metricBuilder.value15 = portalInfo.values()[15].toDouble()
            if (valuesSize > 16) metricBuilder.value16 = portalInfo.values()[16].toDouble()
            if (valuesSize > 17) metricBuilder.value17 = portalInfo.values()[17].toDouble()
            if (valuesSize > 18) metricBuilder.value18 = portalInfo.values()[18].toDouble()
            if (valuesSize > 19) metricBuilder.value19 = portalInfo.values()[19].toDouble()
            if (valuesSize > 20) metricBuilder.value20 = portalInfo.values()[20].toDouble()
            if (valuesSize > 21) metricBuilder.value21 = portalInfo.values()[21].toDouble()
            if (valuesSize > 22) metricBuilder.value22 = portalInfo.values()[22].toDouble()
            if (valuesSize > 23) metricBuilder.value23 = portalInfo.values()[23].toDouble()
            if (valuesSize > 24) metricBuilder.value24 = portalInfo.values()[24].toDouble()
            if (valuesSize > 25) metricBuilder.value25 = portalInfo.values()[25].toDouble()
            if (valuesSize > 26) metricBuilder.value26 = portalInfo.values()[26].toDouble()
            if (valuesSize > 27) metricBuilder.value27 = portalInfo.values()[27].toDouble()
            if (valuesSize > 28) metricBuilder.value28 = portalInfo.values()[28].toDouble()
            // value29 is the last numeric slot, so a 31st value never reaches the record.
            if (valuesSize > 29) metricBuilder.value29 = portalInfo.values()[29].toDouble()

            // Dimensions use the same positional rule with their own count, so the two lists may
            // differ in length; for example, five values and two dimensions fill value0 to value4
            // and dimension0 to dimension1.
            val dimensionsSize = portalInfo.dimensions().size
            // Each element is cast to String. An element of any other type, or null, throws at the
            // cast, and the catch below turns that into a null result for the whole record.
            if (dimensionsSize > 0) metricBuilder.dimension0 = portalInfo.dimensions()[0] as String
            if (dimensionsSize > 1) metricBuilder.dimension1 = portalInfo.dimensions()[1] as String
            if (dimensionsSize > 2) metricBuilder.dimension2 = portalInfo.dimensions()[2] as String
            if (dimensionsSize > 3) metricBuilder.dimension3 = portalInfo.dimensions()[3] as String
            if (dimensionsSize > 4) metricBuilder.dimension4 = portalInfo.dimensions()[4] as String
            if (dimensionsSize > 5) metricBuilder.dimension5 = portalInfo.dimensions()[5] as String
            if (dimensionsSize > 6) metricBuilder.dimension6 = portalInfo.dimensions()[6] as String
            if (dimensionsSize > 7) metricBuilder.dimension7 = portalInfo.dimensions()[7] as String
            if (dimensionsSize > 8) metricBuilder.dimension8 = portalInfo.dimensions()[8] as String
            if (dimensionsSize > 9) metricBuilder.dimension9 = portalInfo.dimensions()[9] as String
            if (dimensionsSize > 10) metricBuilder.dimension10 = portalInfo.dimensions()[10] as String
            if (dimensionsSize > 11) metricBuilder.dimension11 = portalInfo.dimensions()[11] as String
            if (dimensionsSize > 12) metricBuilder.dimension12 = portalInfo.dimensions()[12] as String
            if (dimensionsSize > 13) metricBuilder.dimension13 = portalInfo.dimensions()[13] as String
            if (dimensionsSize > 14) metricBuilder.dimension14 = portalInfo.dimensions()[14] as String
            if (dimensionsSize > 15) metricBuilder.dimension15 = portalInfo.dimensions()[15] as String
            if (dimensionsSize > 16) metricBuilder.dimension16 = portalInfo.dimensions()[16] as String
            if (dimensionsSize > 17) metricBuilder.dimension17 = portalInfo.dimensions()[17] as String
            if (dimensionsSize > 18) metricBuilder.dimension18 = portalInfo.dimensions()[18] as String
            if (dimensionsSize > 19) metricBuilder.dimension19 = portalInfo.dimensions()[19] as String
            if (dimensionsSize > 20) metricBuilder.dimension20 = portalInfo.dimensions()[20] as String
            if (dimensionsSize > 21) metricBuilder.dimension21 = portalInfo.dimensions()[21] as String
            if (dimensionsSize > 22) metricBuilder.dimension22 = portalInfo.dimensions()[22] as String
            if (dimensionsSize > 23) metricBuilder.dimension23 = portalInfo.dimensions()[23] as String
            if (dimensionsSize > 24) metricBuilder.dimension24 = portalInfo.dimensions()[24] as String
            if (dimensionsSize > 25) metricBuilder.dimension25 = portalInfo.dimensions()[25] as String
            if (dimensionsSize > 26) metricBuilder.dimension26 = portalInfo.dimensions()[26] as String
            if (dimensionsSize > 27) metricBuilder.dimension27 = portalInfo.dimensions()[27] as String
            if (dimensionsSize > 28) metricBuilder.dimension28 = portalInfo.dimensions()[28] as String
            if (dimensionsSize > 29) metricBuilder.dimension29 = portalInfo.dimensions()[29] as String

            // The let guard sets extra only when it is non-null, so a missing extra keeps the
            // builder default instead of reaching the setter.
            portalInfo.extra()?.let { metricBuilder.extra = it }
            // Metric and common section are combined only here, so a failure in any earlier step
            // never leaves a partly built Data behind.
            return DataOuterClass.Data.newBuilder().setMetric(metricBuilder.build()).setCommon(pbCommonData).build()
        } catch (e: Throwable) {
            // Catching Throwable covers cast failures, conversion errors and anything the builders
            // throw; the caller sees only null, and nothing is logged here.
            return null
        }
    }

    override fun taskName(): String {
        // This task name separates these records from the CUSTOM_DASHBOARD records produced by
        // CustomDashboardPbInfo.
        return "CUSTOM"
    }

    /**
     * Always true for this type, since its content is produced only through mapToPbData.
     */
    override fun isPbData(): Boolean = true
}
