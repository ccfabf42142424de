package com.dalveren.filepreview

import com.dalveren.app.R

/**
 * Dimensions of the file previews.
 */
object FilePreviewResources {
    val pageMargin: Int = R.dimen.file_preview_page_margin
}
