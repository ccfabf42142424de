/*
 * Converts a CustomInfo into the protobuf Data message used for reporting, acting as the CUSTOM
 * task of the ReportInfo contract. mapToPbData picks the common info's point id from the event
 * type, copies values and dimensions by position into numbered Metric fields, adds the optional
 * extra, and pairs the built metric with the common info. Any exception during mapping is
 * swallowed by runCatching and yields null instead of a message.
 */
package com.dalveren.luban.module.custom.data

import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class CustomPbInfo(
    val customInfo: CustomInfo
) : ReportInfo {
    override suspend fun mapToPbData(): DataOuterClass.Data? {
        // getOrNull turns any failure in this block, whether from building CommonInfo or the
        // Metric, into a null return, so callers must handle a missing payload.
        return runCatching {
            // Event types 9068 and 9232 are reported under the deep link point
            val commonInfo = if (customInfo.eventType == 9068 || customInfo.eventType == 9232) {
                CommonInfo().setPointId(CommonInfo.PointId.DeepLink).toPBCommonInfo()
            } else {
                // For every other type, the event type itself is used as the point id, so the
                // common section and the metric carry the same number.
                CommonInfo().setPointId(customInfo.eventType).toPBCommonInfo()
            }
            val metricBuilder = DataOuterClass.Metric.newBuilder().apply {
                setEventType(customInfo.eventType)
                // Values map by position: entry i goes into setValue<i> only when the list has
                // more than i entries. For values [1.5, 2.0], valueCount is 2, so value0 is 1.5,
                // value1 is 2.0, and value2 through value29 stay unset. Only the first 30 entries
                // fit; anything from index 30 on is ignored without error.
                val valueCount = customInfo.values.size
                if (valueCount > 0) { setValue0(customInfo.values[0]) }
                if (valueCount > 1) { setValue1(customInfo.values[1]) }
                if (valueCount > 2) { setValue2(customInfo.values[2]) }
                if (valueCount > 3) { setValue3(customInfo.values[3]) }
                if (valueCount > 4) { setValue4(customInfo.values[4]) }
                if (valueCount > 5) { setValue5(customInfo.values[5]) }
                if (valueCount > 6) { setValue6(customInfo.values[6]) }
                if (valueCount > 7) { setValue7(customInfo.values[7]) }
                if (valueCount > 8) { setValue8(customInfo.values[8]) }
                if (valueCount > 9) { setValue9(customInfo.values[9]) }
                if (valueCount > 10) { setValue10(customInfo.values[10]) }
                if (valueCount > 11) { setValue11(customInfo.values[11]) }
                if (valueCount > 12) { setValue12(customInfo.values[12]) }
                if (valueCount > 13) { setValue13(customInfo.values[13]) }
                if (valueCount > 14) { setValue14(customInfo.values[14]) }
                if (valueCount > 15) { setValue15(customInfo.values[15]) }
                if (valueCount > 16) { setValue16(customInfo.values[16]) }
                if (valueCount > 17) { setValue17(customInfo.values[17]) }
                if (valueCount > 18) { setValue18(customInfo.values[18]) }
                if (valueCount > 19) { setValue19(customInfo.values[19]) }
                if (valueCount > 20) { setValue20(customInfo.values[20]) }
                if (valueCount > 21) { setValue21(customInfo.values[21]) }
                if (valueCount > 22) { setValue22(customInfo.values[22]) }
                if (valueCount > 23) { setValue23(customInfo.values[23]) }
                if (valueCount > 24) { setValue24(customInfo.values[24]) }
                if (valueCount > 25) { setValue25(customInfo.values[25]) }
                if (valueCount > 26) { setValue26(customInfo.values[26]) }
                if (valueCount > 27) { setValue27(customInfo.values[27]) }
                if (valueCount > 28) { setValue28(customInfo.values[28]) }
                if (valueCount > 29) { setValue29(customInfo.values[29]) }
                // Dimensions follow the same positional rule as values, with each index from 0 to
                // 29 checked against the list size. A list of 35 strings therefore reports the
                // first 30 and drops the last five.
                val dimensionCount = customInfo.dimensions.size
                if (dimensionCount > 0) { setDimension0(customInfo.dimensions[0]) }
                if (dimensionCount > 1) { setDimension1(customInfo.dimensions[1]) }
                if (dimensionCount > 2) { setDimension2(customInfo.dimensions[2]) }
                if (dimensionCount > 3) { setDimension3(customInfo.dimensions[3]) }
                if (dimensionCount > 4) { setDimension4(customInfo.dimensions[4]) }
                if (dimensionCount > 5) { setDimension5(customInfo.dimensions[5]) }
                if (dimensionCount > 6) { setDimension6(customInfo.dimensions[6]) }
                if (dimensionCount > 7) { setDimension7(customInfo.dimensions[7]) }
                if (dimensionCount > 8) { setDimension8(customInfo.dimensions[8]) }
                if (dimensionCount > 9) { setDimension9(customInfo.dimensions[9]) }
                if (dimensionCount > 10) { setDimension10(customInfo.dimensions[10]) }
                if (dimensionCount > 11) { setDimension11(customInfo.dimensions[11]) }
                if (dimensionCount > 12) { setDimension12(customInfo.dimensions[12]) }
                if (dimensionCount > 13) { setDimension13(customInfo.dimensions[13]) }
                if (dimensionCount > 14) { setDimension14(customInfo.dimensions[14]) }
                if (dimensionCount > 15) { setDimension15(customInfo.dimensions[15]) }
                if (dimensionCount > 16) { setDimension16(customInfo.dimensions[16]) }
                if (dimensionCount > 17) { setDimension17(customInfo.dimensions[17]) }
                if (dimensionCount > 18) { setDimension18(customInfo.dimensions[18]) }
                if (dimensionCount > 19) { setDimension19(customInfo.dimensions[19]) }
                if (dimensionCount > 20) { setDimension20(customInfo.dimensions[20]) }
                if (dimensionCount > 21) { setDimension21(customInfo.dimensions[21]) }
                if (dimensionCount > 22) { setDimension22(customInfo.dimensions[22]) }
                if (dimensionCount > 23) { setDimension23(customInfo.dimensions[23]) }
                if (dimensionCount > 24) { setDimension24(customInfo.dimensions[24]) }
                if (dimensionCount > 25) { setDimension25(customInfo.dimensions[25]) }
                if (dimensionCount > 26) { setDimension26(customInfo.dimensions[26]) }
                if (dimensionCount > 27) { setDimension27(customInfo.dimensions[27]) }
                if (dimensionCount > 28) { setDimension28(customInfo.dimensions[28]) }
                if (dimensionCount > 29) { setDimension29(customInfo.dimensions[29]) }
                // Extra is set only when non-null; a null leaves the field at its protobuf
                // default.
                customInfo.extra?.let {
                    setExtra(it)
                }
            }
            val metric = metricBuilder.build()
            // The metric and common sections are both attached to the single Data message returned
            // to the caller.
            DataOuterClass.Data.newBuilder().setMetric(metric).setCommon(commonInfo).build()
        }.getOrNull()
    }

    override fun isPbData() = true

    /**
     * CUSTOM is the fixed task name for every custom event, whatever its eventType.
     */
    override fun taskName(): String {
        return "CUSTOM"
    }
}
