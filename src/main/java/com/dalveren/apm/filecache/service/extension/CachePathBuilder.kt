package com.dalveren.apm.filecache.service.extension

import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.filecache.service.ApmFileCache
import java.io.File

/**
 * Builds a path under [ApmFileCache.path]; with [withKind] the file sits in the [PathKind] folder
 */
fun ApmFileCache.buildPath(prefix: String?, extension: String?, withKind: Boolean): String {
    // path is joined with no separator, so it must already end with one (see
    // withTrailingSeparator).
    return buildString {
        append(path)

        if (withKind) {
            append(PathKind.DEFAULT.folder().text)
            append(File.separator)

            prefix?.let {
                append(it)
                append('_')
            }

            append(PathKind.DEFAULT.stamp().text)
        } else {
            // For example, path "/c/", prefix "log", extension "txt" gives "/c/log_<name>.txt". A
            // null prefix drops the underscore too.
            prefix?.let {
                append(it)
                append('_')
            }
            append(PathKind.DEFAULT.name().text)
        }

        extension?.let {
            append('.')
            append(it)
        }
    }
}

/**
 * Uses the folder text as a file name. For example, "/c/", "log", "txt" gives
 * "/c/log_<folder>.txt".
 */
fun ApmFileCache.buildBasePath(prefix: String?, extension: String?): String {
    return buildString {
        append(path)

        prefix?.let {
            append(it)
            append('_')
        }
        append(PathKind.DEFAULT.folder().text)

        extension?.let {
            append('.')
            append(it)
        }
    }
}

fun String.ensureFileAt(): File {
    // The result of ensureFileExist is ignored, so the returned File may not exist.
    return File(this).also { it.ensureFileExist() }
}

/**
 * Returns the file at the built path without creating it
 *
 * - [withKind] places the file in the [PathKind] folder
 *
 * @param prefix prefix name of the file
 * @param extension extension of the file
 * @receiver cache whose path is the base of the file
 * @return file at the built path
 */
fun ApmFileCache.newFileAt(
    prefix: String? = null,
    extension: String? = null,
    withKind: Boolean = false
): File =
    File(buildPath(prefix, extension, withKind))

internal fun ApmFileCache.createFile(
    prefix: String?,
    extension: String?,
    withKind: Boolean
): File = buildPath(
    prefix,
    extension,
    withKind
).ensureFileAt()

internal fun ApmFileCache.createBaseFile(prefix: String? = null, extension: String? = null): File =
    buildBasePath(prefix, extension).ensureFileAt()

/**
 * Returns null only when building or creating throws. A create that just returns false still
 * yields the File.
 */
internal fun ApmFileCache.safelyCreateFile(
    prefix: String?,
    extension: String?,
    withKind: Boolean
): File? =
    try {
        createFile(prefix, extension, withKind)
    } catch (e: Throwable) {
        ApmLog.debug("safelyCreate") { e.message.toString() }
        null
    }
