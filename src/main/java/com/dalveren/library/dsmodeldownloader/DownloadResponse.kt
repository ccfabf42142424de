/*
 * Download result holding a status code, optional message and output payload; toString labels it
 * Response.
 */
package com.dalveren.library.dsmodeldownloader

data class DownloadResponse(
    val statusCode: Code,
    val statusMessage: String = "",
    val output: DownloadResponseOutput = DownloadResponseOutput()
) {
    override fun toString(): String =
        "Response(statusCode=$statusCode, statusMessage=$statusMessage, output=$output)"
}
