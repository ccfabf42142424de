/*
 * Builds a reverse lookup from the salted hash of each DSModelDownloader.fileTypes entry back to
 * that file type.
 */
package com.dalveren.library.dsmodeldownloader

object Md5DictInitializer : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {

        val outputMap = mutableMapOf<String, String>()

        for (fileType: String in DSModelDownloader.fileTypes) {
            val md5Key = DSModelDownloader.calculateSaltedHash(fileType)
            // Equal hashes overwrite earlier entries.
            outputMap[md5Key] = fileType
        }
        return outputMap
    }
}
