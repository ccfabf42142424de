/*
 * Steps through message search results. Index 0 is the newest result, and going older raises the
 * index. showSearchResults loads the ids, the position and the server total. hidePreview hides the
 * bar and resets all three. Both arrow taps are throttled to 500 ms. When the older end of the
 * loaded ids is reached while fewer than totalCount are loaded, the listener is asked to load
 * more, and the owner is expected to call showSearchResults again with the longer list. Every move
 * refreshes the dimming of the arrows and the count label.
 */
package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalveren.chat.sdk.ChatStrings
import com.dalveren.chat.sdk.databinding.ChatSdkChatSearchNavigationLayoutBinding
import com.dalveren.chat.sdk.ui.util.ResourceUtil
import com.dalveren.chat.sdk.ui.util.dim
import com.dalveren.chat.sdk.ui.util.setThrottledClickListener
import com.dalveren.chat.sdk.ui.util.show

internal class ChatSearchNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding =
        ChatSdkChatSearchNavigationLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val searchResultMsgIds = mutableListOf<Long>()
    /**
     * Defaults to 1, and hidePreview restores 1, until showSearchResults sets a real position.
     */
    var searchIndex = 1
        private set
    private var totalCount = 0
    var searchNavigationListener: SearchNavigationListener? = null

    init {
        binding.previousButton.setThrottledClickListener(::goToOlder, 500)
        binding.nextButton.setThrottledClickListener(::goToNewer, 500)
    }

    private fun goToOlder(view: View) {
        val lastIndex = searchResultMsgIds.size - 1
        // With 3 ids, lastIndex is 2. Index 1 moves to 2 and selects ids[2]. At index 2, with
        // totalCount 5, onLoadMore fires instead and the index stays the same.
        if (searchIndex in 0 until lastIndex) {
            searchIndex += 1
            searchNavigationListener?.onResultSelected(searchResultMsgIds[searchIndex])
        } else if (searchResultMsgIds.size < totalCount) {
            // load more if from local is less than total
            searchNavigationListener?.onLoadMore()
        }
        updateButtons()
    }

    private fun goToNewer(view: View) {
        // Index 0 is the newest result, so from index 2 this moves to 1 and selects ids[1]. At
        // index 0, nothing is selected.
        if (searchIndex in 1 until searchResultMsgIds.size) {
            searchIndex -= 1
            searchNavigationListener?.onResultSelected(searchResultMsgIds[searchIndex])
        }
        updateButtons()
    }

    fun hidePreview() {
        binding.navigationContainer.visibility = View.GONE
        searchResultMsgIds.clear()
        searchIndex = 1
        totalCount = 0
    }

    fun showSearchResults(searchIndex: Int, searchResultMsgIds: MutableList<Long>, totalCount: Int) {
        this.binding.navigationContainer.visibility = View.VISIBLE
        // Copies the list instead of keeping the caller's reference, so later changes by the
        // caller do not move the cursor.
        this.searchResultMsgIds.clear()
        this.searchResultMsgIds.addAll(searchResultMsgIds)
        this.searchIndex = searchIndex
        this.totalCount = totalCount
        updateButtons()
    }

    private fun updateButtons() {
        when {
            // With one result or none there is nowhere to go, so both arrows are dimmed to 30%
            // opacity.
            searchResultMsgIds.size <= 1 -> {
                binding.nextButton.dim(0.3f)
                binding.previousButton.dim(0.3f)
            }
            searchIndex <= 0 -> {
                binding.nextButton.dim(0.3f)
                binding.previousButton.show()
            }
            // This checks against the server total, not the loaded size. With 3 loaded ids,
            // totalCount 5 and index 2, the older arrow stays active, so tapping it triggers
            // onLoadMore.
            searchIndex >= totalCount - 1 -> {
                binding.nextButton.show()
                binding.previousButton.dim(0.3f)
            }
            else -> {
                binding.nextButton.show()
                binding.previousButton.show()
            }
        }

        // The label only tells zero from non-zero results; no count is formatted into it.
        binding.countText.text = if (totalCount == 0) {
            ResourceUtil.getString(
                ChatStrings.searchNoResult
            )
        } else {
            ResourceUtil.getString(
                ChatStrings.searchHasResult
            )
        }
    }

    /**
     * Implemented by the owner, which scrolls to the selected message or fetches more results.
     */
    internal interface SearchNavigationListener {
        fun onResultSelected(messageId: Long)
        fun onLoadMore()
    }

    companion object
}
