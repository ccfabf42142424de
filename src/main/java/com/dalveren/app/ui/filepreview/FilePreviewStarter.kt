/*
 * Opens FilePreviewActivity with the URL and optional file name to fulfil the previewer contract;
 * the request argument is not used.
 */
package com.dalveren.app.ui.filepreview

import android.content.Context
import com.dalveren.addon.filepreview.FilePreviewer
import com.dalveren.addon.filepreview.proto.FilePreviewRequest

class FilePreviewStarter(private val context: Context): FilePreviewer {
    override fun preview(url: String, fileName: String?, request: FilePreviewRequest?) {
        FilePreviewActivity_.createBuilder(context)
            .uri(url)
            .fileName(fileName)
            .start()
    }
}
