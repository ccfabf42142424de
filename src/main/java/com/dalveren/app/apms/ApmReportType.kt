/*
 * Report route for the LuBan SDK: every module reports through the SDK's shared (INNER) route,
 * the same answer as ReportTypeProvider.ReportTypes.
 */
package com.dalveren.app.apms

import com.dalveren.luban.provider.ReportTypeProvider

internal class ApmReportType : ReportTypeProvider {

    override fun defaultReportType(): ReportTypeProvider.ReportType =
        ReportTypeProvider.ReportTypes.forDefault(this)

    override fun imageMonitor(): ReportTypeProvider.ReportType =
        ReportTypeProvider.ReportTypes.forImageMonitor(this)

    override fun networkMonitor(): ReportTypeProvider.ReportType =
        ReportTypeProvider.ReportTypes.forNetworkMonitor(this)
}
