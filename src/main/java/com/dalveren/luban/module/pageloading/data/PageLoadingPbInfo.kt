/*
 * Wraps a PageLoadingInfo so the reporter can send it as protobuf data. mapToPbData copies the
 * load time, detection end type, algorithm, pages and original image into a Metric. It then adds
 * common info tagged with the page-loading point id and combines both into one Data message.
 */
package com.dalveren.luban.module.pageloading.data

import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass
import com.dalveren.luban.toggle.ToggleManager

data class PageLoadingPbInfo(
    val pageloadingInfo: PageLoadingInfo,
) : ReportInfo {

    override fun getData(): ReportData = pageloadingInfo

    /**
     * Any Throwable raised while building yields null instead of propagating, so callers must
     * treat null as a report that could not be built.
     */
    override suspend fun mapToPbData(): DataOuterClass.Data? {
        return try {

            val metricBuilder = DataOuterClass.Metric.newBuilder()
                .setEventType(pageloadingInfo.eventType)
                .setValue2(pageloadingInfo.bizBizLoadTime)
                .setValue13(pageloadingInfo.detectionEndType.toLong())
                .setValue17(pageloadingInfo.imageDetectionAlgorithm)
                // from page
                .setDimension0(pageloadingInfo.fromPage)
                // to page
                .setDimension1(pageloadingInfo.toPage)
                // 原图
                .setDimension4(pageloadingInfo.originalImage)
                .setExtra(pageloadingInfo.getExtraInfoWithSample())

            val commonInfoBuilder = CommonInfo()
                .setPointId(CommonInfo.PointId.AndroidPageLoading)
            // The CCMS version is stamped only when the newUserHandlePb build toggle is off.
            if (!ToggleManager.BuildParam.newUserHandlePb) {
                commonInfoBuilder.updateCcmsVersion()
            }
            val commonInfo = commonInfoBuilder.toPBCommonInfo()

            DataOuterClass.Data.newBuilder()
                .setMetric(metricBuilder.build())
                .setCommon(commonInfo)
                .build()
        } catch (e: Throwable) {
            null
        }
    }

    override fun taskName(): String = "PAGE_LOADING"
    /**
     * Marks this report as carrying protobuf data, which mapToPbData supplies.
     */
    override fun isPbData(): Boolean = true
}
