package com.dalveren.library.dsmodeldownloader

import java.io.File

/**
 * Finds the config entry for the given keys and tells which of its files are missing from the app
 * folder or fail their MD5. Files still needed are handed on the way downloadBlock reads them:
 * fileList holds their expected MD5s and fileMD5List their names, index by index.
 */
internal open class CheckDownloadedTask(
    private val appnameRegion: String,
    private val ivFeature: String?,
    private val productLine: String?,
    private val modelType: String?
) : () -> DownloadResponse {

    /**
     * Waits for the config JSON load started by initializeConfigJson, then checks.
     */
    suspend fun checkDeferred(): DownloadResponse {
        DSModelDownloader.configJSONTask.join()
        return invoke()
    }

    override fun invoke(): DownloadResponse {
        if (DSModelDownloader.configJSONResponse.statusCode != Code.success) return DSModelDownloader.configJSONResponse
        val found = DSModelDownloader.lookupJsonEntry(
            DSModelDownloader.configJSON, appnameRegion, ivFeature, productLine, modelType
        )
        if (found.statusCode != Code.success) return found
        val json = found.output.JSON ?: return DownloadResponse(Code.failure, "parsed JSON is null")

        val fileNames = ArrayList<String>()
        val fileMd5s = ArrayList<String>()
        val collected = DSModelDownloader.collectFileEntriesRecursive(json, fileNames, fileMd5s)
        if (collected.statusCode != Code.success) return collected

        val neededMd5s = ArrayList<String>()
        val neededNames = ArrayList<String>()
        fileNames.forEachIndexed { index, fileName ->
            val file = File(DSModelDownloader.appFolderPath, fileName)
            if (!file.exists() || DSModelDownloader.calculateFileMd5(file) != fileMd5s[index]) {
                neededMd5s += fileMd5s[index]
                neededNames += fileName
            }
        }
        if (neededNames.isEmpty()) {
            return DownloadResponse(Code.checkSuccessNoDownloadNeeded, "All files are downloaded and valid")
        }
        return DownloadResponse(
            Code.checkSuccessDownloadNeeded,
            "Files to download: $neededNames",
            DownloadResponseOutput(fileList = neededMd5s, fileMD5List = neededNames)
        )
    }
}
