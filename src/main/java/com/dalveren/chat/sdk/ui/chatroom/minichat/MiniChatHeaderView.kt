/*
 * Lays out a chat header whose middle row shows a username and an optional display name, with both
 * widths capped so they fit between the two side texts. Setting username or displayName runs
 * refreshLayout again. It measures the username with a paint sized like the username text, then
 * gives secondText whatever width is left after the username and a gap. Taps on firstText and
 * thirdText go to the optional click callback.
 */
package com.dalveren.chat.sdk.ui.chatroom.minichat

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.chat.sdk.ChatStrings
import com.dalveren.chat.sdk.DimenResources
import com.dalveren.chat.sdk.databinding.ChatSdkMiniChatHeaderViewBinding
import kotlin.math.max

class MiniChatHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: ChatSdkMiniChatHeaderViewBinding =
        ChatSdkMiniChatHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used only for measuring, so its text size must match the username view's text size or the
     * width checks drift.
     */
    private val measurePaint = Paint().apply {
        textSize = ResourceUtils.getDimensionPixelSize(DimenResources.usernameTextSize).toFloat()
    }
    private val gapWidth = ResourceUtils.getDimensionPixelSize(DimenResources.nameGap)

    var username: String = "@${ResourceUtils.getString(ChatStrings.defaultUsername)}"
        set(value) {
            field = value
            refreshLayout()
        }
    var displayName: String = ""
        set(value) {
            field = value
            refreshLayout()
        }
    var miniChatHeaderClickCallback: MiniChatHeaderClickCallback? = null
    /**
     * Starts at the full screen width and stays there until firstText and thirdText report a
     * nonzero width.
     */
    private var availableWidth = ResourceUtils.getScreenWidth()

    interface MiniChatHeaderClickCallback {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    init {
        // Check Available width
        updateAvailableWidth()
        // Adjust view to fit
        refreshLayout()

        // Init onClick
        setOnClickListener { _ -> }
        binding.firstText.setOnClickListener {
            miniChatHeaderClickCallback?.onPrimaryClick()
        }
        binding.thirdText.setOnClickListener {
            miniChatHeaderClickCallback?.onSecondaryClick()
        }
    }

    private fun measureTextWidth(paint: Paint, text: String): Float {
        val textBound = Rect()
        paint.getTextBounds(text, 0, text.length, textBound)
        return paint.measureText(text)
    }

    private fun updateAvailableWidth() {
        val maxWidthEachHeader = max(
            binding.firstText.width,
            binding.thirdText.width
        )
        // Twice the wider side text is reserved so both sides get equal room; for example, a
        // screen of 1080 with widths 200 and 150 leaves 1080 - 400 = 680.
        availableWidth = ResourceUtils.getScreenWidth() - 2 * maxWidthEachHeader
    }

    private fun layoutDisplayName(maxWidth: Float) {
        // A zero or negative width means the username used all the space, so the display name is
        // hidden.
        if (displayName.isNotEmpty() && maxWidth > 0) {
            binding.secondText.apply {
                text = displayName
                layoutParams = (layoutParams as? LayoutParams)?.apply {
                    matchConstraintMaxWidth = maxWidth.toInt()
                }
                isVisible = true
            }
        } else {
            binding.secondText.isGone = true
        }
    }

    private fun refreshLayout() {
        // Recompute available width while it still equals the full screen width
        if (availableWidth == ResourceUtils.getScreenWidth()) {
            // Before the first layout both side texts have width 0, so the result equals the
            // screen width and is retried on every refresh until real widths exist.
            updateAvailableWidth()
        }

        // Check layout display
        if (username.isNotEmpty()) {
            val usernameWidth = measureTextWidth(measurePaint, username)
            // Username fits -> display name takes the remaining width
            if (usernameWidth <= availableWidth) {
                binding.fourthText.apply {
                    text = username
                    layoutParams = (layoutParams as? LayoutParams)?.apply {
                        matchConstraintMaxWidth = LayoutParams.WRAP_CONTENT
                    }
                    isVisible = true
                }
                // For example, 680 available, a username 300 wide and a gap of 16 leave 364 for
                // the display name.
                val nameWidth = availableWidth - usernameWidth - gapWidth
                layoutDisplayName(nameWidth)
            }
            // Username width exceeds allowed width -> Display only username
            else {
                binding.fourthText.apply {
                    text = username
                    layoutParams = (layoutParams as? LayoutParams)?.apply {
                        // An oversized username is capped at the full available width and the
                        // display name is dropped.
                        matchConstraintMaxWidth = availableWidth
                    }
                    isVisible = true
                }
                binding.secondText.isGone = true
            }
        } else {
            binding.fourthText.isGone = true
            // With no username, the display name may use the whole available width.
            layoutDisplayName(availableWidth.toFloat())
        }
    }
}
