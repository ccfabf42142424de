/*
 * Supplies per-row insets for a chat RecyclerView whose adapter must be a RecyclerTypeAdapter, and
 * any other adapter makes getItemOffsets throw. For each ChatMessage row it picks the horizontal
 * padding from the item type and the robot flag. It adds top spacing for one item type. It narrows
 * the bottom spacing when this row and the row before it are both non-local messages sharing a
 * flux id. Rows that are not ChatMessage get zero insets.
 */
package com.dalveren.chat.sdk.ui.chatroom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.RecyclerTypeAdapter
import com.dalveren.chat.sdk.ui.util.ChatDimens

internal class ChatRowSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        (parent.adapter as? RecyclerTypeAdapter<*>)?.let { recyclerTypeAdapter ->
            val position = parent.getChildAdapterPosition(view)
            val item = recyclerTypeAdapter.getItem(position)
            // The item one position earlier is read only for the grouping check on the bottom
            // inset.
            val previousItem = recyclerTypeAdapter.getItem(position - 1)
            if (item is ChatMessage) {

                // Robot messages get messageHorizontalPadding unless their type is one of the
                // listed ones, and everything else gets defaultHorizontalPadding; the same value
                // is applied to the left and right.
                val horizontalPadding = if (item.itemType() !in listOf(
                        9,
                        100,
                        101,
                        102,
                    ) && item.isRobot()
                ) {
                    ChatDimens.messageHorizontalPadding
                } else {
                    ChatDimens.defaultHorizontalPadding
                }

                val top = if (item.itemType() == 103 && position <= recyclerTypeAdapter.itemCount - 1) {
                    ChatDimens.itemTopSpacing
                } else {
                    0
                }

                // smaller spacing between successive non-local messages with the same flux id
                val bottom =
                    if (!item.isLocal() && previousItem is ChatMessage && !previousItem.isLocal() && previousItem.getMessageFluxId() == item.getMessageFluxId()) {
                        ChatDimens.groupedItemSpacing
                    } else {
                        ChatDimens.itemSpacing
                    }

                outRect.set(
                    horizontalPadding,
                    top,
                    horizontalPadding,
                    bottom,
                )
            } else {
                outRect.set(0, 0, 0, 0)
            }
        } ?: throw Exception("Adapter type is not supported")
    }
}
