/*
 * Waits for the config and endpoint JSON tasks to finish before asking downloadWithDefaults for a
 * product line's models, returning its response as is.
 */
package com.dalveren.library.dsmodeldownloader

suspend fun DSModelDownloader.awaitDownloadProductLineModels(
    appnameRegion: String,
    ivFeature: String,
    productLine: String,
    trackingData: String,
    logHeaders: Map<String, String>,
): DownloadResponse {
    configJSONTask.join()
    endpointJSONTask.join()
    // model type is left at its default value
    return downloadWithDefaults(
        appnameRegion,
        ivFeature,
        productLine,
        trackingData = trackingData,
        logHeaders = logHeaders
    )
}
