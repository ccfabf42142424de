/*
 * Base view model for edit sub-pages that reads the job and business ids once and throws at
 * construction if either is null.
 */
package com.dalveren.sz.mediasdk.editpage

import androidx.lifecycle.ViewModel
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig

abstract class SSZBaseEditViewModel(
    val subPageName: String,
    val globalConfig: SSZMediaGlobalConfig
) : ViewModel() {
    val jobId: String = globalConfig.jobId!!
    val businessId: String = globalConfig.generalConfig.businessId!!
}
