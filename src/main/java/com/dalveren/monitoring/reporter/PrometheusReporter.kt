/*
 * Filters abnormal monitoring records and sends the qualifying ones as metric requests. report
 * logs every record, then checks isReportable: the category must be in the fixed list and the
 * error code must be non-zero. It then builds a protobuf ReportAppMonitorMetricReq with count 1
 * and the OS release. NewHttpManager sends it with a ReportCallback that only logs the outcome.
 */
package com.dalveren.monitoring.reporter

import android.os.Build
import app_support.PartnerMonitorParam
import com.google.protobuf.MessageLite
import com.dalveren.core.net.ApiUrls
import com.dalveren.core.net.CommonHttpListener
import com.dalveren.core.net.NewHttpManager
import com.dalveren.log.LogUtil
import com.dalveren.monitor.AbnormalData
import com.dalveren.networklib.request.NetRequest
import com.dalveren.networklib.response.ApiResponse

object PrometheusReporter {

    /**
     * Categories whose abnormal data is reported as metrics.
     */
    val SUPPORTED_CATEGORIES = listOfNotNull(
        "NOTIFICATION",
        "AR_PAGE",
        "CLIENT_STATS",
        "LOGIN",
        "TCP",
        "ROUTE",
        "APP_LAUNCH",
    )

    class ReportCallback : CommonHttpListener<Any>() {
        override fun onError(
            request: NetRequest<Any>,
            code: Int,
            msg: String?,
            response: ApiResponse<Any>?,
            throwable: Throwable?
        ) {
            LogUtil.info("Prometheus", "report, onError: code=$code, msg=$msg")
        }

        override fun onSuccess(
            request: NetRequest<Any>,
            netResponse: ApiResponse<Any>
        ) {
            LogUtil.info("Prometheus", "report, onSuccess")
        }
    }

    fun buildReportRequest(data: AbnormalData): MessageLite {
        val builder = PartnerMonitorParam.ReportAppMonitorMetricReq.newBuilder()
            .setCount(1)
            .setCategory(data.category)
            .setSubCategory(data.subCategory)
            .setErrorCode(data.errorCode)
        // errorMsg is set only when it is non-null and non-empty, so the request field otherwise
        // keeps the builder's default.
        if (!data.errorMsg.isNullOrEmpty()) {
            builder.errorMsg = data.errorMsg
        }
        // No separator is added, so release "13" gives "Android13".
        builder.os = "Android${Build.VERSION.RELEASE}"
        return builder.build()
    }

    fun isReportable(data: AbnormalData): Boolean {
        // For example, category "LOGIN" with errorCode 0 is rejected, as is any category missing
        // from the list.
        return data.category in SUPPORTED_CATEGORIES && data.errorCode != 0
    }

    fun report(data: AbnormalData) {
        LogUtil.info(
            "Prometheus",
            "category=${data.category} subCategory=${data.subCategory} errorCode=${data.errorCode} errorMsg=${data.errorMsg} extra=${data.extra}")
        // Logging comes before this check, so rejected records still appear in the log.
        if (!isReportable(data)) {
            return
        }
        val req = buildReportRequest(data)
        NewHttpManager.INSTANCE.request(ApiUrls.MonitorUrls.reportMetricUrl, req, ReportCallback())
    }
}
