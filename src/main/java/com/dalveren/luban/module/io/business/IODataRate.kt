/*
 * The data-rate report of an IO write: the write goes out in the portal slots of reportDataRate
 * (a detected write is sent as a portal event), every other slot keeps its default.
 */
package com.dalveren.luban.module.io.business

import com.dalveren.luban.api.custom.CustomModuleApi

internal fun CustomModuleApi.reportDataRateWithDefaults(ioWrite: Boolean, sampleRate: Int) {
    // every bit but portalSampled (0x200) and portalRate (0x400)
    val mask = 0xFFFF and 0x200.inv() and 0x400.inv()
    CustomModuleApi.ReportDataRateDefaults.reportDataRateWithDefaults(
        this, false, false, false, 0, false, false, 0, false, 0,
        ioWrite, sampleRate, false, 0, false, 0, null, mask, null
    )
}
