/*
 * Pairs an integer business id with an UploadSignatureInfo token.
 */
package com.dalveren.livechat.mediabridge.upload

import androidx.annotation.Keep

import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo

@Keep
data class PreUploadEntity(
    val bizId: Int,
    val token: UploadSignatureInfo
)
