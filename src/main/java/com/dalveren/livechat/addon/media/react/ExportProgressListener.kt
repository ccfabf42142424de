/*
 * Binds the promise wrapper from mediaStartListeningForExportProgress to an
 * ExportProgressCallback.
 */
package com.dalveren.livechat.addon.media.react

import com.dalveren.livechat.addon.media.export.ExportProgressCallback

class ExportProgressListener(
    private val promiseWrapper: ReactPromiseWrapper
) : ExportProgressCallback {}
