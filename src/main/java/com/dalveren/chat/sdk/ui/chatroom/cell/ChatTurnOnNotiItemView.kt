/*
 * Renders a card cell for a turn-on-notifications message. Construction inflates the layout
 * binding, styles the card, and wires a title click that navigates to settings. `bind` fills the
 * status, time and title texts and loads the cover image. It also tells the optional host to use
 * background 0 and `Unbounded` position data, since the card provides its own radius and
 * elevation. The cell reports that it supports a context menu.
 */
package com.dalveren.chat.sdk.ui.chatroom.cell

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import com.ixtefen.android.appkit.logging.AppLogger
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ChatStrings
import com.dalveren.chat.sdk.ImageLoader
import com.dalveren.chat.sdk.ImageScaleType
import com.dalveren.chat.sdk.databinding.ChatSdkTurnOnNotiItemLayoutBinding
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.domain.model.ChatTurnOnNotiMessage
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Bindable
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.ItemCapability
import com.dalveren.chat.sdk.ui.extension.activity
import com.dalveren.chat.sdk.ui.util.ChatDimens
import com.dalveren.chat.sdk.ui.util.ImeFeatureFlags
import com.dalveren.sdk.modules.chat.callback.PositionTypeData

@SuppressLint("ViewConstructor")
class ChatTurnOnNotiItemView(
    context: Context,
    val contentHost: ChatContentHost?,
    val showCoverImage: Boolean,
): CardView(context), Bindable<ChatMessage>, ItemCapability {

    val binding = ChatSdkTurnOnNotiItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        radius = ChatDimens.cardRadius
        elevation = ChatDimens.cardElevation
        useCompatPadding = true
        // The listener is registered once, at construction. Notification permission is checked on
        // each click, not at bind time.
        binding.titleView.setOnClickListener(this::onSettingsClick)
    }

    // Opens the notification settings page if notifications are enabled, else the system app settings
    private fun onSettingsClick(view: View) {
        // If notifications are enabled, the target is the route URL with `userType`, `id.i` and a
        // localized `name` query parameter appended. `buildUpon` takes care of encoding those
        // parameters.
        val url = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val uri = Uri.parse("rn/@shopee-rn/notification-settings/NOTIFICATION_SETTINGS")
            uri.buildUpon()
                .appendQueryParameter("userType", "buyer")
                .appendQueryParameter("id.i", "1")
                .appendQueryParameter("name", context.getString(ChatStrings.notificationSettingsTitle))
                .toString()
        } else {
            "n/APP_SYSTEM_SETTINGS"
        }

        // `context.activity!!` throws when the context has no activity. Catching `Throwable`
        // covers that case and any navigation failure: the error is logged and handed to
        // `ImeFeatureFlags` instead of crashing.
        try {
            ChatSdk.navigator().openUrl(context.activity!!, url)
        } catch (error: Throwable) {
            AppLogger.d(error)
            ImeFeatureFlags.onCriticalConsumedIme(error)
        }
    }

    override fun bind(item: ChatMessage?) {
        // Any other message type is ignored, and the views keep whatever they displayed before.
        if (item !is ChatTurnOnNotiMessage)
            return

        contentHost?.apply {
            setContentBackground(0)
            updateStatus(PositionTypeData.Unbounded)
        }

        binding.statusView.text = item.statusText
        binding.timeView.text = item.timeText
        binding.titleView.text = item.titleText

        // A null `coverUrl` skips the load, and so does a null image loader. The image is scaled
        // with `CENTER_INSIDE`.
        if (showCoverImage) item.coverUrl?.let {
            ChatSdk.imageLoader()?.load(
                context,
                ImageLoader.ImageRequest(binding.iconView)
                    .url(it)
                    .imageScaleType(ImageScaleType.CENTER_INSIDE)
            )
        }
    }

    override fun supportsContextMenu(): Boolean {
        return true
    }
}
