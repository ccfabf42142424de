/*
 * An image view that, when tapped, asks SFChatManager to close the chat for the tapped view's
 * context.
 */
package com.dalveren.app.util.sfchat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.dalveren.app.util.sfchat.SFChatManager

class CloseChatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        // This calls the superclass directly because the override below ignores listeners, so this
        // handler is the only one.
        super.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let {
            SFChatManager.requestCloseChat(it.context)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        //do nothing, no reset listener to protect default behavior
    }
}
