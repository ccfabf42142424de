/*
 * Told once a list of log files has been uploaded: whether it succeeded, with a message on
 * failure.
 */
package com.dalveren.luban.api.aptlog

interface UploadLogsCallback {
    fun onResult(success: Boolean, message: String?)
}
