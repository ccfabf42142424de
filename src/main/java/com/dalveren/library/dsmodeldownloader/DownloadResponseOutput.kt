/*
 * Mutable, all-nullable holder for whatever a download step yields: file lists, path and hash
 * data, timing, size, parsed JSON, models, an error, or a pending Deferred that resolves to
 * another DownloadResponse.
 */
package com.dalveren.library.dsmodeldownloader

import kotlinx.coroutines.Deferred
import org.json.JSONObject

data class DownloadResponseOutput(
    var jobArray: ArrayList<Any>? = null,
    var JSON: JSONObject? = null,
    var fileList: ArrayList<String>? = null,
    var filePathDict: HashMap<String, String>? = null,
    var fileMD5List: ArrayList<String>? = null,
    var endpointUrl: String? = null,
    var downloadTimeSeconds: Float? = null,
    var fileSizeKbs: Float? = null,
    var deferred: Deferred<DownloadResponse>? = null,
    var models: HashMap<String, String>? = null,
    var error: String? = null
) {
    /**
     * Prints every property, so a large JSON object or job array makes this string long.
     */
    override fun toString(): String =
        "ResponseOutput(jobArray=$jobArray, JSON=$JSON, fileList=$fileList, filePathDict=$filePathDict" +
            ", fileMD5List=$fileMD5List, endpointUrl=$endpointUrl, downloadTimeSeconds=$downloadTimeSeconds" +
            ", fileSizeKbs=$fileSizeKbs, deferred=$deferred, models=$models, error=$error)"
}
