/*
 * Renders a chat cell for an edited food order: a title, a section of added dishes, a section of
 * removed dishes, and the old and new prices. bind stores the message, then fills each section
 * through a shared Section helper. That helper either hides all of the section's views or rebuilds
 * its dish rows, showing at most three. The view-more links and the quantity text all go to
 * openOrder, which opens the order link through the SDK router. Only the quantity text also sends
 * a click tracking event.
 */
package com.dalveren.chat.sdk.ui.chatroom.cell

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.databinding.ChatSdkFoodEditOrderItemLayoutBinding
import com.dalveren.chat.sdk.domain.model.ChatFoodEditedOrderMessage
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.domain.tracking.ChatEntityListTracking
import com.dalveren.chat.sdk.ui.chatroom.minichat.MiniBizChatActivity
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Bindable
import com.dalveren.chat.sdk.ui.chatroom.view.FoodDishItemView
import com.dalveren.chat.sdk.ui.util.ChatDimens
import com.dalveren.chat.sdk.ui.util.ChatErrorReporter

internal class ChatFoodEditedOrderItemView(
    context: Context,
    private val owner: ChatContentHost,
    private val isCompact: Boolean,
) : ConstraintLayout(context), Bindable<ChatMessage> {

    /**
     * Set only by bind. bindAddedItems and bindRemovedItems read it directly, so they must not run
     * before a ChatFoodEditedOrderMessage has been bound.
     */
    private lateinit var message: ChatFoodEditedOrderMessage
    private val title: AppCompatTextView
    private val addedSection: Section
    private val removedSection: Section
    private val previousPrice: AppCompatTextView
    private val currentPrice: AppCompatTextView

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        setPadding(
            ChatDimens.cellPadding,
            ChatDimens.cellPadding,
            ChatDimens.cellPadding,
            ChatDimens.cellPadding,
        )

        // Inflating with this as parent attaches the layout to the cell. Inside run the binding is
        // the receiver, so its fields shadow the cell's own, and the cell's fields need the
        // qualified this.
        ChatSdkFoodEditOrderItemLayoutBinding.inflate(LayoutInflater.from(context), this).run {
            this@ChatFoodEditedOrderItemView.title = nameText

            addedSection = Section(
                label = actionText,
                list = extrasContainer,
                viewMore = extraText,
                divider = dividerView,
                sign = Sign.PLUS,
            )

            removedSection = Section(
                label = removeText,
                list = priceContainer,
                viewMore = noteText,
                divider = separatorView,
                sign = Sign.MINUS,
            )

            this@ChatFoodEditedOrderItemView.previousPrice = priceText
            this@ChatFoodEditedOrderItemView.currentPrice = totalText

            extraText.setOnClickListener {
                openOrder()
            }

            noteText.setOnClickListener {
                openOrder()
            }

            // Only this click passes isViewMore = true, which is what makes openOrder send the
            // tracking event.
            quantityText.setOnClickListener {
                openOrder(isViewMore = true)
            }
        }
    }

    override fun bind(data: ChatMessage) {
        // Other message types return early, leaving whatever the cell showed before untouched.
        if (data !is ChatFoodEditedOrderMessage) return
        message = data

        title.text = message.getTitle()
        bindAddedItems()
        bindRemovedItems()
        previousPrice.text = message.getPreviousPrice()
        currentPrice.text = message.getCurrentPrice()
    }

    fun bindAddedItems() {
        if (message.getAddedItems().isEmpty()) {
            addedSection.hide()
        } else {
            addedSection.showDishes(message.getAddedItems())
        }
    }

    fun bindRemovedItems() {
        if (message.getRemovedItems().isEmpty()) {
            removedSection.hide()
        } else {
            removedSection.showDishes(message.getRemovedItems())
        }
    }

    /**
     * Does nothing when the context is not an Activity. Tracking runs after navigate returns, so a
     * navigate that throws skips it. Any throwable, including one from reading message before
     * bind, is logged and reported rather than rethrown.
     */
    fun openOrder(isViewMore: Boolean = false) {
        try {
            (context as? Activity)?.let {
                ChatSdk.navigator().openUrl(it, message.getOrderLink())
                if (isViewMore) {
                    ChatEntityListTracking.trackClickItem(
                        page = getPageType(),
                        businessId = message.getBusinessId(),
                        toId = message.getToId().toString(),
                        orderId = message.getOrderId(),
                    )
                }
            }
        } catch (t: Throwable) {
            ChatErrorReporter.logError(t)
            ChatErrorReporter.report(t)
        }
    }

    data class Section(
        val label: AppCompatTextView,
        val list: LinearLayout,
        val viewMore: AppCompatTextView,
        val divider: View,
        val sign: Sign,
    ) {
        fun hide() {
            label.visibility = View.GONE
            list.visibility = View.GONE
            viewMore.visibility = View.GONE
            divider.visibility = View.GONE
        }

        /**
         * Old rows are removed first so a rebind does not stack dishes on top of earlier ones.
         * With five dishes, three rows are built and viewMore becomes visible; with exactly three,
         * viewMore stays gone.
         */
        fun showDishes(dishes: List<ChatFoodEditedOrderMessage.Dish>) {
            list.removeAllViews()
            dishes.take(3).forEach { dish ->
                FoodDishItemView(list.context).apply {
                    // Every row after the first gets itemSpacing as its top margin, set before the
                    // row is added to the list.
                    if (list.childCount >= 1) {
                        val lp = layoutParams as LinearLayout.LayoutParams
                        lp.topMargin = ChatDimens.itemSpacing
                        layoutParams = lp
                    }
                    bindDish(dish, sign.value)
                    list.addView(this)
                }
            }
            label.visibility = View.VISIBLE
            list.visibility = View.VISIBLE
            viewMore.visibility = if (dishes.size > 3) View.VISIBLE else View.GONE
            divider.visibility = View.VISIBLE
        }
    }

    /**
     * The tracked page name depends on whether the cell sits inside MiniBizChatActivity.
     */
    private fun getPageType() = if (context is MiniBizChatActivity) {
        "app_minichat_window"
    } else {
        "chat_window"
    }

    enum class Sign(val value: String) {
        PLUS("+"),
        MINUS("-"),
    }
}
