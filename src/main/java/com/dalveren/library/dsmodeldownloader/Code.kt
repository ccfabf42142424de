package com.dalveren.library.dsmodeldownloader

/**
 * Status of every downloader answer (DownloadResponse.statusCode). Only success means the asked
 * work is done; the check answers tell whether files still have to be fetched.
 */
enum class Code {
    success,
    failure,
    initFailure,
    configJSONFailure,
    configJSONParseFailure,
    kycCacheCreateFailure,
    checkSuccessDownloadNeeded,
    checkSuccessNoDownloadNeeded,
    downloadAlreadyInProgress,
    downloadFailure,
    checksumFailure,
    loadFailure,
    cleanSuccess,
    cleanSuccessFileEmpty,
    cleanFailure
}
