/*
 * Models a file download outcome as either a saved file path or an error message that may be null.
 */
package com.dalveren.sharing.model

import androidx.annotation.Keep

@Keep
sealed class DownloadFileResult {
    @Keep
    data class Success(val filePath: String) : DownloadFileResult()

    @Keep
    data class Failed(val errorMessage: String?) : DownloadFileResult()
}
