package com.dalveren.sharing.instagram

import androidx.annotation.Keep
import com.dalveren.sharing.model.ShareImage
import com.dalveren.sharing.model.ShareVideo

/**
 * The input data for Instagram shares.
 *
 * @property image Optional. The image is used first if both image and video are set.
 * @property video Optional.
 * @property linkUrl Optional. Sent with the story as its content URL.
 */
@Keep
data class InstagramStoryAppShareData(val image: ShareImage?, val video: ShareVideo? = null, val linkUrl: String?)
