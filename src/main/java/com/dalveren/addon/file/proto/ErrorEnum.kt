package com.dalveren.addon.file.proto

/**
 * Error codes and messages the file provider reports to its callbacks, one group per operation.
 */
class ErrorEnum {
    enum class OpenError(val errorCode: Int, val errorMessage: String) {
        ERROR_OPEN_FILE(100, "Failed to open file."),
        ERROR_OPEN_FILE_ACCESS_MODE(101, "Invalid access mode."),
        ERROR_OPEN_FILE_SIMULTANEOUSLY(102, "File is already open for writing.")
    }

    enum class CloseError(val errorCode: Int, val errorMessage: String) {
        ERROR_CLOSE_FILE(200, "Failed to close file."),
        ERROR_INVALID_ID(201, "Invalid file id.")
    }

    enum class ReadError(val errorCode: Int, val errorMessage: String) {
        ERROR_READ_FILE(300, "Failed to read file."),
        ERROR_INVALID_ID(301, "Invalid file id."),
        ERROR_BUFFER_NULL(302, "File reader is not available."),
        ERROR_READ_BUFFER_LIMIT(303, "Invalid read length.")
    }

    enum class WriteError(val errorCode: Int, val errorMessage: String) {
        ERROR_WRITE_FILE(400, "Failed to write file."),
        ERROR_INVALID_ID(401, "Invalid file id."),
        ERROR_BUFFER_NULL(402, "File writer is not available."),
        ERROR_WRITE_EMPTY_INPUT(403, "Nothing to write.")
    }
}
