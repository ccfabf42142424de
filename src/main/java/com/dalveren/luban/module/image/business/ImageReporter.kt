/*
 * Uploads one Glide load record as the image task's protobuf report.
 */
package com.dalveren.luban.module.image.business

import com.dalveren.luban.api.image.ImageData
import com.dalveren.luban.module.image.data.ImagePbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType

internal object ImageReporter {

    fun report(imageInfo: ImageData) {
        HttpReportDispatcher.report(ImagePbInfo(imageInfo), false, ReportType.API_REPORTER)
    }
}
