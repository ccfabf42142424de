/*
 * Shows the conversation list in a swipe-to-refresh RecyclerView, with an empty-state view and a
 * tip banner. Construction wires up the adapter, the load-more helper and the LiveData observer,
 * then asks the view model for the first 20 conversations. Every list the view model emits goes
 * through refreshList, which diffs it against the previously shown snapshot, hides the load-more
 * footer and finishes the swipe refresh. Scrolling to the end asks for 20 more rows than the list
 * currently holds, and tapping a row opens the chat screen for that conversation.
 */
package com.dalveren.app.sdk.chat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.DrawableIds
import com.dalveren.app.LayoutIds
import com.dalveren.app.ext.setVisible
import com.dalveren.app.sdk.chat.route.NewBizChatActivity
import com.dalveren.app.tracking.impression.RecyclerViewImpressionObserver
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.ui.common.NPALinearLayoutManager
import com.dalveren.app.ui.home.message.NotificationNavigator
import com.dalveren.app.ui.order.RecyclerAdapter
import com.dalveren.chat.databinding.ViewConversationListBinding
import com.dalveren.core.services.IApp
import com.dalveren.log.Logger
import com.dalveren.util.ActivityUtils
import com.dalveren.util.extension.lazyInit

@SuppressLint("ViewConstructor")
class ChatListView(
    context: FragmentActivity,
    private val viewModel: ChatListViewModel,
) : LinearLayout(context), RecyclerAdapter.OnItemClickListener<ConversationItem> {
    private val activity = context
    private val tag = "ChatListView"

    /**
     * Inflated with this view as parent, so the layout's children attach directly to it; binding
     * must be declared before impressionObserver, which reads its RecyclerView during property
     * initialization.
     */
    private val binding: ViewConversationListBinding =
        ViewConversationListBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var adapter: ChatListAdapter
    private lateinit var loadMoreHelper: ChatRecyclerLoadMoreHelper

    /**
     * Flattened snapshot of what the adapter held after the last refresh; it is the old list for
     * DiffUtil, and its emptiness selects the full-rebind path in refreshList.
     */
    private var chatList: List<Any> = ArrayList()

    /**
     * Inflated only the first time the list turns out empty, then reused; updateEmptyState
     * attaches and detaches it.
     */
    private val emptyView: View by lazyInit {
        LayoutInflater.from(activity).inflate(LayoutIds.chatListEmpty, this, false)
    }
    /**
     * The cast requires the hosting activity to be a BaseActivity; onItemClick relies on the same
     * cast.
     */
    private val biTracker = (context as BaseActivity).biTrackerV3
    private val infoBuilder = NotificationNavigator.instance.createInfoBuilder()
    val impressionObserver =
        RecyclerViewImpressionObserver(binding.recyclerView, biTracker, infoBuilder)

    /**
     * Property initializers above run first; setupViews must build the adapter and load-more
     * helper before the observer can deliver data to refreshList, which uses both.
     */
    init {
        orientation = VERTICAL
        activity.lifecycle.addObserver(impressionObserver)
        updateTipView()
        setupViews()
    }

    private fun updateEmptyState() {
        // the empty view is added once and found again by its tag
        val isEmpty = findViewWithTag<View>("emptyView")
        // Non-empty: show the list and detach the empty view if attached. Empty: attach the empty
        // view once at full size and hide the list.
        if (adapter.items.isNotEmpty()) {
            binding.refreshLayout.setVisible(true)
            if (isEmpty != null) {
                removeView(emptyView)
            }
        } else {
            Logger.info(tag, "checkEmpty: isEmpty")
            if (isEmpty == null) {
                emptyView.tag = "emptyView"
                addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            emptyView.setVisible(true)
            binding.refreshLayout.setVisible(false)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = NPALinearLayoutManager(activity)
        val dividerItemDecoration = DividerItemDecoration(activity, VERTICAL)
        dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(DrawableIds.listDivider))

        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = ChatListAdapter(impressionObserver)
        adapter.setListener(this@ChatListView)

        loadMoreHelper = ChatRecyclerLoadMoreHelper(binding.recyclerView, adapter)
        // The helper passes the layout manager's item count, so the next request asks for 20
        // beyond it, e.g. 20 rows shown gives a limit of 40; the view model keeps the largest
        // limit for later reloads.
        loadMoreHelper.setListener { viewModel.loadConversationList((it + 20L)) }

        binding.recyclerView.adapter = adapter
    }

    private fun updateTipView() {
        val merchantInfo = ARouter.getInstance().navigation(IApp::class.java).getMerchantInfo()
        // The tip appears only when the count is greater than one; null merchant info counts as
        // zero and hides it.
        binding.tipView.visibility = if ((merchantInfo?.storeSize ?: 0) > 1) VISIBLE else GONE
    }

    override fun onItemClick(view: View?, item: ConversationItem?, position: Int) {
        // Null items are ignored; otherwise the chat screen starts, and the click is reported with
        // the conversation id as a string.
        if (item != null) {
            val intent = NewBizChatActivity.createIntent(activity, item.targetId, item.conversationId)
            ActivityUtils.safeStart(activity, intent)
            NotificationNavigator.instance.onConversationClicked(
                activity as BaseActivity,
                item.conversationId.toString(),
            )
        }
    }

    override fun onItemLongClick(view: View?, item: ConversationItem?) {
        // Long press has no action in the chat list.
    }

    private fun setupViews() {
        initRecyclerView()
        observeConversations()
        loadInitialConversations()
        setupRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList(list: List<ConversationItem>) {
        Logger.debug(tag, "refreshList, chatList=$list")
        // The first non-empty list after an empty snapshot is bound wholesale instead of being
        // diffed against nothing; later lists are diffed with move detection on.
        if (chatList.isEmpty() && list.isNotEmpty()) {
            adapter.updateData(list)
            adapter.notifyDataSetChanged()
        } else {
            adapter.updateData(list)
            // updateData runs first so flatList holds the new rows while chatList still holds the
            // old ones, giving the diff both sides.
            val result = DiffUtil.calculateDiff(ChatDiffUtil(chatList, adapter.flatList), true)
            result.dispatchUpdatesTo(adapter)
        }
        // The snapshot is taken after dispatch, so the next emission is diffed against what is now
        // displayed.
        chatList = adapter.flatList
        updateEmptyState()
    }

    private fun loadInitialConversations() {
        viewModel.loadConversationList(20)
    }

    private fun observeConversations() {
        // Every emission, including reloads from refresh or load more, hides the footer and
        // finishes the swipe refresh.
        viewModel.conversations.observe(activity) { conversation ->
            refreshList(conversation)
            loadMoreHelper.hideLoadMoreViews()
            binding.refreshLayout.finishRefresh(1000, true)
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /**
     * Conversations match by conversationId; any other pairing is a different item. Only
     * conversations can keep the same contents, compared with equals.
     */
    private class ChatDiffUtil(
        private val oldItems: List<Any>,
        private val newItems: List<Any>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return if (oldItem is ConversationItem && newItem is ConversationItem) {
                oldItem.conversationId == newItem.conversationId
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return if (oldItem is ConversationItem && newItem is ConversationItem) {
                return oldItem == newItem
            } else {
                false
            }
        }
    }

    private class ChatListAdapter(
        impressionObserver: RecyclerViewImpressionObserver,
    ) :
        ImpressionChatListAdapter(impressionObserver) {
        override fun createItemView(parent: ViewGroup): View = ChatListItemView(parent.context)
        /**
         * Stable ids come from the conversation id; the !! requires getItem to return a
         * conversation at every position it is called with.
         */
        override fun getRealItemId(position: Int): Long {
            val item = getItem(position)
            return item!!.conversationId
        }

        override fun getItemId(position: Int): Long {
            return -1L
        }
    }
}
