/*
 * The outcome of one report file's upload, as the portal module's result callback carries it:
 * SUCCESS when the reporter delivered it (the file is deleted), FAILURE when it did not (the file
 * is kept for a later try), INVALID when no report item could be made of it (the file is deleted).
 */
package com.dalveren.luban.common.reporter

enum class ReportStatus {
    SUCCESS,
    FAILURE,
    INVALID,
}
