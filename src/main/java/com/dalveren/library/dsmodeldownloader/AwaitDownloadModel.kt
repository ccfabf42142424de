/*
 * Waits for the config and endpoint JSON tasks to finish, then passes every argument to
 * downloadFiles and returns its response unchanged.
 */
package com.dalveren.library.dsmodeldownloader

suspend fun DSModelDownloader.awaitDownloadModel(
    appnameRegion: String,
    ivFeature: String,
    productLine: String,
    modelType: String,
    trackingData: String,
    logHeaders: Map<String, String>,
): DownloadResponse {
    configJSONTask.join()
    endpointJSONTask.join()
    return downloadFiles(
        appnameRegion,
        ivFeature,
        productLine,
        modelType,
        trackingData,
        logHeaders
    )
}
