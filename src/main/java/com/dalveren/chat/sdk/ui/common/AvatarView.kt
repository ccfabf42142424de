/*
 * Avatar image view. The path form sets the avatar background and asks the SDK image loader for an
 * avatar-sized, center-cropped image. That image is shaped by a circle or square transform, chosen
 * from ChatSdk.config on every call. The resource form only swaps the drawable.
 */
package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.dalveren.chat.sdk.ChatDrawables
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ImageLoader.ImageRequest
import com.dalveren.chat.sdk.ImageScaleType
import com.dalveren.chat.sdk.ui.util.ChatDimens
import com.dalveren.chat.sdk.ui.util.CircleAvatarTransform
import com.dalveren.chat.sdk.ui.util.SquareAvatarTransform

class AvatarView(context: Context,
                 attrs: AttributeSet?): AppCompatImageView(
    context,
    attrs
) {

    fun setAvatar(path: String?){
        setBackgroundResource(ChatDrawables.avatarBackground)

        val transform = if (ChatSdk.config.useCircleAvatar) {
            CircleAvatarTransform(false)
        } else {
            SquareAvatarTransform(false)
        }

        // A null path is passed to url as is. If imageLoader is null, only the background from
        // above is applied.
        ChatSdk.imageLoader?.load(context, ImageRequest(this)
            .url(path)
            .size(ChatDimens.avatarSize, ChatDimens.avatarSize)
            .scaleType(ImageScaleType.CENTER_CROP)
            .transform(transform))
    }

    /**
     * Leaves the background that the path overload set in place.
     */
    fun setAvatar(@DrawableRes resId: Int) {
        setImageResource(resId)
    }

}
