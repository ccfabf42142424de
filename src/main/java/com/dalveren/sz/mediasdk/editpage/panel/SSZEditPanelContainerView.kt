/*
 * Hosts the edit page's bottom panels (music, music trim, voice effect, volume, TTS, text editor)
 * above a sticker layer, and opens or closes them when the page view model posts integer states.
 * Each panel is created the first time it is needed, added at the bottom through addPanelView,
 * raised by slidePanelIn and slideOutPanel, and made visible by SlideListener once its animation
 * starts. animateOutPanel lowers a panel and can chain another panel in after it. A full-size mask
 * is shown with most panels, and tapping it calls hidePanels, which closes the one visible panel
 * in a fixed order. Panel and sticker actions go out through panelCallback, while current volumes,
 * music and report parameters are read from the view model, which must be assigned first and whose
 * context must be a FragmentActivity.
 */
package com.dalveren.sz.mediasdk.editpage.panel

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.bgm.trim.BGMVoiceCutView
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams
import com.dalveren.sz.mediasdk.callbackframework.CallbackUtils
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.editpage.SSZEditPageViewModel
import com.dalveren.sz.mediasdk.editpage.SSZViewModelFactory
import com.dalveren.sz.mediasdk.editpage.panel.music.MusicPanelListener
import com.dalveren.sz.mediasdk.editpage.panel.music.MusicSeekBarPanel
import com.dalveren.sz.mediasdk.editpage.panel.music.SSZMusicPanelView
import com.dalveren.sz.mediasdk.editpage.panel.music.SSZMusicPanelViewModel
import com.dalveren.sz.mediasdk.editpage.panel.music.SeekBarController
import com.dalveren.sz.mediasdk.editpage.panel.sticker.StickerCallback
import com.dalveren.sz.mediasdk.editpage.panel.sticker.StickerPanelView
import com.dalveren.sz.mediasdk.mediautils.utils.GestureTipHelper
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewVisibilityUtils
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditView
import com.dalveren.sz.mediasdk.ui.view.edit.duration.DurationItem
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsPanel
import com.dalveren.sz.mediasdk.vioceeffect.VoiceEffectController
import com.dalveren.sz.mediasdk.widget.SSZDisableMultiFingerView
import com.dalveren.sz.player.bean.TextInfo
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo

/**
 * Implements the music, sticker and seek-bar listener interfaces, so each panel it creates is
 * handed `this` and calls straight back into the container.
 */
@Suppress("DEPRECATION")
class SSZEditPanelContainerView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), MusicPanelListener, StickerCallback, SeekBarController {

    /**
     * Assigning the view model pushes its page info to the sticker view and registers every
     * LiveData observer; each assignment registers a new set against the assigned model.
     */
    var viewModel: SSZEditPageViewModel? = null
        set(value) {
            field = value
            reportPageInfo()
            observeViewModel()
        }

    /**
     * Panels stay null until first shown and are then reused; addPanelView adds each one only
     * once.
     */
    private var musicPanelView: SSZMusicPanelView? = null
    private var bgmVoiceCutView: BGMVoiceCutView? = null
    private var voiceEffectView: VoiceEffectController? = null
    private var ttsPanel: TtsPanel? = null
    private var textEditView: TextEditView? = null
    private var volumePanelView: MusicSeekBarPanel? = null

    /**
     * Set true by onMusicCut and cleared at the end of any slide-out; while true, hidePanels
     * leaves the music panel alone because the trim view is replacing it.
     */
    private var bgmCutting = false
    /**
     * Becomes true after the voice effect panel's first completed slide-in, so the content
     * visibility update in onVoiceEffectHidden runs only once.
     */
    private var voiceEffectShown = false

    /**
     * Full-size mask that is shown while a panel is open, so a tap outside the panel lands here
     * and dismisses it.
     */
    private val multiFingerView = SSZDisableMultiFingerView(context)
    private val stickerView = StickerPanelView(context, this)

    var panelCallback: PanelCallback? = null

    val textInfoList: List<TextInfo>
        get() = stickerView.textInfoList

    /**
     * The mask is added after the sticker view so it sits above it in z-order; panels added later
     * sit above both. INVISIBLE keeps the sticker view laid out so its container size is known.
     */
    init {
        multiFingerView.visibility = View.GONE
        stickerView.visibility = View.INVISIBLE
        addView(stickerView)
        addView(multiFingerView)
        setupMaskClick()
    }

    private fun setupMaskClick() {
        // Taps are ignored while the trim view is up, so trimming ends only through its own
        // confirm or cancel; otherwise the mask hides itself and the visible panel is closed.
        multiFingerView.setOnClickListener {
            if (bgmVoiceCutView?.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            multiFingerView.visibility = View.GONE
            hidePanels()
        }
    }

    fun updateLayoutSize(width: Int, height: Int) {
        // adaptRegion is null until a view model is assigned.
        stickerView.updateLayoutSize(width, height, viewModel?.adaptRegion)
        Logger.info(TAG, "updateLayoutSize: width = $width;height = $height ")
    }

    private fun observeViewModel() {
        // visibleState values map to panels: 2 voice effect, 3 music, 4 text editor, 5 sticker
        // picker, 6 and 7 the volume panel (types 1 and 2), 8 closes the open panel; any other
        // value does nothing.
        viewModel?.visibleState?.observe(context as LifecycleOwner) {
            when (it) {
                2 -> {
                    showVoiceEffectPanel()
                }

                3 -> {
                    showMusicPanel()
                }

                4 -> {
                    showTextPanel()
                }

                5 -> {
                    showVolumeOrStitchPanel()
                }

                6 -> {
                    showVolumePanel(it)
                }

                7 -> {
                    showVolumePanel(it)
                }

                8 -> {
                    hidePanels()
                }
            }
        }

        viewModel?.stickerGifState?.observe(context as LifecycleOwner) {
            stickerView.setStickerGifState(it)
        }

        viewModel?.ttsViewState?.observe(context as LifecycleOwner) {
            // Only a visible state with viewType 1 changes the TTS selection, a null tts becomes
            // 0, and nothing happens until the TTS panel exists.
            if (it.viewType == 1 && it.visibiliy) {
                ttsPanel?.setSelectedTts(it.tts ?: 0)
            }
        }

        viewModel?.reportTextInfo?.observe(context as LifecycleOwner) {
            if (it) {
                stickerView.reportTextInfo()
            }
        }

        viewModel?.getUpdateState()?.observe(context as LifecycleOwner) {
            if (it == 3) {
                updateMusicPanel()
            }
        }
    }

    /**
     * Returns without effect until both the view model and the music panel exist. Volumes are
     * stored as percentages and passed as 0..1 rates, e.g. 80 becomes 0.8.
     */
    fun updateMusicPanel() {
        val viewModel = viewModel ?: return
        val panel = musicPanelView ?: return
        panel.refresh(
            currentMusic = viewModel.getSelectedMusic(),
            topSeekBar = viewModel.isKeepOriginalVideoSound(),
            topVolume = viewModel.getOriginalVolume() / 100f,
            bottomVolume = viewModel.getMusicVolume() / 100f,
            reload = false
        )
    }

    fun releaseStickers() {
        stickerView.release()
    }

    fun reportStickers(actionType: String) {
        Logger.info(TAG, "reportStickers: actionType = $actionType")
        stickerView.reportStickers(actionType)
    }

    private fun reportPageInfo() {
        viewModel?.apply {
            Logger.info(TAG, "jobId = $jobId;businessId=$businessId;subPageName= $subPageName")
            stickerView.setPageInfo(jobId, businessId, subPageName)
        }
    }

    /**
     * Also pauses trim preview audio so it doesn't keep playing after a reset.
     */
    fun resetStickerState() {
        stickerView.reset()
        textEditView?.reset()
        bgmVoiceCutView?.pauseAudio()
    }

    fun onDurationChanged(msg: DurationItem) {
        stickerView.onDurationChanged(msg)
    }

    fun onAudioProgress(progress: Long, duration: Long) {
        // The trim view only follows playback while visible: progress 1500 of duration 3000 moves
        // its cursor to 0.5, and progress equal to duration tells it playback reached the end.
        bgmVoiceCutView?.apply {
            if (this.visibility == View.VISIBLE) {
                currentPlayPositionChanged(progress.toFloat() / duration)
                if (progress == duration) {
                    videoPlayToEnd()
                }
            }
        }
        // The sticker view receives every progress update, whether or not the trim view is
        // showing.
        stickerView.onProgress(progress)
    }

    /**
     * Runs from SlideListener at the end of every slide-in, but acts only when the animated view
     * is voiceEffectView; onPanelShown is called on every such slide-in.
     */
    fun onVoiceEffectHidden(view: View) {
        if (voiceEffectView == view) {
            if (!voiceEffectShown) {
                voiceEffectShown = true
                ViewVisibilityUtils.setVisible(voiceEffectView?.contentView, false)
            }
            voiceEffectView?.onPanelShown()
        }
    }

    fun showStickerView() {
        stickerView.visibility = View.VISIBLE
        // Entities may be null when no view model is set.
        stickerView.setStickerEntities(viewModel?.getStickerEntities())
    }

    fun onStickerPause() {
        stickerView.pause()
    }

    fun onStickerResume() {
        stickerView.resume()
    }

    fun setSelectedVoiceEffect(position: Int) {
        // Creating the voice effect panel here needs a non-null view model, since
        // ensureVoiceEffectView dereferences it.
        ensureVoiceEffectView()
        voiceEffectView?.setSelectedEffect(position)
    }

    private fun showMusicPanel() {
        // The mask is raised first so taps outside the panel close it.
        multiFingerView.visibility = View.VISIBLE
        if (musicPanelView == null) {
            // Creation needs a non-null view model because createMusicPanelViewModel dereferences
            // it.
            musicPanelView = SSZMusicPanelView(context, createMusicPanelViewModel(), this).apply {
                addPanelView(this)
            }
        }
        viewModel?.apply {
            // Current music values are recorded before the panel is refreshed with them.
            recordMusicPanelValue()
            musicPanelView!!.refresh(
                getSelectedMusic(),
                isKeepOriginalVideoSound(),
                getOriginalVolume() / 100f,
                getMusicVolume() / 100f,
                reload = false
            )
            slidePanelIn(musicPanelView)
            musicPanelView!!.viewModel.handleMusicPanelShow()
        }
    }

    private fun createMusicPanelViewModel(): SSZMusicPanelViewModel {
        // The provider is scoped to the activity, so every call returns the same
        // SSZMusicPanelViewModel for that activity and the factory arguments only matter on first
        // creation.
        return ViewModelProvider(
            context as FragmentActivity, SSZViewModelFactory(
                viewModel!!.subPageName,
                viewModel!!.globalConfig
            )
        ).get(SSZMusicPanelViewModel::class.java)
    }

    private fun showVolumeOrStitchPanel() {
        // At the sticker limit only a toast is shown; otherwise the menu is hidden and the sticker
        // picker opens over a visible sticker view.
        if (stickerView.isStickerLimitReached()) {
            ToastUtils.show(context, StringRes.media_sdk_sticker_limit_tip)
        } else {
            viewModel?.hideMenuContainer()
            val supportFragmentManager =
                (context as FragmentActivity).supportFragmentManager
            stickerView.apply {
                showStickerPanel(supportFragmentManager)
                visibility = View.VISIBLE
            }
        }
    }

    private fun showTextPanel() {
        // The editor is created even when the text limit blocks editing; a new TextEditInfo gets
        // the sticker container's info before the editor opens with it.
        ensureTextEditView()
        if (stickerView.isTextLimitReached()) {
            ToastUtils.show(context, StringRes.media_sdk_text_limit_tip)
        } else {
            val markSticker = TextEditInfo()
            stickerView.setContainerInfoForSticker(markSticker)
            showEditTextView(markSticker)
        }
    }

    /**
     * The editor is added INVISIBLE with its callbacks attached before any showEdit call. Job id
     * and container size are read only here, when it is created.
     */
    private fun ensureTextEditView() {
        if (textEditView == null) {
            val editView = TextEditView(context)
            textEditView = editView
            editView.visibility = View.INVISIBLE
            addView(textEditView)
            setupTextEditCallbacks()
            textEditView!!.setJobId(viewModel?.jobId)
            textEditView!!.setContainerSize(
                stickerView.containerWidth,
                stickerView.containerHeight
            )
        }
    }

    private fun setupTextEditCallbacks() {
        textEditView?.setTextEditViewCallback(object : TextEditView.TextEditViewCallback {
            override fun onEditStart() {}

            override fun onTextAnimationStart(textCreate: Boolean) {
                Logger.info(TAG, "onTextAnimationStart: bCreateText = $textCreate")
                // Only when editing existing text is the sticker being edited hidden while the
                // editor animates in.
                if (!textCreate) {
                    stickerView.setEditingStickerHidden(true)
                }
            }

            override fun onEditDone(info: TextEditInfo, confirm: Boolean, needScroll: Boolean, isTrim: Boolean) {
                Logger.info(TAG, "onEditDone: bConfirm = $confirm ; bCreateText = $needScroll")
                // The TTS position sent is 0 when no TTS panel exists.
                stickerView.onTextEditDone(info, needScroll, isTrim, ttsPanel?.getSelectedPosition() ?: 0)
                // The sticker reappears only if the text is non-empty, a sticker view is attached
                // and no scroll was requested.
                if (!TextUtils.isEmpty(info.text) && info.stickerView != null && !needScroll) {
                    info.stickerView.visibility = View.VISIBLE
                }
                textEditView?.visibility = View.GONE
                viewModel?.showMenuContainer()
                // Releases the forced touch interception that showEditTextView turned on.
                stickerView.container.setForceIntercept(false)
            }

            override fun onTextExitAnimationStart(
                info: TextEditInfo,
                confirm: Boolean,
                needScroll: Boolean,
                isDeleteText: Boolean
            ) {
                Logger.info(TAG, "onTextExitAnimationStart: bConfirm = $confirm; bCreateText = $needScroll; bChange = $isDeleteText")
                // These fields on the info are reset before the sticker view handles the exit
                // animation.
                info.controlVisibile = true
                info.defaultVisibile = View.GONE
                info.hasInit = false
                stickerView.onTextExitAnimationStart(info, needScroll, isDeleteText)
            }

            override fun getKey(): String = CallbackUtils.getKey(this)

        })
    }

    /**
     * Nothing but the log runs without a view model. vm must be a TextEditInfo, because the cast
     * fails for any other StickerVm passed in through onStickerShow.
     */
    private fun showEditTextView(vm: StickerVm?) {
        viewModel?.let {
            ensureTextEditView()
            it.hideMenuContainer()
            stickerView.setStickerGifState(true)
            stickerView.setIsCreateText(true)
            textEditView!!.showEdit(
                vm as TextEditInfo,
                it.pageIndex
            )
            stickerView.visibility = View.VISIBLE
            stickerView.setTrashVisible(false)
            stickerView.setGestureEnabled(false)
            // Forced interception stays on until onEditDone turns it off.
            stickerView.container.setForceIntercept(true)
        }
        Logger.info(TAG, "showEditTextView: vm=$vm")
    }

    private fun showVoiceEffectPanel() {
        multiFingerView.visibility = View.VISIBLE
        ensureVoiceEffectView()
        slidePanelIn(voiceEffectView?.contentView)
    }

    /**
     * The selection listener forwards only the effect's type to panelCallback. Report params are
     * read once, so a non-null view model is required on first call.
     */
    private fun ensureVoiceEffectView() {
        if (voiceEffectView == null) {
            voiceEffectView = VoiceEffectController(context).apply {
                setReportParams(
                    viewModel!!.businessId,
                    viewModel!!.jobId,
                    viewModel!!.subPageName
                )
                addPanelView(contentView)
                setOnEffectSelectListener {
                    panelCallback?.onVoiceEffectSelected(it.type)
                }
            }
        }
    }

    private fun showVolumePanel(currentType: Int) {
        // 6 selects panel type 1 and 7 selects type 2, with anything else falling back to 1. The
        // panel is built with the first type it sees, and its titles and seek bar states are
        // rewritten on every show.
        val type = when (currentType) {
            6 -> {
                1
            }
            7 -> {
                2
            }
            else -> {
                1
            }
        }
        multiFingerView.visibility = View.VISIBLE
        if (volumePanelView == null) {
            volumePanelView = MusicSeekBarPanel(context, type, this).apply {
                setBackgroundResource(DrawableRes.media_sdk_volume_panel_bg)
                addPanelView(this)
            }
        }
        slidePanelIn(volumePanelView)
        viewModel?.apply {
            // The current volume values are recorded before the seek bars are changed.
            recordVolumePanelValue(type)
            when (type) {
                1 -> {
                    volumePanelView!!.apply {
                        bottomSeekBarTitle = ResourceUtils.getString(StringRes.media_sdk_stitch_sound)
                        // For type 1 the top bar is enabled only while the original sound is kept,
                        // e.g. originalVolume 50 shows 0.5; the bottom bar also needs
                        // hasStitchVolume.
                        if (isKeepOriginalVideoSound()) {
                            setTopSeekBarState(true)
                            topSeekBarProgress = getOriginalVolume() / 100f
                        } else {
                            setTopSeekBarState(false)
                        }

                        if (isKeepOriginalVideoSound() && hasStitchVolume()) {
                            setBottomSeekBarState(true)
                            bottomSeekBarProgress = getStitchVolume() / 100f
                        } else {
                            setBottomSeekBarState(false)
                        }
                    }
                }
                2 -> {
                    volumePanelView!!.apply {
                        bottomSeekBarTitle = ResourceUtils.getString(StringRes.media_sdk_duet_volume_duetsound)
                        // For type 2 the top bar needs both kept original sound and
                        // isUseVideoSound(), while the bottom bar depends only on hasDuetVolume.
                        if (isKeepOriginalVideoSound() && isUseVideoSound()) {
                            setTopSeekBarState(true)
                            topSeekBarProgress = getOriginalVolume() / 100f
                        } else {
                            setTopSeekBarState(false)
                        }
                        if (hasDuetVolume()) {
                            setBottomSeekBarState(true)
                            bottomSeekBarProgress = getDuetVolume() / 100f
                        } else {
                            setBottomSeekBarState(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * A height of 0 means the panel hasn't been laid out since it was added, so the animation is
     * posted until after layout and then starts from the real height.
     */
    private fun slidePanelIn(view: View?) {
        view?.let {
            if (it.height > 0) {
                slideOutPanel(view)
            } else {
                it.post {
                    slideOutPanel(it)
                }
            }
        }
    }

    /**
     * Hides the menu and moves the panel upward from translationY equal to its height (just below
     * its bottom-aligned place) to 0 in 300 ms.
     */
    private fun slideOutPanel(view: View?) {
        view?.let {
            viewModel?.hideMenuContainer()
            // The panel stays INVISIBLE until SlideListener shows it at animation start; the trim
            // view is exempt and keeps its current visibility.
            if (it != bgmVoiceCutView) {
                it.visibility = View.INVISIBLE
            }
            ObjectAnimator.ofFloat(it, "translationY", it.height.toFloat(), 0f)
                .apply {
                    addListener(SlideListener(it, this@SSZEditPanelContainerView))
                    duration = 300
                }.start()
        }
    }

    /**
     * Selecting a TTS item re-applies it to the sticker being edited. It does nothing when no
     * sticker is being edited or it can't be turned into a compress entity, and it passes 3 in the
     * argument that onTextStickerEntity fills with its zoom time.
     */
    private fun ensureTtsPanel() {
        if (ttsPanel == null) {
            ttsPanel = TtsPanel(context).apply {
                setJobId(viewModel?.jobId)
                addPanelView(contentView)
                setOnItemSelectListener {
                    val editSticker = stickerView.editStickerVm ?: return@setOnItemSelectListener
                    val info = stickerView.viewModel.buildCompressEntity(editSticker) ?: return@setOnItemSelectListener
                    panelCallback?.onStickerEffectSelected(
                        it.type,
                        info,
                        3,
                        ttsPanel?.getSelectedPosition() ?: 0
                    )
                }
            }
        }
    }

    /**
     * Bridges the trim view's playback controls to panelCallback; the duration it reports is 0
     * without a view model.
     */
    private fun setupBgmCutCallbacks() {
        bgmVoiceCutView?.apply {
            setAudioPlayController(object : BGMVoiceCutView.AudioPlayController {
                override fun getMusicDurationMs(): Long {
                    return viewModel?.getSelectMusicDurationMs()?.toLong() ?: 0L
                }

                override fun onMusicFilePrepared(musicFilePath: String?) {

                }

                override fun onAudioPaused() {
                    panelCallback?.onAudioControl(pause = true)
                    Logger.info(TAG, "onAudioPaused")
                }

                override fun onAudioResumed() {
                    panelCallback?.onAudioControl(resume = true)
                    Logger.info(TAG, "onAudioResumed")
                }

                override fun onAudioSought(seekTimeInMilliseconds: Long, soughtByUser: Boolean) {
                    Logger.info(TAG, "onAudioSought: seekTimeInMilliseconds = $seekTimeInMilliseconds; soughtByUser = $soughtByUser")
                    panelCallback?.onAudioControl(
                        position = seekTimeInMilliseconds,
                        byUser = soughtByUser
                    )
                }

            })

            setTrimAction(object : BGMVoiceCutView.TrimAction {
                // Retrying previews the same music again through the music panel.
                override fun onTrimPanelRetry(musicInfo: MusicInfo?) {
                    musicInfo?.let {
                        musicPanelView?.previewMusic(it)
                    }
                    Logger.info(TAG, "onTrimPanelRetry: musicInfo=$musicInfo")
                }

                override fun onTrimCanceled(musicInfo: MusicInfo?, params: TrimAudioParams?) {
                    // The "cancel" tag tells onMusicPanelTransition that trimMusicCanceled was
                    // already called here, so it isn't called again when the music panel comes
                    // back.
                    viewModel?.trimMusicCanceled()
                    bgmVoiceCutView?.tag = "cancel"
                    animateOutPanel(bgmVoiceCutView, musicPanelView, needShowMenuPanel = false)
                    musicInfo?.let {
                        musicPanelView?.updateMusicState(
                            musicInfo,
                            select = false,
                            cancel = true,
                            useDefoultTrimParam = bgmVoiceCutView!!.isDefaultTrimParam()
                        )
                    }
                    Logger.info(TAG, "onTrimCanceled: musicInfo=$musicInfo")
                }

                override fun onTrimConfirmed(musicInfo: MusicInfo?) {
                    Logger.info(TAG, "onTrimConfirmed: musicInfo=$musicInfo")
                    musicInfo?.let {
                        musicPanelView?.updateMusicState(
                            musicInfo,
                            select = true,
                            cancel = false,
                            useDefoultTrimParam = bgmVoiceCutView!!.isDefaultTrimParam()
                        )
                    }
                    viewModel?.musicSelected(true, musicInfo, true)
                    // The "confirm" tag stops onMusicPanelTransition from treating this close as a
                    // cancellation; the music panel slides back with the menu still hidden.
                    bgmVoiceCutView?.tag = "confirm"
                    animateOutPanel(bgmVoiceCutView, musicPanelView, needShowMenuPanel = false)
                }

            })
        }
    }

    /**
     * Skips null and INVISIBLE panels, so a panel that was added but never slid in is not
     * animated. Otherwise it lowers the panel by its height in 300 ms, runs onMusicPanelTransition
     * at the start, and at the end clears bgmCutting, chains newPanel in, restores the menu if
     * asked, and sets the old panel GONE.
     */
    private fun animateOutPanel(
        oldPanel: View?,
        newPanel: View? = null,
        needShowMenuPanel: Boolean = true
    ) {
        if (oldPanel == null || oldPanel.visibility == View.INVISIBLE) return

        ObjectAnimator.ofFloat(oldPanel, "translationY", 0f, oldPanel.height.toFloat()).apply {
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        //do nothing
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        //do nothing
                    }

                    override fun onAnimationStart(animation: Animator) {
                        onMusicPanelTransition(oldPanel, newPanel)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        bgmCutting = false
                        if (newPanel != null) {
                            slidePanelIn(newPanel)
                        }
                        if (needShowMenuPanel) {
                            viewModel?.showMenuContainer()
                        }
                        oldPanel.visibility = View.GONE
                    }
                })
            duration = 300
        }.start()
    }

    /**
     * Closes at most one panel, checking in order: voice effect, music, trim, volume, text editor,
     * TTS.
     */
    private fun hidePanels() {
        val needAnimate =
            voiceEffectView != null && voiceEffectView?.getVisibility() == View.VISIBLE
        if (needAnimate) {
            animateOutPanel(
                voiceEffectView?.contentView
            )
        } else if (musicPanelView?.visibility == View.VISIBLE) {
            if (!bgmCutting) {
                animateOutPanel(musicPanelView)
            }
        } else if (bgmVoiceCutView?.visibility == View.VISIBLE) {
            // A null tag marks this close as neither confirm nor cancel, so onMusicPanelTransition
            // calls trimMusicCanceled before the music panel slides back.
            bgmVoiceCutView?.tag = null
            animateOutPanel(
                bgmVoiceCutView,
                musicPanelView,
                needShowMenuPanel = false
            )
        } else if (volumePanelView?.visibility == View.VISIBLE) {
            animateOutPanel(volumePanelView)
        } else if (textEditView?.visibility == View.VISIBLE) {
            // The text editor isn't animated here; cancelling the edit closes it through its own
            // callbacks.
            textEditView?.cancelEdit()
            viewModel?.showMenuContainer()
        } else if (ttsPanel?.getVisibility() == View.VISIBLE) {
            animateOutPanel(ttsPanel?.contentView)
        }
    }


    /**
     * Full width, content height and bottom gravity. The panel is added INVISIBLE so it is laid
     * out and has a height before slidePanelIn runs.
     */
    private fun addPanelView(view: View) {
        val layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        view.apply {
            visibility = View.INVISIBLE
            setLayoutParams(layoutParams)
            addView(this)
        }
        Logger.info(TAG, "createPanel: panel=$view")
    }

    override fun onMusicSelect(isSelect: Boolean, musicInfo: MusicInfo?) {
        Logger.info(
            TAG,
            "onMusicSelect: select = $isSelect; musicInfo = $musicInfo"
        )
        panelCallback?.onMusicSelected(isSelect, musicInfo)
    }

    override fun onMusicPanelVolumeChanged(original: Boolean, rate: Float, fromUser: Boolean) {
        Logger.info(
            TAG,
            "onMusicPanelVolumeChanged: original = $original; rate = $rate; fromUser = $fromUser"
        )
        panelCallback?.onMusicVolumeChanged(original, rate, fromUser)
    }

    override fun onMusicLibraryOpen() {
        viewModel?.reportJumpAllMusic()
        panelCallback?.onMusicLibraryOpen()
    }

    override fun onMusicPanelClosed() {
        animateOutPanel(musicPanelView)
        panelCallback?.onMusicPanelClosed()
    }

    /**
     * bgmCutting is set first so hidePanels won't lower the music panel while the trim view
     * replaces it.
     */
    override fun onMusicCut(musicInfo: MusicInfo) {
        bgmCutting = true
        if (bgmVoiceCutView == null) {
            bgmVoiceCutView = BGMVoiceCutView(context)
            addPanelView(bgmVoiceCutView!!)
            setupBgmCutCallbacks()
        }
        viewModel?.apply {
            // videoMsDuration is passed as both duration and videoMsDuration, and
            // trimMinSecondDuration as maxSelectDuration; binding is skipped without a view model.
            bgmVoiceCutView?.bindData(
                musicInfo = musicInfo,
                bgmDuration = getBgmDuration(musicInfo),
                estimatedStartMillis = getAudioProgress(musicInfo),
                currentIsDuet = false,
                duration = getVideoMsDuration(),
                maxSelectDuration = getTrimMinSecondDuration(),
                videoMsDuration = getVideoMsDuration()
            )
        }
        // Lowers the music panel first; the trim view slides in when that animation ends.
        animateOutPanel(musicPanelView, bgmVoiceCutView, needShowMenuPanel = false)
        viewModel?.reportMusicCutClick(musicInfo = musicInfo)
    }

    /**
     * Runs at the start of a slide-out, and only the first matching branch applies. This means a
     * trim view returning to the music panel refreshes it (with needRefreshVideoSound true) and
     * shows the mask, while a trim view closing any other way just pauses its audio.
     */
    private fun onMusicPanelTransition(oldPanel: View?, newPanel: View?) {
        when {
            oldPanel == bgmVoiceCutView && newPanel == musicPanelView -> {
                multiFingerView.visibility = View.VISIBLE
                if (bgmVoiceCutView?.tag == null) {
                    viewModel?.trimMusicCanceled()
                }

                viewModel?.apply {
                    musicPanelView!!.refresh(
                        currentMusic = getSelectedMusic(),
                        topSeekBar = isKeepOriginalVideoSound(),
                        topVolume = getOriginalVolume() / 100f,
                        bottomVolume = getMusicVolume() / 100f,
                        reload = true
                    )
                }
            }
            // Closing the music panel reloads it and reports the volume score.
            oldPanel == musicPanelView -> {
                musicPanelView?.reload()
                viewModel?.reportSwitchVolumeScore()

            }
            oldPanel == bgmVoiceCutView -> {
                bgmVoiceCutView?.pauseAudio()
            }
            oldPanel == volumePanelView -> {
                viewModel?.reportVolumeChanged()
            }
        }
    }

    override fun onMenuToggle(hidden: Boolean) {
        if (hidden) {
            viewModel?.hideMenuContainer()
        } else {
            viewModel?.showMenuContainer()
        }
    }

    override fun onBottomSeekBarChanged(businessType: Int, rate: Float, fromUser: Boolean) {
        Logger.info(
            TAG,
            "onBottomSeekBarProgressChanged: businessType = $businessType; rate = $rate; fromUser = $fromUser"
        )

        // Bottom-bar changes go out with false, top-bar changes with true.
        panelCallback?.onSeekBarChanged(businessType, false, rate, fromUser)
    }

    override fun onTopSeekBarChanged(businessType: Int, rate: Float, fromUser: Boolean) {
        Logger.info(
            TAG,
            "onTopSeekBarProgressChanged: businessType = $businessType; rate = $rate; fromUser = $fromUser"
        )
        panelCallback?.onSeekBarChanged(businessType, true, rate, fromUser)
    }

    override fun onStickerEdit(vm: StickerVm?, inScreen: Boolean, hasText: Boolean, isZoomTime: Int) {
        // Only text stickers are forwarded; other sticker types are ignored here.
        if (vm is TextEditInfo) {
            notifyTextStickerEdit(vm, inScreen, hasText, isZoomTime)
        }
    }

    override fun onStickerAdd(vm: StickerVm?, zoomTime: Int) {
        if (vm is TextEditInfo) {
            onTextStickerAdded(vm, zoomTime)
        }
    }

    override fun onStickerShow(vm: StickerVm?) {
        // Opens the text editor, which requires vm to be a TextEditInfo.
        showEditTextView(vm)
    }

    private fun notifyTextStickerEdit(textEditInfo: TextEditInfo, inScreen: Boolean, hasText: Boolean, isZoomTime: Int) {
        panelCallback?.onTextStickerEdit(
            stickerView.viewModel.buildCompressEntity(textEditInfo),
            inScreen = inScreen,
            hasText = hasText,
            isZoomTime = isZoomTime)
    }

    /**
     * Nothing happens without a view model.
     */
    private fun onTextStickerAdded(vm: TextEditInfo, isZoomTime: Int) {
        viewModel?.apply {
            hideMenuContainer()
            stickerView.setStickerGifState(true)
            onTextStickerEntity(vm, isZoomTime)
        }
    }

    /**
     * Shows the mask and TTS panel for a newly added text sticker. An invalid tts selects the
     * default from GestureTipHelper, but the callback still receives vm.tts together with the
     * panel's selected position.
     */
    private fun onTextStickerEntity(vm: TextEditInfo, isZoomTime: Int) {
        multiFingerView.visibility = View.VISIBLE
        ensureTtsPanel()
        slidePanelIn(ttsPanel?.contentView)
        val entity = stickerView.viewModel.buildCompressEntity(vm)
        // Without a compress entity, neither the selection nor the callback happens, though the
        // panel is already sliding in.
        entity?.let {
            if (!TtsHelper.hasTts(vm.tts)) {
                val defaultTts = GestureTipHelper.getDefaultTts(context, 1)
                ttsPanel?.setSelectedTts(defaultTts)
            } else {
                ttsPanel?.setSelectedTts(vm.tts)
            }
            panelCallback?.onStickerEffectSelected(vm.tts, entity, isZoomTime, ttsPanel?.getSelectedPosition() ?: 0)
        }
    }

    override fun onRenderableChanged(renderable: StickerInfo?) {
        panelCallback?.onRenderableChanged(renderable)
    }

    override fun onVolumeScoreChanged(score: Int) {
      // Only a score of 0 triggers the report.
      if (score == 0) {
          viewModel?.reportSwitchVolumeScore()
      }
    }

    override fun onMenuShow() {
        viewModel?.showMenuContainer()
    }

    override fun onPlayPause() {
        viewModel?.handlePause()
    }

    override fun onPlayStart() {
        viewModel?.handleStart()
    }

    override fun onStickerTrim(vm: StickerVm?, stickerTrimParams: List<SSZMediaStickerTrimParam>) {
        vm?.let {
            panelCallback?.onStickerTrim(
                it,
                stickerTrimParams
            )
        }
    }

    override fun onStickerCompressed(entity: StickerCompressEntity?) {
        panelCallback?.onStickerCompressed(entity)
    }

    companion object {
        private const val TAG = "SSZEditPanelContainerView"
    }

    /**
     * Listener for slide-in animations: it makes the panel visible when movement starts, because
     * slideOutPanel left it INVISIBLE, and calls back to the container when movement ends.
     */
    class SlideListener(
        private val view: View,
        private val container: SSZEditPanelContainerView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            container.onVoiceEffectHidden(view)
        }

        override fun onAnimationCancel(animation: Animator) {
            //do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            //do nothing
        }
    }
}
