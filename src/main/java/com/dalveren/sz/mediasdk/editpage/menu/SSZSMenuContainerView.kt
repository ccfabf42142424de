/*
 * Builds the edit page menu overlay: a bottom row of menu items, a top-right column for items that
 * don't fit, a music bar, and close and compress buttons. Assigning viewModel creates the items
 * from its menu list and starts observing its LiveData. Every click goes through handleMenuClick,
 * which records the click, may open a panel on the view model, and passes an action code to
 * callback. A pass run 10 ms after building moves items that overflow the bottom row into the
 * top-right column. applyAdaptRegion adjusts spacing, and it only moves the top-right column if
 * that column already has children at the time it is called.
 */
package com.dalveren.sz.mediasdk.editpage.menu

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.data.AdaptRegion
import com.dalveren.sz.mediasdk.editpage.EditPageHelper
import com.dalveren.sz.mediasdk.editpage.SSZEditPageViewModel
import com.dalveren.sz.mediasdk.editpage.entity.SSZMenuEntity
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaPickBottomMenuView
import com.dalveren.sz.mediasdk.util.SafeClickListener
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView
import com.dalveren.sz.szwidget.roboto.RobotoTextView

/**
 * The only constructor takes a non-null AttributeSet, so the view is built by XML inflation.
 */
class SSZSMenuContainerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val bottomMenu: LinearLayout
    private val bottomView: View
    private val topRightMenu: LinearLayout
    private val closeButton: ImageView
    private val compressButton: RobotoTextView
    var musicMenu: LinearLayout? = null
    var ivMusic: ImageView? = null
    var tvMusic: SSZMarqueeTextView? = null
    /**
     * Each assignment appends items and registers observers again; nothing is removed first.
     */
    var viewModel: SSZEditPageViewModel? = null
        set(value) {
            // The field is stored before binding because bindMenuEntities reads uploadBtnContent
            // and reports impressions through viewModel.
            field = value
            bindMenuEntities(value?.menuArray)
            observeViewModel()
        }
    var callback: MenuCallback? = null
    /**
     * These three items are kept so that menuState updates can reach them; each stays null when
     * the menu list has no entity with id 1, 10 or 100.
     */
    private var soundMenuItem: MediaPickBottomMenuView? = null
    private var voiceMenuItem: MediaPickBottomMenuView? = null
    private var volumeMenuItem: MediaPickBottomMenuView? = null

    init {
        LayoutInflater.from(context)
            .inflate(LayoutRes.menu_container_view, this)
        bottomMenu = findViewById(ViewIds.ll_bottom_menu)
        bottomView = findViewById(ViewIds.bottom_view)
        topRightMenu = findViewById(ViewIds.ll_top_right_menu)
        closeButton = findViewById(ViewIds.iv_close)
        compressButton = findViewById(ViewIds.tv_compress)
        closeButton.setOnClickListener(CloseClickListener(this))
        compressButton.setOnClickListener(CompressClickListener(this))
    }

    /**
     * bind data
     */
    fun bindMusicMenuBar(entity: SSZMenuEntity) {
        // The music bar already exists in the inflated layout. Here it is only shown, given a
        // click handler, and its icon and text views are cached for setMusicMenuContent.
        musicMenu = findViewById(ViewIds.ll_music_menu)
        // visible
        musicMenu?.apply {
            visibility = View.VISIBLE
            setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    handleMenuClick(entity)
                }
            })
            ivMusic = findViewById(ViewIds.iv_music)
            tvMusic = findViewById(ViewIds.tv_music)
            tvMusic?.setText(ResourceUtils.getString(StringRes.music_menu_default))
        }
    }

    /**
     * Every click is recorded first. The entity id is then mapped to the action code passed to
     * callback, and most codes differ from the id: 6→5, 5→4, 8→7, 9→8, 7→6, 10→9 and 100→12. Ids 1
     * and 2 pass through unchanged, 3 takes its code from EditPageHelper.getCropAction(), and any
     * other id is only recorded.
     */
    fun handleMenuClick(entity: SSZMenuEntity) {
        viewModel?.trackMenuClick(entity)
        when (entity.id) {
            6 -> {
                viewModel?.showTextPanel()
                callback?.run {
                    onMenuClick(5)
                }
            }

            5 -> {
                callback?.run {
                    onMenuClick(4)
                }
            }

            8 -> {
                callback?.run {
                    onMenuClick(7)
                }
            }

            9 -> {
                callback?.run {
                    onMenuClick(8)
                }
            }

            1 -> {
                viewModel?.apply {
                    // A true result from switchSoundMute is reported to the user as sound off.
                    if (switchSoundMute()) {
                        ToastUtils.showToast(context, StringRes.toast_sound_off)
                    } else {
                        ToastUtils.showToast(context, StringRes.toast_sound_on)
                    }
                }
                callback?.run {
                    onMenuClick(1)
                }
            }

            7 -> {
                viewModel?.showMusicPanel()
                callback?.run {
                    onMenuClick(6)
                }
            }

            10 -> {
                viewModel?.showVoiceEffectPanelOrToast(context)
                callback?.run {
                    onMenuClick(9)
                }
            }

            100 -> {
                viewModel?.showVolumePanelOrToast(context)
                callback?.run {
                    onMenuClick(12)
                }
            }

            2 -> {
                callback?.run {
                    onMenuClick(2)
                }
            }

            3 -> {
                callback?.run {
                    onMenuClick(EditPageHelper.getCropAction())
                }
            }
            else -> {

            }
        }
    }

    /**
     * menu item data bind
     */
    fun bindMenuItem(entity: SSZMenuEntity, item: MediaPickBottomMenuView) {
        item.setIconAndText(entity.iconResId, entity.textResId)
    }

    /**
     * menu items init
     */
    fun bindMenuEntities(entities: List<SSZMenuEntity>?) {
        // The overflow pass is posted on the last created item. With an empty list, or a list
        // holding only the music entity, no pass runs.
        var lastItem: MediaPickBottomMenuView? = null
        entities?.forEach {
            // The entity with id 7 goes to the music bar instead of the bottom row.
            if (it.id == 7) {
                bindMusicMenuBar(it)
                return@forEach
            }

            val item = MediaPickBottomMenuView(context)
            lastItem = item
            item.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    handleMenuClick(it)
                }
            })
            bindMenuItem(it, item)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT
            )
            // This 12 dp gap is the same threshold the overflow pass uses to decide whether an
            // item fits.
            params.leftMargin = DisplayUtils.dpToPx(context, 12)
            item.layoutParams = params
            item.isClickable = true
            bottomMenu.addView(item)
            when (it.id) {
                1 -> soundMenuItem = item
                10 -> voiceMenuItem = item
                100 -> volumeMenuItem = item
            }
        }

        // moves items that overflow the bottom menu into the top right menu
        lastItem?.postDelayed(Runnable {
            Logger.info("SSZSMenuContainerView", "initMenuView bottomMenu.right : ${bottomMenu.right} bottomMenu.width: ${bottomMenu.width}")
            var needContinue = true
            for (index in bottomMenu.childCount - 1 downTo 0) {
                if (needContinue) {
                    val itemView = bottomMenu.getChildAt(index) as MediaPickBottomMenuView
                    if (bottomMenu.right - itemView.right < DisplayUtils.dpToPx(context, 12)) {
                        // The same params object is reused and adjusted for a vertical column:
                        // centred, 15 dp above, 8 dp below, and no left margin.
                        val params = itemView.layoutParams as LinearLayout.LayoutParams
                        bottomMenu.removeView(itemView)
                        (bottomMenu.parent as ViewGroup).removeView(itemView)
                        params.gravity = Gravity.CENTER_HORIZONTAL
                        params.topMargin = DisplayUtils.dpToPx(context, 15)
                        params.bottomMargin = DisplayUtils.dpToPx(context, 8)
                        params.leftMargin = 0
                        // Inserting at index 0 while walking backwards keeps the items in their
                        // original left-to-right order, now running top to bottom.
                        topRightMenu.addView(itemView, 0)
                        itemView.onMovedToTopMenu()
                    } else {
                        needContinue = false
                    }
                } else {
                    break
                }
            }
        }, 10L)
        // compress button text
        if (viewModel?.uploadBtnContent?.isNotEmpty() == true) {
            compressButton.text = viewModel?.uploadBtnContent
        }

        viewModel?.reportMenuImpression()
    }

    /**
     * observer data change
     */
    fun observeViewModel() {
        // The context must be a LifecycleOwner or this cast throws. View.VISIBLE shows the menu, 1
        // hides it while keeping its space, and any other value is ignored.
        viewModel?.visibleState?.observe((context as LifecycleOwner), Observer {
            when (it) {
                View.VISIBLE -> {
                    visibility = View.VISIBLE
                }

                1 -> {
                    visibility = View.INVISIBLE
                }
            }
        })
        // Each emission updates a single item, chosen by its entity id: sound gets a new icon and
        // text, voice and volume get their usable state, and music gets its bar content.
        viewModel?.menuState?.observe((context as LifecycleOwner), Observer {
            it?.run {
                when (id) {
                    1 -> soundMenuItem?.setIconAndText(
                        iconResId,
                        textResId
                    )

                    10 -> voiceMenuItem?.setUsableInUI(usable)
                    100 -> volumeMenuItem?.setUsableInUI(usable)
                    7 -> {
                        setMusicMenuContent(this)
                    }
                    else -> Logger.info("menuState observe", " no hit entity id")
                }
            }
        })
    }

    /**
     * When isUseFunctionBottom is set, the bottom spacer takes functionBottomHeight only if the
     * bottom row has items; otherwise it always takes that height. Top margins change only when
     * marginTop is positive.
     */
    fun applyAdaptRegion(adaptRegion: AdaptRegion) {
        val rlp = bottomView.layoutParams as ConstraintLayout.LayoutParams
        if (adaptRegion.isUseFunctionBottom) {
            if (bottomMenu.childCount > 0) {
                rlp.height = adaptRegion.functionBottomHeight
            }
        } else {
            rlp.height = adaptRegion.functionBottomHeight
        }
        bottomView.layoutParams = rlp
        if (adaptRegion.marginTop > 0) {
            val clp = closeButton.layoutParams as ConstraintLayout.LayoutParams
            clp.topMargin = adaptRegion.marginTop
            closeButton.layoutParams = clp
            musicMenu?.apply {
                val mlp = layoutParams as ConstraintLayout.LayoutParams
                mlp.topMargin = adaptRegion.marginTop
                layoutParams = mlp
            }
            if (topRightMenu.childCount > 0) {
                val tlp = topRightMenu.layoutParams as ConstraintLayout.LayoutParams
                tlp.topMargin = adaptRegion.marginTop
                topRightMenu.layoutParams = tlp
            }
        }
    }

    /**
     * Text from a resource is shown with an end ellipsis and no fade. A supplied text is shown on
     * a single line as a marquee with a fading edge.
     */
    private fun setMusicMenuContent(it: SSZMenuEntity) {
        ivMusic?.apply {
            setImageResource(it.iconResId)
        }
        tvMusic?.apply {
            if (it.text == null) {
                setHorizontalFadingEdgeEnabled(false)
                setEllipsize(TextUtils.TruncateAt.END)
                setText(ResourceUtils.getString(it.textResId))
            } else {
                setHorizontalFadingEdgeEnabled(true)
                setEllipsize(TextUtils.TruncateAt.MARQUEE)
                setSingleLine(true)
                setText(it.text)
            }
        }
    }

}
