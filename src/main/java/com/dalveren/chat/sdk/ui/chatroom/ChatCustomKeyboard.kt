package com.dalveren.chat.sdk.ui.chatroom

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.dalveren.app.R
import com.dalveren.chat.sdk.ui.util.ResourceUtil

/**
 * The panel under the chat input that replaces the soft keyboard: send a photo from the camera or
 * the gallery. It works inside a BaseBizChatActivity, whose chat view's presenter opens the picker.
 */
class ChatCustomKeyboard(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addButton(R.string.chat_sdk_bizchat_camera) { presenter()?.onCameraClicked() }
        addButton(R.string.chat_sdk_bizchat_gallery) { presenter()?.onGalleryClicked() }
    }

    private fun presenter(): BizChatPresenter? = (context as? BaseBizChatActivity)?.bizChatView?.mPresenter

    private fun addButton(label: Int, onClick: () -> Unit) {
        val button = Button(context)
        button.text = ResourceUtil.getString(label)
        button.setOnClickListener { onClick() }
        addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
