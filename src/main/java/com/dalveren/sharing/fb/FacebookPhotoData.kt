/*
 * Wraps one optional image for a Facebook photo share; @Keep preserves it when code is shrunk.
 */
package com.dalveren.sharing.fb

import androidx.annotation.Keep
import com.dalveren.sharing.model.ShareImage

@Keep
data class FacebookPhotoData(val image: ShareImage?)
