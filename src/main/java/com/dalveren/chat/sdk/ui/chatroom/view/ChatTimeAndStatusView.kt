/*
 * Shows a chat message's time next to an icon for its delivery state. bindMessage turns the
 * message's hidden flags, status code and read-receipt setting into a time string and a
 * MessageStatus. setStatus then sets the icon's drawable, visibility and spin animation. setStatus
 * records the applied status and darkMode records the theme, so setDarkMode can recolour the time
 * and redraw the icon in the other theme without the message.
 */
package com.dalveren.chat.sdk.ui.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalveren.chat.sdk.ChatColors
import com.dalveren.chat.sdk.ChatDrawables
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ChatSdkLayoutIds
import com.dalveren.chat.sdk.ChatSdkViewIds
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.util.ResourceUtil
import com.dalveren.chat.sdk.ui.util.TimeFormatUtil

internal class ChatTimeAndStatusView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * GONE and INVISIBLE both hide the icon. GONE also frees its layout space, while INVISIBLE
     * keeps it. Every other value picks a drawable.
     */
    enum class MessageStatus {
        GONE, INVISIBLE, SENDING, SENT, DELIVERED, READ
    }

    /**
     * This is the last status applied, kept so setDarkMode can replay it. init never calls
     * setStatus, so until the first bind the icon's visibility comes from the inflated layout.
     */
    private var status = MessageStatus.INVISIBLE
    private val statusIcon: ImageView
    /**
     * Changed only through setDarkMode. setStatus reads it to choose between the dark and light
     * drawables.
     */
    private var darkMode = false

    init {
        // Passing this as the root puts the layout's children inside this view, so the
        // findViewById calls below find them.
        View.inflate(context, ChatSdkLayoutIds.chatTimeAndStatus, this)
        statusIcon = findViewById(ChatSdkViewIds.iconSent)
        orientation = HORIZONTAL
    }

    /**
     * Spins the icon one full turn around its own centre every second, repeating forever. The same
     * instance is reused for every SENDING state.
     */
    private val sendingAnimation = RotateAnimation(
        0f, 359f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000L
        interpolator = DecelerateInterpolator()
        repeatCount = Animation.INFINITE
    }

    private fun setStatus(status: MessageStatus) {
        this.status = status
        // Stops a spin left over from an earlier SENDING call before a static icon is shown.
        if (status != MessageStatus.SENDING) {
            statusIcon.clearAnimation()
        }
        when (status) {
            MessageStatus.GONE -> {
                statusIcon.visibility = View.GONE
            }

            MessageStatus.INVISIBLE -> {
                statusIcon.visibility = View.INVISIBLE
            }

            MessageStatus.SENDING -> {
                statusIcon.animation = sendingAnimation
                statusIcon.setImageResource(if (darkMode) ChatDrawables.sendingDark else ChatDrawables.sendingLight)
                statusIcon.visibility = View.VISIBLE
            }

            MessageStatus.SENT -> {
                statusIcon.setImageResource(
                    when {
                        darkMode -> ChatDrawables.sentDark
                        ChatSdk.config.isReadReceiptEnabled -> ChatDrawables.sentAlt
                        else -> ChatDrawables.sentLight
                    }
                )
                statusIcon.visibility = View.VISIBLE
            }

            MessageStatus.DELIVERED -> {
                statusIcon.setImageResource(if (darkMode) ChatDrawables.deliveredDark else ChatDrawables.deliveredLight)
                statusIcon.visibility = View.VISIBLE
            }

            MessageStatus.READ -> {
                statusIcon.setImageResource(if (darkMode) ChatDrawables.readDark else ChatDrawables.readLight)
                statusIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up the text view on every call. A null time writes empty text, so the row stays in
     * place.
     */
    private fun setTime(time: Int?) {
        val timeText: TextView = findViewById(ChatSdkViewIds.timeText)
        timeText.text = if (time == null) "" else TimeFormatUtil.format(time, ChatSdk.config.timeFormat)
    }

    /**
     * Hidden messages keep their time but drop the icon and its space. Every other case leaves the
     * icon's space reserved.
     */
    fun bindMessage(message: ChatMessage) {
        if (message.isHidden) {
            setTime(message.timestamp)
            setStatus(MessageStatus.GONE)
        } else {
            when (message.statusCode) {
                // Sent: the icon reflects read / delivered state
                0 -> {
                    setTime(message.timestamp)
                    setStatus(
                        when {
                            message.isStatusHidden -> MessageStatus.INVISIBLE
                            ChatSdk.config.isReadReceiptEnabled && message.isRead -> MessageStatus.READ
                            ChatSdk.config.isReadReceiptEnabled && message.isDelivered -> MessageStatus.DELIVERED
                            else -> MessageStatus.SENT
                        }
                    )
                }

                // Still being sent
                1, 5, 6 -> {
                    setTime(message.timestamp)
                    setStatus(MessageStatus.SENDING)
                }

                // For these codes the time is shown and the icon slot stays blank but keeps its
                // space.
                2, 4, 7, 8 -> {
                    setTime(message.timestamp)
                    setStatus(MessageStatus.INVISIBLE)
                }

                else -> {
                    // Unknown codes clear the time as well as the icon.
                    setTime(null)
                    setStatus(MessageStatus.INVISIBLE)
                }
            }
        }
    }

    /**
     * The text colour is reset on every call. The icon is rebuilt only when the mode actually
     * changes, by replaying the stored status; a stored SENDING status gets its spin reassigned.
     */
    fun setDarkMode(enabled: Boolean) {
        val timeText: TextView = findViewById(ChatSdkViewIds.timeText)
        timeText.setTextColor(
            ResourceUtil.getColor(
                if (enabled) {
                    ChatColors.primary
                } else {
                    ChatColors.secondary
                }
            )
        )
        if (darkMode != enabled) {
            darkMode = enabled
            setStatus(status)
        }
    }
}
