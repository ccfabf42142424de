/*
 * Confirms that the model files listed for one app region, feature, product line and model type
 * are in the app folder with their expected MD5. It returns their paths keyed by the names
 * md5Table gives each config key. It reads configJSON, configJSONResponse and appFolderPath from
 * DSModelDownloader, so the config must already be loaded; a failed config load or folder check is
 * returned unchanged. The first missing file, checksum mismatch or unknown key ends the run with
 * an error response.
 */
package com.dalveren.library.dsmodeldownloader

import java.io.File

internal open class LoadModelAction(
    private val appnameRegion: String,
    private val ivFeature: String,
    private val productLine: String,
    private val modelType: String
) : () -> DownloadResponse {

    override fun invoke(): DownloadResponse {
        val filePathsDict = mutableMapOf<String, String>()

        if (DSModelDownloader.configJSONResponse.statusCode != Code.success) return DSModelDownloader.configJSONResponse
        val folderCreated = DSModelDownloader.ensureFolder(DSModelDownloader.appFolderPath)
        if (folderCreated.statusCode != Code.success) return folderCreated

        // find the config JSON candidate entry
        val foundConfigRes =
            DSModelDownloader.lookupJsonEntry(DSModelDownloader.configJSON, appnameRegion, ivFeature, productLine, modelType)
        if (foundConfigRes.statusCode != Code.success) return foundConfigRes
        val json = foundConfigRes.output.JSON
        if (json != null) {
            try {

                // Returns inside this lambda leave invoke, since forEach is inline. Each key must
                // appear in md5Table: for example, a key mapped to modelPath that holds [a.bin,
                // its MD5] adds modelPath pointing to a.bin in appFolderPath.
                json.keys().forEach { key ->
                    val mappedKey = DSModelDownloader.md5Table[key]
                    if (mappedKey != null) {
                        val fileDetails = json.getJSONArray(key)
                        // A short array or a non-string element throws here, and the catch below
                        // turns that into loadFailure.
                        val fileName = fileDetails.get(0) as String
                        val requiredMD5 = fileDetails.get(1) as String
                        val fileUri = File(DSModelDownloader.appFolderPath, fileName)

                        // file must exist and match its expected MD5
                        if (!fileUri.exists()) {
                            return DownloadResponse(
                                Code.loadFailure,
                                "File with '" +
                                    mappedKey +
                                    "': '" +
                                    fileName +
                                    "' does not exist in app directory"
                            )
                        }
                        val fileMD5 = DSModelDownloader.calculateFileMd5(fileUri)
                        // The check is exact string equality, so the configured MD5 must be in the
                        // same text form that calculateFileMd5 returns.
                        if (fileMD5 != requiredMD5) {
                            return DownloadResponse(
                                Code.checksumFailure,
                                "File with '" +
                                    mappedKey +
                                    "': '" +
                                    fileName +
                                    "' failed MD5 check, file might be corrupted."
                            )
                        }

                        // Add file path to map
                        filePathsDict[mappedKey] = fileUri.path
                    } else {
                        return DownloadResponse(
                            Code.loadFailure,
                            "key '$key' is an unexpected value, JSON might be corrupt"
                        )
                    }
                }
            } catch (e: Exception) {
                return DownloadResponse(
                    Code.loadFailure,
                    "Unknown error while parsing JSON to form filePathDict. Error - " + e.message
                )
            }
        } else {
            return DownloadResponse(Code.failure, "parsed JSON is null")
        }

        // Reached only when every key has passed; an entry with no keys yields success with an
        // empty map.
        return DownloadResponse(
            Code.success,
            "Model files loaded",
            DownloadResponseOutput(models = HashMap(filePathsDict))
        )
    }
}
