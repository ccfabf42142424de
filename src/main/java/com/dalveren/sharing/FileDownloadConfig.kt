/*
 * Holds the root folder for downloaded files and a file provider authority.
 */
package com.dalveren.sharing

import androidx.annotation.Keep

@Keep
data class FileDownloadConfig(
        val fileDownloadRootFolder: String,
        val fileProviderAuthority: String
)
