/*
 * Mutable record of one failed download's server, host, file and error, defaulting to empty
 * strings and zero.
 */
package com.dalveren.sz.mediasdk.magic

import androidx.annotation.Keep

@Keep
data class MagicDownloadErrorInfoReportModel(
    var serverIp: String? = "",
    var hostName: String? = "",
    var fileName: String? = "",
    var errorCode: Int = 0,
    var errorMsg: String? = ""
)
