/*
 * Classifies a network record as successful; status and return codes count only when set, while
 * the error code always counts.
 */
package com.dalveren.apm.net.record

import com.dalveren.apm.base.api.net.NetworkRecord

internal fun isSuccessful(record: NetworkRecord): Boolean {
    val codeSuccess = record.errorCode == 0
    val statusSuccess = if (record.statusCode > 0) {
        // Redirects pass, so 304 succeeds and 404 fails.
        record.statusCode in 200 until 400
    } else {
        true
    }

    val returnSuccess = if (record.returnCode.isNotBlank()) {
        record.returnCode == "0"
    } else {
        true
    }

    return (codeSuccess && statusSuccess && returnSuccess)
}
