/*
 * Verifies every model file under one product line of the config JSON, with no model type given,
 * and returns their paths. The entry found is two levels deep: each feature key holds an object
 * whose keys name files, and keys at both levels must be found in md5Table. Each file must exist
 * in the app folder and match its expected MD5, and the first problem returns an error response at
 * once. Like the single-model check, it relies on config state already loaded on
 * DSModelDownloader.
 */
package com.dalveren.library.dsmodeldownloader

import java.io.File
import java.util.Locale

/**
 * ivFeature may be null here and is passed to lookupJsonEntry as is.
 */
internal open class LoadProductLineModelsAction(
    private val appnameRegion: String,
    private val ivFeature: String?,
    private val productLine: String,
) : () -> DownloadResponse {

    override fun invoke(): DownloadResponse {
        val filePathsDict = mutableMapOf<String, String>()

        if (DSModelDownloader.configJSONResponse.statusCode != Code.success) return DSModelDownloader.configJSONResponse
        val folderCreated = DSModelDownloader.ensureFolder(DSModelDownloader.appFolderPath)
        if (folderCreated.statusCode != Code.success) return folderCreated

        // find the config JSON candidate entry, model type left at its default value
        val foundConfigRes =
            DSModelDownloader.lookupJsonEntry(
                DSModelDownloader.configJSON,
                appnameRegion,
                ivFeature,
                productLine
            )
        if (foundConfigRes.statusCode != Code.success) return foundConfigRes
        val json = foundConfigRes.output.JSON
        if (json != null) {
            try {
                json.keys().forEach { keyFeature ->
                    val productLineObject = json.getJSONObject(keyFeature)
                    val mappedKeyFeature = DSModelDownloader.md5Table[keyFeature]
                    if (mappedKeyFeature != null) {
                        // Returns in both nested lambdas leave invoke directly, because forEach is
                        // inline.
                        productLineObject.keys().forEach { productLineKey ->
                            val mappedKeyProductLine = DSModelDownloader.md5Table[productLineKey]
                            if (mappedKeyProductLine != null) {
                                val fileDetails = productLineObject.getJSONArray(productLineKey)
                                // Each inner value must be an array holding the file name and then
                                // the MD5; anything else throws and is reported by the catch.
                                val fileName = fileDetails.get(0) as String
                                val requiredMD5 = fileDetails.get(1) as String
                                val fileUri = File(DSModelDownloader.appFolderPath, fileName)

                                // file must exist and match its expected MD5
                                if (!fileUri.exists()) {
                                    return DownloadResponse(
                                        Code.loadFailure,
                                        "File with '" +
                                            mappedKeyProductLine +
                                            "': '" +
                                            fileName +
                                            "' does not exist in app directory"
                                    )
                                }
                                val fileMD5 = DSModelDownloader.calculateFileMd5(fileUri)
                                if (fileMD5 != requiredMD5) {
                                    return DownloadResponse(
                                        Code.checksumFailure,
                                        "File with '" +
                                            mappedKeyProductLine +
                                            "': '" +
                                            fileName +
                                            "' failed MD5 check, file might be corrupted."
                                    )
                                }

                                // Add file path to map
                                val finalKey =
                                    mappedKeyFeature +
                                        mappedKeyProductLine.capitalize(Locale.getDefault()) +
                                        "Path"
                                // Keys join both mapped names. For example, a feature mapped to
                                // face and a file key mapped to model give facePath after
                                // capitalizing model to Model with the default locale:
                                // faceModelPath. If two pairs build the same key, only the last
                                // path is kept.
                                filePathsDict[finalKey] = fileUri.path
                            } else {
                                return DownloadResponse(
                                    Code.loadFailure,
                                    "key '$productLineKey' is an unexpected value, JSON might be corrupt"
                                )
                            }
                        }
                    } else {
                        // An unknown feature key is only reported here when its value was already
                        // read as an object above.
                        return DownloadResponse(
                            Code.loadFailure,
                            "key '$keyFeature' is an unexpected value, JSON might be corrupt"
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

        // Reached only after every pair has passed; an entry with no keys gives success with no
        // paths.
        return DownloadResponse(
            Code.success,
            "Model files loaded",
            DownloadResponseOutput(models = HashMap(filePathsDict))
        )
    }
}
