package com.dalveren.library.dsmodeldownloader

/**
 * Why one file download failed; error is the short tag put in front of the failure message.
 */
enum class DownloadErrorCode(val error: String) {
    cannotCreateFile("CANNOT_CREATE_FILE"),
    cannotWriteFile("CANNOT_WRITE_FILE"),
    cannotMoveFile("CANNOT_MOVE_FILE"),
    fileNotFound("FILE_NOT_FOUND"),
    fileIsNull("FILE_IS_NULL"),
    fileIsEmpty("FILE_IS_EMPTY"),
    unknownHost("UNKNOWN_HOST"),
    socketFailed("SOCKET_FAILED"),
    socketTimeout("SOCKET_TIMEOUT"),
    downloadTimeout("DOWNLOAD_TIMEOUT"),
    outOfMemory("OUT_OF_MEMORY"),
    unknown("UNKNOWN")
}
