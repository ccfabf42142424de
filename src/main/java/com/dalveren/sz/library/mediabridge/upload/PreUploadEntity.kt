/*
 * Holds the bizId and optional signature info that addPreUpload stores per id.
 */
package com.dalveren.sz.library.mediabridge.upload

import androidx.annotation.Keep
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo

@Keep
data class PreUploadEntity(val bizId: Int, val token: UploadSignatureInfo?)
