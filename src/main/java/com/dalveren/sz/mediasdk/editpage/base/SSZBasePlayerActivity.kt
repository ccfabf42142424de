/*
 * Hosts an edit page that plays media. It reads the job config and edit entity, lets the subclass
 * build its layout, then builds a player from the subclass's config and feeds it the edit data.
 * The order in onCreate matters: readIntentData fills globalConfig and editData, and initLayout
 * and onPreCreate run before initPlayer, so a container view can exist before the player needs it.
 * applyPlayerConfig and applyEditTracks share the editData, playerConfig and videoPlayer fields,
 * so they do nothing until initPlayer has set them. On restart the page closes with result 100
 * once any source media file is missing.
 */
package com.dalveren.sz.mediasdk.editpage.base

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapterProvider
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogCallbacks.ConfirmDialogListener
import com.dalveren.sz.mediasdk.util.FeatureFlags
import com.dalveren.sz.mediasdk.util.IntentUtils
import com.dalveren.sz.player.component.VideoCoverComponent
import com.dalveren.sz.player.controller.ComponentController
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionA
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionB
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionC
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionD
import java.io.File

abstract class SSZBasePlayerActivity : BaseActivity(), NotchCallback {
    var globalConfig: SSZMediaGlobalConfig? = null
    /**
     * Created on first use in attachComponents, where it loads the cover path from editData.
     */
    val coverComponent: VideoCoverComponent by lazy { VideoCoverComponent(this) }
    var preSubPageName: String? = null
    var editData: DataAdapter? = null
        private set
    var videoPlayer: SSZBusinessVideoPlayer? = null
        private set
    private var playerConfig: SSZBusinessPlayerConfig? = null

    override fun isNotchAware(): Boolean {
        return true
    }

    override fun onNotchInfoReady(notchInfo: NotchInfo?) {
        notchInfo?.let { onNotchPropertyCallback(it) }
    }

    /** The screen's notch is known: the page fits its views around it. */
    open fun onNotchPropertyCallback(notchInfo: NotchInfo) {
        Logger.log("SSZBasePlayerActivity", "onNotchPropertyCallback: $notchInfo")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // onNotchInfoReady hands the notch result to onNotchPropertyCallback, which pages override.
        NotchManager.getInstance().requestNotchInfo(this, this)
        super.onCreate(savedInstanceState)
        // readIntentData may call finish(), yet the remaining steps in this method still run.
        readIntentData()
        initLayout()
        onPreCreate()
        initPlayer()
        onAfterCreate()
    }

    fun initPlayer() {
        // Must run before the constructor, because the player takes its tag from the intent.
        ensurePlayerTag()
        videoPlayer = SSZBusinessVideoPlayer(this, IntentUtils.getPlayerTag(intent))
        playerConfig = getPlayerConfig()
        // When the subclass returns no config, the player is created but left unconfigured, while
        // dimensions are still set and onPlayerInitialized still fires.
        playerConfig?.let { config ->
            videoPlayer?.let { player ->
                player.setDuetEndSeconds(globalConfig?.albumConfig?.minDuration?.toLong() ?: DEFAULT_DUET_END_TIME)
                player.setDuetStartSeconds(globalConfig?.albumConfig?.maxDuration?.toLong() ?: DEFAULT_DUET_DURATION_TIME)
                if (config.allowRegisterLifecycle) {
                    // A config lifecycle takes priority; otherwise the player follows this
                    // activity's lifecycle.
                    player.bindLifecycle(config.lifecycle ?: lifecycle)
                }
                // Runs here because attachComponents returns early unless both playerConfig and
                // videoPlayer are already set.
                attachComponents()
                // This cast throws if the subclass supplies a container that is not a FrameLayout.
                player.setContainer(config.containerView as FrameLayout)
                player.setMuted(config.loopMode)
                player.setLooping2(config.canSeekToLimit)
                player.applyMediaList(config.dataSources)
                // With lazyInitEffect set, the subclass must call applyPlayerConfig itself later,
                // or no renderables, duet or tracks are applied.
                if (!config.lazyInitEffect) {
                    applyPlayerConfig()
                }
                if (config.keepScreenOn) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                if (config.autoPlay) {
                    player.play()
                }
            }
        }
        // The first element is passed as the first dimension and the second as the other, and both
        // are zero when the job store has no size for this job id. A square-ratio page uses the
        // shorter side for both.
        getPlayerSize().let {
            if (playerConfig?.squareRatio == true) {
                val side = minOf(it[0], it[1])
                videoPlayer?.setDimensions(side, side)
            } else {
                videoPlayer?.setDimensions(it[0], it[1])
            }
        }
        onPlayerInitialized()
    }

    /**
     * Pages that need the video engine's graphic processing call this before super.onCreate.
     */
    open fun beforeCreate() {
        setupEngine(true)
    }

    /** Switches the engine's graphic-processing options for this page; returns whether they are on. */
    open fun setupEngine(enable: Boolean): Boolean {
        ProcessingOptionA.setEnabled(enable)
        ProcessingOptionB.setEnabled(enable)
        ProcessingOptionC.setEnabled(enable)
        ProcessingOptionD.setEnabled(enable)
        return enable
    }

    fun applyPlayerConfig() {
        playerConfig?.let { config ->
            videoPlayer?.setPosition(config.startPosition)
            videoPlayer?.addRenderable(
                EditPageMediaUtils.buildRenderableList(editData, config.stickerEnable, config.hiddenCrossPlatformSticker)
            )
            videoPlayer?.setDuetEntity(editData?.getDuetEntity())
            videoPlayer?.setTextInfos(EditPageMediaUtils.buildTextInfos(editData?.getRenderEntity()))
            // Can also be called alone to refresh audio and render mode without adding renderables
            // again.
            applyEditTracks()
        }
    }

    fun applyEditTracks() {
        editData?.let { dataAdapter ->
            videoPlayer?.setAudioProcessors(EditPageMediaUtils.buildAudioProcessors(dataAdapter))
            videoPlayer?.removeAudioProcessor(EditPageMediaUtils.getRemovedAudioProcessor(dataAdapter))
            videoPlayer?.setFloatOption("TRACK_BGM", EditPageMediaUtils.getBgmVolume(dataAdapter))
            // The video track stays silent unless the video is unmuted and has original sound, so
            // a muted clip with original sound still gets 0f.
            var videoTrackVolumn = 0f
            if (!dataAdapter.isVideoMuted() && dataAdapter.hasOriginalSound()) {
                videoTrackVolumn = dataAdapter.getVideoVolume()
            }
            videoPlayer?.setFloatOption("TRACK_VIDEO", videoTrackVolumn)//设置视频音量
            videoPlayer?.setFloatOption("TRACK_OVER_LAY", dataAdapter.getOverlayVolume())
            videoPlayer?.setRenderMode(dataAdapter.getRenderMode())
        }
    }

    fun attachComponents() {
        if (null == playerConfig || null == videoPlayer) {
            return
        }
        // Config components are added in list order and null entries are skipped, so the cover
        // component is always added last.
        val controller = ComponentController(this)
        playerConfig?.componentList?.forEach { component ->
            component?.let { controller.addComponent(it) }

        }
        coverComponent.loadLocalFile(editData?.getCoverPath())
        controller.addComponent(coverComponent)
        videoPlayer?.setController(controller)
    }

    override fun getSessionId(): String {
        // Falls back to an empty job id until globalConfig has been read from the intent.
        return globalConfig?.jobId ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    open fun onPreCreate() {}
    open fun onAfterCreate() {}
    open fun onPlayerInitialized() {}

    abstract fun getPlayerConfig(): SSZBusinessPlayerConfig?

    open fun getPlayerSize(): IntArray {
        return EditPageComposeStore.EditJobManager.getInstance().getPlayerSize(getSessionId()) ?: intArrayOf(0, 0)
    }

    override fun releaseResources(force: Boolean): Boolean {
        return true
    }

    open fun ensurePlayerTag() {
        // A fresh tag is written only when the flag is on for this job; otherwise any tag already
        // in the intent is used.
        if (FeatureFlags.isEnabled(getSessionId())) {
            this.intent.putExtra("KEY_PLAYER_TAG", IntentUtils.newPlayerTag())
        }
    }

    abstract fun initLayout()

    override fun onRestart() {
        super.onRestart()
        // Leave the page as soon as one of the source files is gone.
        editData?.let { dataAdapter ->
            dataAdapter.getMediaPaths().filter { !File(it).exists() }.forEach { _ ->
                videoPlayer?.let { player ->
                    (playerConfig?.lifecycle ?: this.lifecycle).removeObserver(player)
                }
                // The player is detached from its lifecycle before the dialog opens. The return
                // makes the loop act on the first missing file only, so one dialog is shown.
                ConfirmDialog().show(this@SSZBasePlayerActivity, object : ConfirmDialogListener {
                    override fun onConfirm(dialog: Dialog?) {
                        setResult(100)
                        finish()
                    }

                    override fun onCancel(dialog: Dialog?) {
                        // Cancelling behaves exactly like confirming, so both paths finish the
                        // page with result 100.
                        onConfirm(dialog)
                    }
                })
                return
            }
        }
    }

    open fun readIntentData() {
        this.intent.run {
            this.extras?.let {
                // globalConfig has to be set here first, since getSessionId below depends on it to
                // pick the entity source and the flag.
                globalConfig = it.getParcelable("global_config")
                preSubPageName = it.getString("pre_sub_page_name")
            }
        }
        // With the flag on, the entity comes from the job store by job id; otherwise it is the
        // parcelable in the intent extras, and it stays null if missing.
        val entity = if (FeatureFlags.isEnabled(getSessionId())) EditPageComposeStore.EditJobManager.getInstance().getEditEntity(getSessionId()) else (this.intent.extras?.getSerializable("media_entity") as? MediaEditBottomBarEntity)
        entity?.let {
            editData = DataAdapterProvider.create(it)
        }
        // The page closes when the media manager reports no active jobs, but the caller's steps
        // still continue.
        if (SSZMediaManager.getInstance().mediaJobCount <= 0) {
            Logger.log("SSZBasePlayerActivity", "SSZMediaManager.getInstance().mediaJobCount <= 0")
            this.finish()
        }
    }

    companion object {
        /**
         * Both defaults are in milliseconds.
         */
        private const val DEFAULT_DUET_END_TIME = 1 * 1000L

        private const val DEFAULT_DUET_DURATION_TIME = 60 * 1000L
    }

}
