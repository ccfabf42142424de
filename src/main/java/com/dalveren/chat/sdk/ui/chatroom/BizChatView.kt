/*
 * Hosts a business chat room. It injects its collaborators from the hosting context, builds the
 * reversed message list, the title area and the input section, then has BizChatPresenter open the
 * conversation and load its ChatInfo. The presenter calls back through setChatInfo,
 * updateMessages/onNewMessages, onSearchResult and the input-state methods. Each ChatInfo update
 * re-derives the header, the action bar menu and the visible input section. Scrolling uses one
 * pending ScrollRequest, which setScrollRequest or scrollToBottom stores and
 * refreshScrollSelection consumes once the target message is in the adapter. Search mode lives in
 * the presenter and is mirrored here in the action bar, a lazily inflated navigation bar and the
 * input sections.
 */
package com.dalveren.chat.sdk.ui.chatroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.chat.sdk.CallProvider
import com.dalveren.chat.sdk.ChatActionListener
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ChatSdkConfig
import com.dalveren.app.R
import com.dalveren.protocol.action.ChatBizID
import com.dalveren.chat.sdk.databinding.ChatSdkBizChatViewLayoutBinding
import com.dalveren.chat.sdk.di.BizChatComponent
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.domain.ShortcutValidator
import com.dalveren.chat.sdk.domain.model.BizChatInfo
import com.dalveren.chat.sdk.domain.model.ChatInfo
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.stickybanner.model.OrderBannerData
import com.dalveren.chat.sdk.stickybanner.model.StickyBannerInfo
import com.dalveren.chat.sdk.ui.helper.ChatHelper
import com.dalveren.chat.sdk.ui.base.PresenterHost
import com.dalveren.chat.sdk.ui.chatroom.cell.utils.AvatarUrlUtils
import com.dalveren.chat.sdk.ui.chatroom.minichat.ChatUserInfoCallback
import com.dalveren.chat.sdk.ui.chatroom.model.ShortcutItem
import com.dalveren.chat.sdk.ui.chatroom.sdk.ScrollConfig
import com.dalveren.chat.sdk.ui.chatroom.sdk.ScrollRequest
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.ChatLayoutManager
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.RecyclerTypeAdapter
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.RecyclerViewLoadMore2WaysHelper
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.ScrollOffsetHelper
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.SmoothScrollerFactory
import com.dalveren.chat.sdk.ui.chatroom.view.stickybanner.BizChatStickyBannerView
import com.dalveren.chat.sdk.ui.common.ActionBarItems
import com.dalveren.chat.sdk.ui.common.AvatarView
import com.dalveren.chat.sdk.ui.common.ChatActionBar
import com.dalveren.chat.sdk.ui.common.ChatSearchNavigationView
import com.dalveren.chat.sdk.ui.common.ChatSearchView
import com.dalveren.chat.sdk.ui.common.KeyboardPane
import com.dalveren.chat.sdk.ui.common.ProgressView
import com.dalveren.chat.sdk.ui.helper.ChatToastHelper
import com.dalveren.chat.sdk.ui.helper.ToastHelper
import com.dalveren.chat.sdk.ui.image.ImageBrowserActivity
import com.dalveren.chat.sdk.ui.image.MediaData
import com.dalveren.chat.sdk.ui.tracker.ChatImpressionTracker
import com.dalveren.chat.sdk.ui.util.ChatErrorReporter
import com.dalveren.chat.sdk.ui.util.ChatRecyclerViewUtils
import com.dalveren.chat.sdk.ui.util.ChatStringProvider
import com.dalveren.chat.sdk.ui.util.DebugFlags
import com.dalveren.chat.sdk.ui.util.DimenConverter
import com.dalveren.chat.sdk.ui.util.ImeFeatureFlags
import com.dalveren.chat.sdk.ui.util.InputMethodUtil
import com.dalveren.chat.sdk.ui.util.LayoutUtils
import com.dalveren.chat.sdk.ui.util.MessageDiffUtils
import com.dalveren.chat.sdk.ui.util.ResourceUtil
import com.dalveren.plugins.chatinterface.bizchat.chatroom.ChatInputState
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

/**
 * Built in code only. The Context must be a ComponentProvider whose component is a ChatComponent,
 * or the cast in init fails. Implements KeyboardPane.KeyboardCallback so the keyboard panel can
 * report keyboard show and hide once setupKeyboardPane registers this view.
 */
@SuppressLint("ViewConstructor")
class BizChatView(
    context: Context,
    val bizId: Int,
    val convId: Long,
    val orderId: String?,
    private val entryMode: Int,
    referModule: String?,
    marker: BaseBizChatActivity.BizChatMarker?,
) : FrameLayout(context), KeyboardPane.KeyboardCallback {

    @Inject
    lateinit var mScope: PresenterHost

    /**
     * Receives this view through setModel and serves as the load-more listener, the shortcut
     * listener and the search backend. It also owns the search-mode flag and the retry id list.
     */
    @Inject
    lateinit var mPresenter: BizChatPresenter

    @Inject
    lateinit var mProgress: ProgressView

    @Inject
    lateinit var mActionBar: ChatActionBar

    @Inject
    lateinit var mActivity: Activity

    @Inject
    lateinit var mChatSdkConfig: ChatSdkConfig

    @Inject
    lateinit var mCallProvider: CallProvider

    /**
     * The three list fields are set only in setupRecyclerView, which init calls before any method
     * that touches them.
     */
    lateinit var mAdapter: RecyclerTypeAdapter<ChatMessage>

    lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Handles load-more at both ends of the list and converts adapter indexes to scroll positions
     * through nextPosition.
     */
    lateinit var mChatHelper: RecyclerViewLoadMore2WaysHelper

    /**
     * Last ChatInfo passed to setChatInfo; null until then. Readers treat null as an empty name,
     * no call id and a writable chat.
     */
    private var chatInfo: ChatInfo? = null
    private var chatUserInfoCallback: ChatUserInfoCallback? = null
    /**
     * Read by addCallButton and startOrShowInAppCall. While false, no in-app call icon is added,
     * and starting an in-app call shows the not-available error.
     */
    private var inAppCallEnabled = false
    /**
     * Created only when the activity is a LifecycleOwner and impression tracking is enabled;
     * otherwise it stays null.
     */
    private var impressionTracker: ChatImpressionTracker? = null
    /**
     * Inflated from the ViewStub the first time search mode starts. It is then reused and only
     * hidden afterwards.
     */
    private var searchNavigationView: ChatSearchNavigationView? = null
    /**
     * The single pending scroll. refreshScrollSelection executes it once the target message exists
     * in the adapter, then resets it to NONE.
     */
    private var scrollRequest: ScrollRequest = ScrollRequest.NONE
    /**
     * Snapshot of the list most recently given to the adapter. updateMessages diffs against it,
     * and markMessagesRead indexes into it by adapter position.
     */
    private var messages: List<ChatMessage> = ArrayList()

    /**
     * Inflated with this view as parent, so the layout is attached during construction and every
     * binding child exists before init runs.
     */
    private val binding: ChatSdkBizChatViewLayoutBinding =
        ChatSdkBizChatViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Gaining window focus lets the keyboard panel show the keyboard again. Losing it dismisses
     * the keyboard, blocks further show requests and hides the panels.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus: Boolean ->
        setKeyboardIgnored(hasFocus)
    }
    /**
     * Holds a PendingAction value until the next ChatInfo arrives. initStartCallState sets it from
     * entryMode, and handlePendingAction clears it.
     */
    private var pendingActionType: Int = BaseBizChatActivity.StartMode.NONE.value
    /**
     * Message ids already passed to markRead during this view's life, so each id is reported at
     * most once.
     */
    private val reportedMessageIds = HashSet<Long>()

    /**
     * Recomputed on every read. SPX logistics chats in region SG or MY get the SG/MY driver label;
     * every other case gets the generic driver label.
     */
    private val driverTag: String
        get() {
            val region = ChatSdk.config().region()
            return if (bizId == ChatBizID.CHAT_BIZ_ID_SPX_LOGISTICS_CHAT.value &&
                (region == "SG" || region == "MY")
            ) {
                ResourceUtil.getString(R.string.chat_sdk_driver_tag_sg_my)
            } else {
                ResourceUtil.getString(R.string.chat_sdk_driver_tag)
            }
        }

    /**
     * Order matters. Injection must run before any lateinit field is read, and setupRecyclerView
     * before anything uses the adapter or helper. The title layout must be set up before
     * refreshHeader, because setTitleSubtitle writes into the last child that the layout setup
     * adds to the heading container.
     */
    init {
        ((context as ComponentProvider).component as BizChatComponent).inject(this)
        mScope.bindPresenter(mPresenter)
        mPresenter.attachModel(this)
        binding.root.setBackgroundResource(R.color.chat_room_background)
        binding.sendView.setParentView(binding.relativeContainer)

        if (mChatSdkConfig.isFeatureEnabled()) {
            mPresenter.setBizChatId(bizId)
        }
        // Runs before ChatInfo is requested, so a pending call from entryMode is already in place
        // when the first setChatInfo arrives.
        initStartCallState()

        setupRecyclerView()

        initCallProvider(bizId)
        setReadOnlyText(bizId)
        // Biz-chat rooms and the three listed biz ids get the plain 12sp tag with no preset text.
        // Every other biz id gets the styled tag pre-filled with driverTag.
        if (
            mPresenter.isChatRoomEnabled() ||
            bizId == ChatBizID.CHAT_BIZ_ID_SPX_LOGISTICS_CHAT.value ||
            bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_DRIVER_CHAT.value ||
            bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT.value
        ) {
            setupTitleLayoutNoWidth()
        } else {
            setupTitleLayout()
        }
        bindActionBarListeners()
        // Runs before any ChatInfo exists, so the header starts with empty or generic titles and
        // the default avatar.
        refreshHeader()
        // Conversation identifiers, including orderId and referModule, are handed over before
        // ChatInfo is requested.
        mPresenter.initConversation(bizId, convId, orderId, referModule)
        mPresenter.refreshChatInfo()

        setupSearchButtons()

        // Paired with the removal in onDetachedFromWindow.
        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    }

    fun setChatUserInfoUpdateCallback(callback: ChatUserInfoCallback) {
        chatUserInfoCallback = callback
    }

    fun setLoadNewerMessageEnabled(enabled: Boolean) {
        mChatHelper.setHeaderLoadMoreEnabled(enabled)
    }

    fun resetLoadMoreState() {
        mChatHelper.resetState()
    }

    fun setLoadOlderMessageEnabled(enabled: Boolean) {
        mChatHelper.setFooterLoadMoreEnabled(enabled)
    }

    /**
     * Applies a new ChatInfo in this order: header and action bar, then the input state, then any
     * pending call. For a deleted buyer-food-driver chat, the generic driver label and the
     * deleted-user subtitle are written after refreshHeader has run, so they replace whatever the
     * header set.
     */
    fun setChatInfo(chatInfo: ChatInfo) {
        this.chatInfo = chatInfo
        refreshHeader()
        applyInputState(chatInfo.chatInputState())
        if (chatInfo.isDeleted && bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_DRIVER_CHAT.value) {
            mActionBar.setTitle(ResourceUtil.getString(R.string.chat_sdk_driver_tag))
            val subtitle = ResourceUtil.getString(R.string.chat_sdk_label_deleted_user)
            setTitleSubtitle(subtitle, this.chatInfo?.isVerified ?: false)
        }
        // Runs last so a pending call sees the input state and menu built from this ChatInfo.
        handlePendingAction(chatInfo)
    }

    /**
     * Clears the pending value before acting, so a START_CALL entry triggers at most one call
     * attempt even if ChatInfo is delivered again. Any other pending value is simply cleared.
     */
    fun handlePendingAction(info: ChatInfo) {
        val pendingAction = pendingActionType
        val none = BaseBizChatActivity.StartMode.NONE
        if (pendingAction != none.value) {
            pendingActionType = none.value
            if (pendingAction == BaseBizChatActivity.StartMode.START_CALL.value) {
                startOrShowInAppCall(info)
            }
        }
    }

    /**
     * The action bar menu is rebuilt only when ChatInfo exists. In biz-chat mode, title and
     * subtitle come from the presenter's room info; while ChatInfo is null they fall back to empty
     * strings and no verified icon. Otherwise updateTitles derives them from the biz id and
     * partner name. The avatar is always refreshed, and a null ChatInfo yields the default avatar.
     */
    fun refreshHeader() {
        val info = chatInfo

        if (info != null) {
            updateActionBar()
        }
        if (mPresenter.isChatRoomEnabled()) {
            val roomInfo = info?.let { BizChatPresenter.toRoomInfo(it) }
            val bizChatInfo = roomInfo?.let { mPresenter.getChatRoomAction(it) }
            val title = bizChatInfo?.title ?: ""
            mActionBar.setTitle(title)
            chatUserInfoCallback?.setTitle(title)

            val subtitle = bizChatInfo?.subtitle ?: ""
            setTitleSubtitle(
                subtitle,
                roomInfo?.isVerified ?: false,
            )
        } else {
            updateTitles()
        }
        setAvatar(info?.avatarUrl.orEmpty())
    }

    /**
     * Makes the heading container wrap its content, lets the title take the remaining weight, and
     * appends a small grey 10sp tag TextView with a padded background, pre-filled with driverTag.
     * That tag becomes the heading's last child, which setTitleSubtitle later rewrites.
     */
    fun setupTitleLayout() {
        val headingContainer = mActionBar.getTitleHeadingContainer()
        val titleTextView = mActionBar.getTitleText()
        val headingLp = headingContainer.getLayoutParams()
        headingLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        headingContainer.setLayoutParams(headingLp)

        val titleLp = titleTextView.getLayoutParams() as? LinearLayout.LayoutParams
        titleLp?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.weight = 1f
        }
        titleTextView.setLayoutParams(titleLp)

        val tag = TextView(getContext())
        tag.setTextSize(10f)
        tag.setTextColor(ResourceUtil.getColor(R.color.tag_text_gray))
        tag.setBackgroundResource(R.drawable.chat_sdk_tag_bg)
        tag.setPadding(
            DimenConverter.getInstance().dpToPx(4),
            DimenConverter.getInstance().dpToPx(2),
            DimenConverter.getInstance().dpToPx(4),
            DimenConverter.getInstance().dpToPx(2),
        )
        tag.setText(driverTag)
        val tagLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Both the left and the start margin are set, so the 4dp gap holds in left-to-right and
        // right-to-left layouts.
        tagLp.leftMargin = DimenConverter.getInstance().dpToPx(4)
        tagLp.setMarginStart(DimenConverter.getInstance().dpToPx(4))
        tagLp.gravity = Gravity.CENTER_VERTICAL
        headingContainer.addView(tag, tagLp)
    }

    /**
     * Same heading setup as setupTitleLayout, but the title is vertically centred and the appended
     * TextView is 12sp, unstyled and empty. Its text comes only from setTitleSubtitle.
     */
    fun setupTitleLayoutNoWidth() {
        val headingContainer = mActionBar.getTitleHeadingContainer()
        val titleTextView = mActionBar.getTitleText()
        val headingLp = headingContainer.getLayoutParams()
        headingLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        headingContainer.setLayoutParams(headingLp)

        val titleLp = titleTextView.getLayoutParams() as? LinearLayout.LayoutParams
        titleLp?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.weight = 1f
            it.gravity = Gravity.CENTER_VERTICAL
        }
        titleTextView.setLayoutParams(titleLp)

        val tag = TextView(getContext())
        tag.setTextSize(12f)
        tag.setTextColor(ResourceUtil.getColor(R.color.tag_text_gray))
        val tagLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        tagLp.leftMargin = DimenConverter.getInstance().dpToPx(4)
        tagLp.setMarginStart(DimenConverter.getInstance().dpToPx(4))
        tagLp.gravity = Gravity.CENTER_VERTICAL
        headingContainer.addView(tag, tagLp)
    }

    /**
     * Inflates the avatar into the title container on first use only; later calls find it by id,
     * so repeated header refreshes never add a second avatar. On that first inflation, if the
     * title text container sits in a RelativeLayout, it is moved to the right/end of the avatar
     * container and padded with the action bar spacing.
     */
    private fun setAvatar(avatarUrl: String) {
        var url = avatarUrl
        val titleContainer = mActionBar.getTitleContainer()
        var avatarView: AvatarView? = titleContainer.findViewById(R.id.chat_action_bar_avatar)
        if (avatarView == null) {
            LayoutInflater.from(getContext()).inflate(
                R.layout.chat_sdk_chat_action_bar_avatar_layout,
                titleContainer,
            )
            val inflatedAvatar: AvatarView = titleContainer.findViewById(R.id.chat_action_bar_avatar)
            avatarView = inflatedAvatar
            val titleTextContainer = mActionBar.getTitleTextContainer()
            val layoutParams = titleTextContainer.getLayoutParams()
            if (layoutParams is RelativeLayout.LayoutParams) {
                val lp = layoutParams
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.chat_action_bar_avatar_container)
                lp.addRule(RelativeLayout.END_OF, R.id.chat_action_bar_avatar_container)
                titleTextContainer.setLayoutParams(layoutParams)
                val z = resources.getDimensionPixelSize(R.dimen.chat_action_bar_content_spacing)
                val m = resources.getDimensionPixelSize(R.dimen.chat_action_bar_menu_spacing_end)
                titleTextContainer.setPadding(z, 0, m, 0)
            }
        }
        // A non-empty value that does not start with http is treated as a key and expanded by
        // AvatarUrlUtils.buildAvatarUrl. An empty value shows the default shop avatar and removes
        // any earlier click listener.
        if (url.isNotEmpty()) {
            if (!url.startsWith("http")) {
                url = AvatarUrlUtils.buildAvatarUrl(url = url)
            }
            avatarView.setAvatar(url)
            // A click opens the image browser on the resolved URL. When browsing is off the
            // listener is cleared, so a handler set by an earlier refresh does not linger.
            if (ChatSdk.config().isAvatarBrowsable(bizId)) {
                val browsedUrl = url
                avatarView.setOnClickListener {
                    ImageBrowserActivity.start(
                        context as Activity,
                        listOf(MediaData.fromUrl(browsedUrl)),
                        true,
                    )
                }
            } else {
                avatarView.setOnClickListener(null)
            }
        } else {
            avatarView.setAvatar(R.drawable.default_shop_avatar)
            avatarView.setOnClickListener(null)
        }
    }

    /**
     * Writes into whatever view is the heading container's last child, normally the tag added by
     * setupTitleLayout or setupTitleLayoutNoWidth; if that child is not a TextView, nothing
     * changes. The verified icon goes at the end with 4dp padding, and passing false removes it.
     */
    fun setTitleSubtitle(
        subtitle: String,
        showVerifyIcon: Boolean,
    ) {
        val view = mActionBar.getTitleHeadingContainer().getChildAt(
            mActionBar.getTitleHeadingContainer().getChildCount() - 1,
        )
        if (view is TextView) {
            view.setText(subtitle)
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (showVerifyIcon) R.drawable.ic_verified else 0,
                0,
            )
            view.setCompoundDrawablePadding(DimenConverter.getInstance().dpToPx(4))
        }
    }

    /**
     * Only the merchant chat gets the provider's text. applyHiddenInputState later replaces this
     * text with the input state's own text when the input is hidden.
     */
    fun setReadOnlyText(id: Int) {
        val text: String =
            when (id) {
                ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT.value -> {
                    ChatStringProvider.getMerchantReadOnlyText()
                }
                else -> ResourceUtil.getString(R.string.chat_sdk_input_hidden)
            }
        binding.subtitleText.setText(text)
    }

    /**
     * Example: a driver chat with partner name X gets title driverTag and subtitle "~ X"; with an
     * empty name the subtitle is empty. Merchant chats that are not customer chats show the
     * merchant label as title and the partner name as subtitle. Customer chats and all other biz
     * ids show only the partner name as title.
     */
    fun updateTitles() {
        val driverTag: String = this.driverTag
        val partnerName = chatInfo?.name ?: ""
        var subTitle = ""
        if (
            bizId == ChatBizID.CHAT_BIZ_ID_SPX_LOGISTICS_CHAT.value ||
            bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_DRIVER_CHAT.value
        ) {
            mActionBar.setTitle(driverTag)
            subTitle = if (partnerName.isNotEmpty()) "~ $partnerName" else ""

            setTitleSubtitle(
                subTitle,
                chatInfo?.isVerified ?: false,
            )
        } else if (bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT.value) {
            // The comparison with false is also false when chatInfo is null, so a missing ChatInfo
            // takes the else branch and shows an empty title.
            if (chatInfo?.isCustomerChat == false) {
                val sellerTag: String = ChatStringProvider.getMerchantLabel()
                mActionBar.setTitle(sellerTag)
                subTitle = partnerName
                setTitleSubtitle(
                    subTitle,
                    chatInfo?.isVerified ?: false,
                )
            } else {
                mActionBar.setTitle(partnerName)
            }
        } else {
            mActionBar.setTitle(partnerName)
        }

        // The callback's title follows the mini-chat rule, separately from the action bar.
        // Mini-chat ids report driverTag plus the "~ name" subtitle; other ids report the partner
        // name alone.
        if (isMiniChatBizId(bizId)) {
            chatUserInfoCallback?.setTitle(driverTag)
            chatUserInfoCallback?.setSubtitle(if (partnerName.isNotEmpty()) "~ $partnerName" else "")
        } else {
            chatUserInfoCallback?.setTitle(partnerName)
        }
    }

    /**
     * Returns false when the presenter's biz-chat room state forbids calls, or for merchant chats.
     * Otherwise it returns true only with a non-blank call id and a writable chat. hasCallId is
     * false for a null info, so the !! below is only reached with info present.
     */
    fun canShowCall(info: ChatInfo?): Boolean {
        if (mPresenter.isChatRoomEnabled() && !mPresenter.getChatRoomConfig().canCall()) {
            return false
        }
        if (bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT.value) {
            return false
        }
        val hasCallId = !info?.callId.isNullOrBlank()
        return hasCallId && info!!.chatInputState().type == ChatInputState.Type.NOT_READ_ONLY
    }

    /**
     * The in-app icon takes precedence over the plain call icon. The plain icon is suppressed when
     * inAppCall is true, which the disabled and hidden input states pass in through
     * updateActionBar.
     */
    fun addCallButton(inAppCall: Boolean) {
        val info = chatInfo
        if (inAppCallEnabled) {
            mActionBar.addMenuItem(
                ChatActionBar.Item.Icon("CHAT_SDK_IN_APP_CALL", R.drawable.ic_call),
            )
        } else if (!inAppCall && canShowCall(info)) {
            mActionBar.addMenuItem(
                ChatActionBar.Item.Icon("CHAT_SDK_CALL", R.drawable.ic_call),
            )
        }
    }

    fun addDebugButton() {
        if (!DebugFlags.isDebugEnabled()) {
            return
        }
        mActionBar.addMenuItem(
            ChatActionBar.Item.Icon("CHAT_SDK_DEBUG", R.drawable.ic_debug),
        )
    }

    /**
     * Adds the overflow menu only when it would have at least one entry. Search is the only
     * possible entry, so a missing ChatInfo, a deleted chat, or search disabled for this biz id
     * leaves no overflow button.
     */
    fun addSearchMenuItem() {
        val info = chatInfo ?: return
        if (info.isDeleted) {
            return
        }
        val subItems = ArrayList<ActionBarItems.Item>()
        if (ChatSdk.config().isSearchEnabled(bizId)) {
            val searchLabel = ResourceUtil.getString(R.string.chat_sdk_label_search)
            subItems.add(ActionBarItems.Item("CHAT_SDK_SEARCH", searchLabel, R.drawable.ic_search))
        }
        if (subItems.isEmpty()) {
            return
        }
        mActionBar.addMenuItem(
            ChatActionBar.Item.Menu("CHAT_SDK_MORE", R.drawable.ic_more, subItems),
        )
    }

    /**
     * Rebuilds the menu from scratch in a fixed order: the call icon, the host activity's own
     * items if it implements ChatActionListener, the overflow menu, then debug. Clearing first
     * keeps repeated calls from stacking duplicate icons.
     */
    fun updateActionBar(inAppCall: Boolean = false) {
        mActionBar.clearActionItems()
        addCallButton(inAppCall = inAppCall)
        val actionItems = (mActivity as? ChatActionListener)?.getActionItems()
        if (actionItems != null) {
            for (item in actionItems) {
                mActionBar.addMenuItem(item)
            }
        }
        addSearchMenuItem()

        addDebugButton()
    }

    fun initStartCallState() {
        // entry mode 1 opens the chat with a call pending
        if (entryMode == 1) {
            pendingActionType = BaseBizChatActivity.StartMode.START_CALL.value
        }
    }

    /**
     * Action keys go to onActionClicked. The only drop-down key handled is CHAT_SDK_SEARCH, which
     * enters search mode. Submitted queries go straight to the presenter.
     */
    fun bindActionBarListeners() {
        mActionBar.setActionClickListener(
            object : ChatActionBar.ActionClickListener {
                override fun onActionClick(actionKey: String) {
                    this@BizChatView.onActionClicked(actionKey)
                }
            },
        )
        mActionBar.setDropDownItemClickListener(
            object : ChatActionBar.DropDownClickListener {
                override fun onDropDownClick(
                    actionKey: String,
                    dropDownKey: String,
                ) {
                    if (dropDownKey == "CHAT_SDK_SEARCH") {
                        setSearchMode(true)
                    }
                }
            },
        )
        mActionBar.setSearchListener(
            object : ChatSearchView.SearchListener {
                override fun onQuerySubmitted(query: String) {
                    mPresenter.searchMessage(query)
                }
            },
        )
    }

    /**
     * Shows the not-available error unless in-app calling is enabled and the presenter allows a
     * call for this chat's read-only state. A non-null call from the presenter shows the progress
     * view. Any Throwable is logged and reported rather than propagated, so a failed call does not
     * crash the chat.
     */
    fun startOrShowInAppCall(info: ChatInfo) {
        try {
            ChatErrorReporter.logInfo("[BizChatView] startOrShowOngoingInAppCall $info")
            val canStart = inAppCallEnabled && mPresenter.canStartInAppCall(isReadOnlyChat(info))
            if (!canStart) {
                val msg = ResourceUtil.getString(R.string.chat_sdk_call_not_available)
                showError(msg)
                return
            }
            val call = mPresenter.createCallRequest(info as? BizChatInfo, convId, orderId)
            if (call != null) {
                mProgress.show()
                ChatErrorReporter.logInfo("[BizChatView] hostActivityCallProvider?.startOrShowOngoingCall")
            }
        } catch (t: Throwable) {
            ChatErrorReporter.logError(t)
            ChatErrorReporter.report(t)
        }
    }

    /**
     * Does nothing when info or its call id is null or blank; otherwise the call navigator opens
     * the call from the host activity.
     */
    fun openCallOrChat(info: ChatInfo?) {
        val callId: String = info?.callId ?: return
        if (callId.isNotBlank()) {
            ChatSdk.callNavigator().openCall(
                mActivity,
                callId,
            )
        }
    }

    /**
     * Keys match those registered by addCallButton and addDebugButton. Any other key, including
     * the host's own items, is forwarded to the activity when it implements ChatActionListener.
     */
    fun onActionClicked(actionKey: String) {
        when (actionKey) {
            "CHAT_SDK_CALL" -> {
                openCallOrChat(chatInfo)
            }
            "CHAT_SDK_IN_APP_CALL" -> {
                // The page is tracked before the call is attempted, so tracking fires even when
                // the call turns out to be unavailable.
                chatInfo?.let {
                    mPresenter.trackPage(mPresenter.getTrackingSource(), convId, it.userId)
                    startOrShowInAppCall(it)
                }
            }
            "CHAT_SDK_DEBUG" -> {
                mPresenter.showDebugChatInfo()
            }
            else -> {
                (mActivity as? ChatActionListener)?.onActionSelected(actionKey)
            }
        }
    }

    /**
     * Reverse layout puts adapter position 0 at the bottom, which is why scrolling to the latest
     * message targets position 0. The item animator is removed, so DiffUtil updates apply without
     * animation.
     */
    fun setupRecyclerView() {
        val manager: LinearLayoutManager = ChatLayoutManager(context)
        manager.setReverseLayout(true)
        mLayoutManager = manager
        binding.chatRecyclerView.setLayoutManager(mLayoutManager)

        val impressionEnabled = mChatSdkConfig.isImpressionTrackingEnabled()
        val options = ChatAdapterOptions(impressionEnabled)
        mAdapter = ChatAdapter(options)
        binding.chatRecyclerView.setAdapter(mAdapter)
        binding.chatRecyclerView.setItemAnimator(null)

        ChatRecyclerViewUtils.inject(binding.chatRecyclerView)
        binding.chatRecyclerView.addItemDecoration(ChatRowSpacingDecoration())

        mChatHelper = RecyclerViewLoadMore2WaysHelper(binding.chatRecyclerView, mAdapter)
        mChatHelper.setLoadMoreListener(mPresenter)
        mChatHelper.setScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    // When scrolling stops or the user starts dragging, reaching position 0 hides
                    // the notice text, and the messages now visible are reported as read.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                        newState == RecyclerView.SCROLL_STATE_DRAGGING
                    ) {
                        val first = mLayoutManager.findFirstVisibleItemPosition()
                        if (first == 0) {
                            hideNoticeView()
                        }
                        markMessagesRead()
                    }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    scheduleScrollCheck()
                }
            },
        )

        // keeps the list's bottom padding equal to the height of the input area
        binding.frameContainer.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                // Starts at 0, so a first layout with zero height leaves the padding untouched.
                // The padding is rewritten only when the height actually changes.
                var lastHeight: Int = 0

                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    val height = bottom - top
                    if (height != lastHeight) {
                        binding.chatRecyclerView.setPadding(
                            binding.chatRecyclerView.getPaddingLeft(),
                            binding.chatRecyclerView.getPaddingTop(),
                            binding.chatRecyclerView.getPaddingRight(),
                            binding.frameContainer.getHeight(),
                        )
                        lastHeight = height
                    }
                }
            },
        )

        val lifecycleOwner = mActivity as? LifecycleOwner
        if (lifecycleOwner != null && mChatSdkConfig.isImpressionTrackingEnabled()) {
            impressionTracker = ChatImpressionTracker(
                lifecycleOwner,
                binding.chatRecyclerView,
                mAdapter,
                mPresenter.getTrackingSource(),
            )
        }
    }

    /**
     * The presenter applies translation state to a copy first. The adapter then gets the new list,
     * and a DiffUtil result is dispatched from the previous snapshot to the target list, which
     * prepareSelection may have changed for selectLast. Each list is a fresh ArrayList, so later
     * changes to newMessages or the adapter's list do not alter the snapshot kept in messages.
     */
    fun updateMessages(
        newMessages: List<ChatMessage>,
        selectLast: Boolean,
    ) {
        val updated = newMessages.toMutableList()
        mPresenter.applyTranslationState(updated)
        val old: ArrayList<ChatMessage> = ArrayList(messages)
        val targetList: ArrayList<ChatMessage> = ArrayList(updated)
        MessageDiffUtils.prepareSelection(selectLast, old, targetList)
        mAdapter.items = ArrayList(updated)
        val diff = ChatMessgeDiff(old, targetList)
        // false turns off move detection, so a reordered message shows up as a removal plus an
        // insertion.
        val result = DiffUtil.calculateDiff(diff, false)
        result.dispatchUpdatesTo(mAdapter)
        messages = ArrayList(updated)
    }

    /**
     * After the list update, each retry id found among the incoming messages gets a reply hint and
     * is collected. Removal happens after the loops, so the presenter's list is not changed while
     * it is being iterated. The pending scroll is then tried against the new list, and visible
     * messages are reported as read.
     */
    fun onNewMessages(incoming: List<ChatMessage>) {
        updateMessages(incoming, false)
        val handled: MutableList<Long?> = ArrayList()
        if (mPresenter.retryIds.isNotEmpty()) {
            for (id in mPresenter.retryIds) {
                for (message in incoming) {
                    // Null retry ids never match any message.
                    if (id == null || message.messageId != id) {
                        continue
                    }
                    updateReplyHint(message)
                    handled.add(id)
                }
            }
        }
        for (id in handled) {
            mPresenter.retryIds.remove(id)
        }
        refreshScrollSelection()
        markMessagesRead()
    }

    /**
     * Maps visible adapter positions to messages, skipping positions outside the current snapshot,
     * and reports only ids not reported before. Ids enter reportedMessageIds before markRead runs,
     * so if markRead throws, those ids are not reported again.
     */
    fun markMessagesRead() {
        try {
            val positions = ImeFeatureFlags.visibleItemPositions(binding.chatRecyclerView)
            val newIds = ArrayList<Long>()
            for (i in positions) {
                if (i < 0 || i >= messages.size) {
                    continue
                }
                val message = messages[i]
                val id = message.messageId
                if (!reportedMessageIds.contains(id)) {
                    reportedMessageIds.add(id)
                    newIds.add(id)
                }
            }

            if (newIds.isNotEmpty()) {
                mPresenter.markAsRead()
            }
        } catch (e: Exception) {
            // reporting seen messages is best effort
        }
    }

    /**
     * Needs a current user; without one, nothing happens. When the list is scrolled away from
     * position 0, formatText is formatted with the sender name into the notice text. The sender is
     * the user for their own messages and the partner otherwise, with the default user name as
     * fallback. A bad format string shows the no-message text instead. At position 0, a smooth
     * scroll to the latest message is requested.
     */
    fun updateReplyHint(message: ChatMessage) {
        val user = ChatSdk.currentUser() ?: return
        val senderName: String =
            if (message.senderId == user.userId) {
                user.userName ?: ResourceUtil.getString(R.string.chat_sdk_default_user_name)
            } else {
                chatInfo?.name ?: ResourceUtil.getString(R.string.chat_sdk_default_user_name)
            }

        val firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition > 0) {
            try {
                binding.titleText.setText(
                    String.format(Locale.getDefault(), message.formatText ?: "", senderName),
                )
            } catch (e: Exception) {
                binding.titleText.setText(R.string.chat_sdk_no_message)
                ChatErrorReporter.logError(e)
            }
            binding.titleText.setVisibility(VISIBLE)
        } else {
            // This only stores a request for id 0. onNewMessages carries it out right afterwards
            // through refreshScrollSelection.
            scrollToBottom(true, true)
        }
    }

    /**
     * Jumps to position 0 when the presenter reports newer messages; otherwise asks the presenter
     * to fetch around id 0. The notice text is hidden in both cases.
     */
    fun scrollToLatest() {
        if (mPresenter.hasReachedNewest()) {
            binding.chatRecyclerView.scrollToPosition(0)
            scheduleScrollCheck()
        } else {
            mPresenter.fetchAroundMessage(0L)
        }
        hideNoticeView()
    }

    /**
     * Stores a request for id 0, which refreshScrollSelection treats as the latest message.
     * Passing false cancels any pending request instead.
     */
    fun scrollToBottom(
        scrollToEnd: Boolean,
        isSmooth: Boolean,
    ) {
        if (scrollToEnd) {
            setScrollRequest(0L, isSmooth, ScrollRequest.Style.NONE)
        } else {
            scrollRequest = ScrollRequest.NONE
        }
    }

    /**
     * Linear scan of the adapter's items that returns the first match, or -1 when the id is
     * absent.
     */
    fun indexOfMessage(messageId: Long): Int {
        var position = -1
        val items = mAdapter.items
        val n = items.size
        for (i in 0 until n) {
            val message = items[i]
            if (messageId == message.messageId) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * The content view is null when the host activity is not a BaseBizChatActivity.
     */
    fun setupKeyboardPane() {
        binding.keyboardPane.attach(
            this,
            binding.sendView.getEditText(),
            mActivity,
            (mActivity as? BaseBizChatActivity)?.contentView,
        )
        binding.keyboardPane.setKeyboardCallback(this)
    }

    fun setupCustomKeyboard() {
        binding.keyboardPane.setCustomKeyboardView(ChatCustomKeyboard(getContext()))
        binding.keyboardPane.show()
    }

    /**
     * Outside search mode, exactly one of isChatInputVisible and isInputHidden is true. In search
     * mode both are false, so the input and read-only sections both hide. A null ChatInfo counts
     * as not hidden.
     */
    fun isChatInputVisible(): Boolean {
        val hidden =
            chatInfo
                ?.chatInputState()
                ?.type == ChatInputState.Type.CHAT_INPUT_HIDDEN
        return !mPresenter.isSearchMode && !hidden
    }

    fun isInputHidden(): Boolean {
        val hidden =
            chatInfo
                ?.chatInputState()
                ?.type == ChatInputState.Type.CHAT_INPUT_HIDDEN
        return !mPresenter.isSearchMode && hidden
    }

    fun isReadOnlyChat(info: ChatInfo): Boolean =
        info.chatInputState().type != ChatInputState.Type.NOT_READ_ONLY

    /**
     * Deleted buyer-food-driver chats never show shortcuts. Otherwise shortcuts show outside
     * search mode unless the chat is read-only, and a null ChatInfo counts as writable.
     */
    fun shouldShowShortcut(): Boolean {
        if (chatInfo?.isDeleted == true && bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_DRIVER_CHAT.value) {
            return false
        }
        val readOnly = chatInfo?.let { isReadOnlyChat(it) } ?: false
        return !mPresenter.isSearchMode && !readOnly
    }

    /**
     * The list and listener are installed even when the container is hidden, so a later visibility
     * change shows current data. An invalid list or a disabled flag hides the container.
     */
    fun setShortcuts(
        enabled: Boolean,
        shortcuts: List<ShortcutItem>,
    ) {
        if (!enabled || !ShortcutValidator.isValid(shortcuts)) {
            binding.shortcutScroll.setVisibility(GONE)
        } else {
            binding.shortcutScroll.setVisibility(VISIBLE)
        }
        binding.shortcutView.setShortcutList(shortcuts)
        binding.shortcutView.setShortcutListener(mPresenter)
    }

    /**
     * Input types other than these three leave the UI as it is.
     */
    fun applyInputState(state: ChatInputState) {
        when (state.type) {
            ChatInputState.Type.CHAT_INPUT_HIDDEN -> applyHiddenInputState(state)
            ChatInputState.Type.CHAT_INPUT_DISABLED -> applyDisabledInputState(state)
            ChatInputState.Type.NOT_READ_ONLY -> applyReadOnlyEnabledState()
            else -> Unit
        }
    }

    fun applyReadOnlyEnabledState() {
        binding.shortcutScroll.setVisibility(if (shouldShowShortcut()) VISIBLE else GONE)
        binding.linearContainer.setVisibility(if (isChatInputVisible()) VISIBLE else GONE)
        binding.subtitleText.setVisibility(if (isInputHidden()) VISIBLE else GONE)
        binding.sendView.setInputEnabled(true)
        binding.sendView.setHint(ResourceUtil.getString(R.string.chat_sdk_input_hint))
        // Passing false allows the plain call icon again.
        updateActionBar(false)
    }

    /**
     * Dismisses the keyboard first, then shows the input disabled with the state's text as its
     * hint. Passing true to updateActionBar keeps the plain call icon off.
     */
    fun applyDisabledInputState(state: ChatInputState) {
        dismissKeyboardAndInput()
        binding.shortcutScroll.setVisibility(if (shouldShowShortcut()) VISIBLE else GONE)
        binding.linearContainer.setVisibility(if (isChatInputVisible()) VISIBLE else GONE)
        binding.subtitleText.setVisibility(if (isInputHidden()) VISIBLE else GONE)
        binding.sendView.setInputEnabled(false)
        binding.sendView.setHint(state.text)
        updateActionBar(true)
    }

    /**
     * Same as the disabled state, except the input stays enabled with an empty hint, and the
     * read-only section shows the state's text, replacing what setReadOnlyText set.
     */
    fun applyHiddenInputState(state: ChatInputState) {
        dismissKeyboardAndInput()
        binding.shortcutScroll.setVisibility(if (shouldShowShortcut()) VISIBLE else GONE)
        binding.linearContainer.setVisibility(if (isChatInputVisible()) VISIBLE else GONE)
        binding.subtitleText.setVisibility(if (isInputHidden()) VISIBLE else GONE)
        binding.sendView.setInputEnabled(true)
        binding.sendView.setHint("")
        updateActionBar(true)
        binding.subtitleText.setText(state.text)
    }

    /**
     * Does nothing when the mode is unchanged. The presenter's flag is updated first, because the
     * action bar, navigation and input-state methods that follow read isSearchMode.
     */
    fun setSearchMode(inSearch: Boolean) {
        if (inSearch == mPresenter.isSearchMode) {
            return
        }
        mPresenter.isSearchMode = inSearch
        updateActionBarForSearch(inSearch)
        updateSearchNavigation(inSearch)
        chatInfo?.let { applyInputState(it.chatInputState()) }
    }

    /**
     * Entering search clears the menu items; leaving restores the default bar and hides the
     * keyboard. The call icon is then looked up, in-app first, and hidden during search.
     */
    fun updateActionBarForSearch(inSearch: Boolean) {
        if (inSearch) {
            mActionBar.clearMenuItems()
        } else {
            mActionBar.resetToDefault()
            InputMethodUtil.hideKeyboard(context)
        }
        var item: View? = mActionBar.findMenuItem("CHAT_SDK_IN_APP_CALL")
        if (item == null) {
            item = mActionBar.findMenuItem("CHAT_SDK_CALL")
        }

        item?.setVisibility(if (inSearch) GONE else VISIBLE)
    }

    /**
     * The navigation view is inflated from the stub once, on first entry, and its listener
     * forwards paging and result selection to the presenter. The too-many-results notice is reset
     * on every switch, and the action button is rechecked.
     */
    fun updateSearchNavigation(inSearch: Boolean) {
        if (inSearch) {
            if (searchNavigationView == null) {
                searchNavigationView = binding.viewStub.inflate() as ChatSearchNavigationView
                searchNavigationView!!.searchNavigationListener =
                    object : ChatSearchNavigationView.SearchNavigationListener {
                        override fun onLoadMore() {
                            mPresenter.loadMoreSearchResult()
                        }

                        override fun onResultSelected(messageId: Long) {
                            mPresenter.onSearchResultChanged(messageId)
                        }
                    }
            }
            searchNavigationView!!.setVisibility(VISIBLE)
            searchNavigationView!!.hidePreview()
        } else {
            if (searchNavigationView != null) {
                searchNavigationView!!.setVisibility(GONE)
                searchNavigationView!!.hidePreview()
            }
        }
        binding.noticeView.setVisibility(GONE)
        scheduleScrollCheck()
    }

    /**
     * The flag is the window focus state passed by windowFocusListener. false also hides the input
     * panels through dismissKeyboardAndInput.
     */
    fun setKeyboardIgnored(enabled: Boolean) {
        if (enabled) {
            binding.keyboardPane.setIgnoreShowKeyboard(false)
        } else {
            binding.keyboardPane.dismissKeyboard(true)
            binding.keyboardPane.setIgnoreShowKeyboard(true)
            dismissKeyboardAndInput()
        }
    }

    /**
     * Results that arrive after search mode has ended are dropped. A total above 999 shows the
     * notice asking for more characters. The page and ids go to the navigation view if it has been
     * inflated.
     */
    fun onSearchResult(
        pageSize: Int,
        searchResultMessages: List<Long>,
        total: Int,
    ) {
        if (!mPresenter.isSearchMode) {
            return
        }
        binding.noticeView.setVisibility((if (total > 999) VISIBLE else GONE))
        searchNavigationView?.showSearchResults(pageSize, searchResultMessages.toMutableList(), total)
    }

    /**
     * Returns whether search mode was active, and leaves it if so.
     */
    fun exitSearchMode(): Boolean {
        val inSearch = mPresenter.isSearchMode
        if (inSearch) {
            setSearchMode(false)
        }
        return inSearch
    }

    fun setupSearchButtons() {
        binding.titleText.setOnClickListener { dismissSearchAndHide() }
        binding.actionButton.setOnClickListener { scrollToLatestOnClick() }
    }

    fun navigateToPath(path: List<String>) {
        mPresenter.sendImage(path)
    }

    /**
     * Defaults to center alignment. Id 0 means the latest message; any other id waits until that
     * message is in the adapter.
     */
    fun setScrollRequest(
        id: Long,
        isSmooth: Boolean,
        scrollStyle: ScrollRequest.Style,
    ) {
        scrollRequest = ScrollRequest.Target(id, isSmooth, scrollStyle, ScrollRequest.Alignment.Center)
    }

    fun setScrollRequest(
        id: Long,
        isSmooth: Boolean,
        scrollStyle: ScrollRequest.Style,
        alignment: ScrollRequest.Alignment,
    ) {
        scrollRequest = ScrollRequest.Target(id, isSmooth, scrollStyle, alignment)
    }

    fun setInputText(inputText: String) {
        binding.sendView.appendText(inputText)
        binding.sendView.appendText("")
        binding.keyboardPane.showSystemKeyboard()
    }

    /**
     * Id 0 scrolls to the latest message, smoothly or by a jump, and clears the request. A known
     * id first gets a jump close to the target when smooth, so the animation is short, then a
     * scroll to the message, and the request is cleared. An unknown id keeps the request for the
     * next call, which onNewMessages makes after each list update.
     */
    fun refreshScrollSelection() {
        val currentRequest = scrollRequest
        if (currentRequest is ScrollRequest.Target) {
            val id = currentRequest.messageId
            val style = currentRequest.style
            val alignment = currentRequest.alignment
            val isSmooth = currentRequest.isSmooth
            val index = indexOfMessage(id)
            if (id == 0L) {
                if (isSmooth) {
                    scrollToBottomSmooth()
                } else {
                    scrollToLatest()
                }
                hideNoticeView()
                scrollRequest = ScrollRequest.NONE
            } else if (index >= 0) {
                if (isSmooth) {
                    if (style === ScrollRequest.Style.FROM_LAST) {
                        // Example: with 50 items and a target at helper position 10, FROM_LAST
                        // jumps to min(15, 48) = 15 before the smooth scroll. FROM_FIRST with
                        // position 3 jumps to max(-2, 1) = 1.
                        val pos = mAdapter.itemCount - 2
                        binding.chatRecyclerView.scrollToPosition(
                            (mChatHelper.nextPosition(index) + 5).coerceAtMost(pos),
                        )
                    } else if (style === ScrollRequest.Style.FROM_FIRST) {
                        binding.chatRecyclerView.scrollToPosition(
                            (mChatHelper.nextPosition(index) - 5).coerceAtLeast(1),
                        )
                    }
                }
                scrollToMessage(id, alignment, isSmooth)
                scrollRequest = ScrollRequest.NONE
            }
        }
        scheduleScrollCheck()
    }

    /**
     * These four click hooks only forward to the host when it is a BaseBizChatActivity, each
     * calling the host method shown; otherwise they do nothing.
     */
    fun onCallButtonClick() {
        (context as? BaseBizChatActivity)?.registerListener()
    }

    fun onVideoCallClick() {
        (context as? BaseBizChatActivity)?.onBeforeInit()
    }

    fun onOrderClick() {
        (context as? BaseBizChatActivity)?.onAfterInit()
    }

    fun onProfileClick() {
        (context as? BaseBizChatActivity)?.onDataReady()
    }

    /**
     * Returns 1 before the navigation view has been inflated.
     */
    fun getCurrentSearchIndex(): Int = searchNavigationView?.searchIndex ?: 1

    /**
     * Posting runs the scroll and the input refresh after the current message queue work. The
     * input refresh is skipped while the custom keyboard is showing.
     */
    override fun onKeyboardShown() {
        binding.chatRecyclerView.keyboardShown = true
        post {
            scrollToLatest()
            if (!binding.keyboardPane.isCustomKeyboardShowing()) {
                binding.sendView.onTextChanged()
            }
        }
    }

    fun resetKeyboardInput() {
        binding.sendView.onTextChanged()
        binding.keyboardPane.showSystemKeyboard()
    }

    override fun onKeyboardHidden() {
        binding.chatRecyclerView.keyboardShown = false
        post {
            binding.sendView.onTextChanged()
        }
    }

    /**
     * titleText doubles as the notice line that updateReplyHint fills.
     */
    fun hideNoticeView() {
        if (binding.titleText.visibility == VISIBLE) {
            binding.titleText.setVisibility(GONE)
        }
    }

    fun setMessagesAndScroll(messages: List<ChatMessage>) {
        updateMessages(messages, true)
    }

    /**
     * SPX logistics and buyer-food-driver also get the driver branch in updateTitles. The other
     * two ids here affect only the callback title and subtitle.
     */
    fun isMiniChatBizId(bizId: Int): Boolean =
        bizId == ChatBizID.CHAT_BIZ_ID_SHOPEE_FOOD_CHAT.value ||
            bizId == ChatBizID.CHAT_BIZ_ID_SPX_INSTANT_CHAT.value ||
            bizId == ChatBizID.CHAT_BIZ_ID_SPX_LOGISTICS_CHAT.value ||
            bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_DRIVER_CHAT.value

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
    }

    fun showError(errMsg: String) {
        ChatToastHelper.showError(errMsg)
    }

    /**
     * On every animation frame, the keyboard panel's top padding follows the banner's height, and
     * it settles at the banner's measured height when the animation ends. The host activity, if it
     * is a BaseBizChatActivity, is asked to refresh its body view.
     */
    fun showStickyBanner(
        bannerInfo: StickyBannerInfo,
        listener: OnBannerActionListener,
    ) {
        binding.stickyBannerView.onAnimationUpdate = { animatedHeight: Int ->
            LayoutUtils.applyPadding(binding.keyboardPane, 0, animatedHeight, 0, 0)
        }
        binding.stickyBannerView.onAnimationEnd = {
            LayoutUtils.applyPadding(
                binding.keyboardPane,
                0,
                binding.stickyBannerView.measuredHeight,
                0,
                0,
            )
        }
        binding.stickyBannerView.setVisibility(VISIBLE)
        // The banner view hands back the display data of a banner; the listener gets the banner.
        binding.stickyBannerView.showBanner(
            bannerInfo.toBannerInfo(),
            object : BizChatStickyBannerView.BannerActionListener {
                override fun onActionButtonClick(obj: Any) {
                    bannerInfo.bannerFor(obj)?.let { listener.onBannerClick(it) }
                }

                override fun onCopyButtonClick(obj: Any) {
                    if (obj is OrderBannerData) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(obj.title, obj.clipboardText))
                        ChatHelper.logCopy(obj.orderId)
                    }
                }

                override fun onBannerSelected(obj: Any) {
                    bannerInfo.bannerFor(obj)?.let { listener.onBannerImpression(it) }
                }
            },
        )
        (context as? BaseBizChatActivity)?.refreshBodyView()
    }

    fun hideKeyboard() {
        binding.sendView.onTextChanged()
        binding.keyboardPane.hideCustomKeyboard()
    }

    /**
     * Posted, so it reads positions after pending list work. The action button is hidden only when
     * the first visible item is 0 or 1 and the presenter reports newer messages; in every other
     * case it is shown.
     */
    fun scheduleScrollCheck() {
        binding.chatRecyclerView.post {
            val first = mLayoutManager.findFirstVisibleItemPosition()
            val atLatest = first <= 1 && mPresenter.hasReachedNewest()
            binding.actionButton.setVisibility(if (atLatest) GONE else VISIBLE)
        }
    }

    fun scrollToLatestOnClick() {
        scrollToBottomSmooth()
    }

    /**
     * Same branching as scrollToLatest, but animated, and it leaves the notice text alone.
     */
    fun scrollToBottomSmooth() {
        if (mPresenter.hasReachedNewest()) {
            binding.chatRecyclerView.smoothScrollToPosition(0)
            scheduleScrollCheck()
        } else {
            mPresenter.fetchAroundMessage(0L)
        }
    }

    fun dismissSearchAndHide() {
        scrollToBottomSmooth()
        binding.titleText.setVisibility(GONE)
    }

    /**
     * Does nothing if the message is not in the adapter. The helper's nextPosition converts the
     * list index to a RecyclerView position. Smooth scrolls are posted and use a scroller built
     * for the alignment. Jumps go through ScrollOffsetHelper with the item count, the list's
     * parent and offsetLayout.
     */
    fun scrollToMessage(
        messageId: Long,
        alignment: ScrollRequest.Alignment,
        smooth: Boolean,
    ) {
        val index = indexOfMessage(messageId)
        if (index < 0) return
        val position = mChatHelper.nextPosition(index)
        if (smooth) {
            binding.chatRecyclerView.post {
                val scroller = SmoothScrollerFactory.create(context, alignment)
                scroller.setTargetPosition(position)
                mLayoutManager.startSmoothScroll(scroller)
            }
        } else {
            val totalCount = mAdapter.itemCount
            ScrollOffsetHelper.scrollTo(
                totalCount,
                position,
                binding.chatRecyclerView.parent as View,
                binding.frameContainer,
                mLayoutManager,
                alignment,
            )
        }
    }

    fun showToastRes(textResId: Int, duration: Int) {
        ChatToastHelper.showToast(ResourceUtil.getString(textResId), duration)
    }

    /**
     * Only refreshes the input and shows the soft keyboard through resetKeyboardInput; no
     * scrolling happens here.
     */
    fun scrollToLatestAction() {
        resetKeyboardInput()
    }

    /**
     * Only ends the helper's footer loading state; no messages are requested here.
     */
    fun loadOlderMessages() {
        mChatHelper.finishFooterLoading()
    }

    /**
     * Only ends the helper's header loading state.
     */
    fun loadNewerMessages() {
        mChatHelper.finishHeaderLoading()
    }

    fun showProgress() {
        mProgress.show()
    }

    fun hideProgress() {
        mProgress.hide()
    }

    /**
     * Prepares the call provider only when it is supported and calls are enabled for this biz id.
     * Any Throwable is logged and reported, so a setup failure does not stop init.
     */
    fun initCallProvider(id: Int) {
        try {
            if (mCallProvider.isSupported() && mPresenter.isAllowVoiceCall(id)) {
                mCallProvider.prepare(context)
            }
        } catch (t: Throwable) {
            ChatErrorReporter.logError(t)
            ChatErrorReporter.report(t)
        }
    }

    /**
     * Refreshes the input state before hiding the keyboard panels. Used by the disabled and hidden
     * input states and on window focus loss.
     */
    fun dismissKeyboardAndInput() {
        binding.sendView.onTextChanged()
        binding.keyboardPane.hideAll()
    }

    /** What the chat room does with its sticky banners: open, track, close. */
    interface OnBannerActionListener {
        fun onBannerClick(bannerData: Any)
        fun onBannerImpression(bannerData: Any)
        fun onBannerClose(bannerData: Any)
    }

    fun showTip(textResId: Int, iconResId: Int) {
        ToastHelper.show(ResourceUtil.getString(textResId), iconResId)
    }

    /**
     * After a send: [inserted] re-checks the jump-to-latest button for the message just put at the
     * bottom, [resync] resets the load-more spinners for the sync that follows.
     */
    fun showLoadingProgress(inserted: Boolean, resync: Boolean) {
        if (inserted) {
            scheduleScrollCheck()
        }
        if (resync) {
            resetLoadMoreState()
        }
    }

    /** Scrolls smoothly to a message just sent, once it is in the list. */
    fun scrollToTopMessage(message: ChatMessage) {
        setScrollRequest(message.msgId, true, ScrollRequest.Style.NONE, ScrollRequest.Alignment.Top)
        refreshScrollSelection()
    }

    /** A new list from the presenter. */
    fun updateMessageList(list: List<ChatMessage>) {
        onNewMessages(list)
    }

    /** Messages a load-more brought. */
    fun onMessagesLoaded(list: List<ChatMessage>) {
        onNewMessages(list)
    }

    /**
     * Scrolls to a message the presenter loads around: with [removeAllCells] the list is emptied and
     * the scroll jumps once the message arrives; otherwise it animates from the given end.
     */
    fun scrollToMessage(
        messageId: Long,
        removeAllCells: Boolean,
        direction: ScrollConfig.LoadMoreDirection,
        highlightType: ScrollConfig.HighlightType,
    ) {
        if (removeAllCells) {
            updateMessages(ArrayList(), false)
        }
        val style = when (direction) {
            ScrollConfig.LoadMoreDirection.FROM_FIRST -> ScrollRequest.Style.FROM_FIRST
            ScrollConfig.LoadMoreDirection.FROM_LAST -> ScrollRequest.Style.FROM_LAST
            ScrollConfig.LoadMoreDirection.NONE -> ScrollRequest.Style.NONE
        }
        setScrollRequest(messageId, !removeAllCells, style, alignmentOf(highlightType))
        refreshScrollSelection()
    }

    /** Scrolls to a search hit that is already in the list. */
    fun scrollToFirstHitMessage(messageId: Long, highlightType: ScrollConfig.HighlightType, removeAllCells: Boolean) {
        scrollToMessage(messageId, alignmentOf(highlightType), !removeAllCells)
    }

    private fun alignmentOf(highlightType: ScrollConfig.HighlightType): ScrollRequest.Alignment =
        when (highlightType) {
            ScrollConfig.HighlightType.Center -> ScrollRequest.Alignment.Center
            ScrollConfig.HighlightType.Top -> ScrollRequest.Alignment.Top
        }

    fun showDraft(show: Boolean, draft: String) {
        if (show) {
            binding.sendView.setText(draft)
        }
    }

    /** The list is reversed: the older messages load at its bottom end (the helper's footer). */
    fun finishLoadOlder() {
        mChatHelper.finishFooterLoading()
    }

    fun finishLoadNewer() {
        mChatHelper.finishHeaderLoading()
    }

    fun showRetryView() {
        showError(ResourceUtil.getString(R.string.chat_sdk_send_fail_error))
    }

    fun showLoadMoreError() {
        showError(ResourceUtil.getString(R.string.chat_sdk_server_error))
        mChatHelper.finishHeaderLoading()
        mChatHelper.finishFooterLoading()
    }

    /** An empty conversation shows the no-message line in the notice text. */
    fun showEmptyView() {
        binding.titleText.setText(R.string.chat_sdk_no_message)
        binding.titleText.setVisibility(VISIBLE)
    }

    fun showLoadingView() {
        mProgress.show()
    }

    fun hideLoadingView() {
        mProgress.hide()
    }

    fun showSearchBar() {
        setSearchMode(true)
    }

    fun hideSearchBar() {
        setSearchMode(false)
    }

    /** A shortcut tapped in the shortcut bar goes into the input. */
    fun shortcutClicked(value: String?) {
        if (!value.isNullOrEmpty()) {
            setInputText(value)
        }
    }

    /** The plus button opens the camera and gallery panel in place of the keyboard. */
    fun showPlusView() {
        setupCustomKeyboard()
    }
}
