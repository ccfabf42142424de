/*
 * Runs a full-screen trim page for a multi-clip edit job, combining a trim view, a video player
 * and a view model that holds the working media list. Setup is ordered: the view model is
 * initialised and wired to the timeline, the layout supplies the trim view, and the player config
 * is built from the view model's temporary media list. When the player reports a render size, the
 * timeline and thumbnails are rebuilt. Timeline, trim, touch, control, top-bar and player events
 * reach the activity through nested listener classes holding weak references. Closing either
 * discards or confirms, and saving hands the edited media back to the shared edit-job store.
 */
package com.dalveren.sz.mediasdk.editpage.trim

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.SSZViewModelFactory
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.trim.listener.TimelineTouchCallback
import com.dalveren.sz.mediasdk.trim.listener.TrimAssetCallback
import com.dalveren.sz.mediasdk.trim.listener.TrimTimelineCallback
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZAsset
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.callback.ConfirmDialogListener
import com.dalveren.sz.mediasdk.util.IntentUtils
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.player.bean.MediaDuetEntity
import com.dalveren.sz.player.business.PlayMode
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener
import com.dalveren.sz.player.component.MediaControlComponent
import com.dalveren.sz.player.controller.PlayerController
import com.dalveren.sz.sspplayer.multiple.MultiplePlayerHelper
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class SSZMultipleTrimmerActivity : SSZBasePlayerActivity() {

    /**
     * Looked up in initLayout; playerConfig dereferences it with !!, so the layout must be set
     * before the player config is read.
     */
    private var trimView: SSZMultipleTrimView? = null
    /**
     * Replaced with a new instance each time playerConfig is read.
     */
    private var mediaControl: MediaControlComponent? = null

    private val logTag = "SSZMultipleTrimmerActivity"

    /**
     * Created on first use with !! on preSubPageName and globalConfig, so it throws if either is
     * still null at that point; onPreCreate is its first use here.
     */
    private val viewModel: SSZTrimmerPageViewModel by lazy {
        val pageName = this@SSZMultipleTrimmerActivity.preSubPageName
        val globalConfig = this@SSZMultipleTrimmerActivity.globalConfig
        ViewModelProvider(this, SSZViewModelFactory(pageName!!, globalConfig!!))
            .get(SSZTrimmerPageViewModel::class.java)
    }

    /**
     * Null when the intent has no extras. It is 0 when the extras exist but lack the key. Both
     * cases matter to onKeyDown, where null falls through to the default back handling.
     */
    private val fromSource: Int? by lazy {
        val intent: Intent = intent
        intent.extras?.getInt(KEY_FROM_SOURCE)
    }

    companion object {
        private const val KEY_FROM_SOURCE = "int_from_source"

        /**
         * @param activity context
         * @param globalConfig 页面全局配置
         * @param pageName 埋点页面名
         * @param intFromSource 来源
         *
         */
        fun launch(
            activity: Activity,
            globalConfig: SSZMediaGlobalConfig?,
            pageName: String?,
            trackFromSource: Int = 0,
            intFromSource: Int = 0
        ) {
            // The extras keys written here are the ones read back by the base activity and by
            // onPreCreate. A missing pageName or globalConfig leads to a crash when viewModel is
            // first accessed.
            val intent = Intent(activity, SSZMultipleTrimmerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("pre_sub_page_name", pageName)
            bundle.putParcelable("global_config", globalConfig)
            bundle.putInt("track_from_source", trackFromSource)
            bundle.putInt(KEY_FROM_SOURCE, intFromSource)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 102)
        }
    }

    /**
     * Loads editData into the view model before wiring the timeline manager. The listeners passed
     * here forward timeline scroll, clip trim and touch events back to this activity.
     */
    override fun onPreCreate() {
        super.onPreCreate()
        viewModel.init(editData)
        viewModel.setUpTimeLineTrimManager(
            this,
            TrimTimelineListener(this),
            TrimAssetListener(this),
            TimelineTouchListener(this)
        )

        // Falls back to 0 both when the key is absent and when there are no extras at all.
        viewModel.setTrackFromSource(
            intent.extras?.getInt("track_from_source", 0) ?: 0
        )
        viewModel.trackTrimPageView()
    }

    /**
     * Builds the player setup: a looping player in TRIM restore mode, fed from the view model's
     * temporary media list. Its components are the view model's snapshot component plus a fresh
     * media control component whose listener can veto control handling while the timeline is
     * scrolling.
     */
    override fun getPlayerConfig(): SSZBusinessPlayerConfig {
            mediaControl = MediaControlComponent(this).apply {
                setControlEventListener(ControlListener(this@SSZMultipleTrimmerActivity))
            }
            val components: ArrayList<PlayerController> = arrayListOf(
                viewModel.getSnapshotComponent(),
                mediaControl!!
            )

            return SSZBusinessPlayerConfig.Builder()
                .setLifecycle(this@SSZMultipleTrimmerActivity.lifecycle)
                .setLoopMode(true)
                .setTag(IntentUtils.getPlayerTag(intent))
                .setRestoreStrategy(PlayMode.TRIM)
                .setContainerView(trimView!!.videoContainerView!!)
                .setDataSources(
                    DataSourceUtils.toDataSources(
                        viewModel.getTmpMediaList()
                    )
                )
                .setComponentList(components)
                .setHiddenCrossPlatformSticker(false)
                .build()
        }

    /**
     * Callbacks are attached only after creation, so the trim view and the player already exist.
     */
    override fun onAfterCreate() {
        super.onAfterCreate()
        trimView?.setCallback(TrimActionListener(this))
        videoPlayer?.setBusinessListener(PlayerListener(this))
    }

    /**
     * Hands the player to the view model once the base class has created it.
     */
    override fun onPlayerInitialized() {
        super.onPlayerInitialized()
        viewModel.setPlayer(videoPlayer)
    }

    override fun initLayout() {
        setContentView(LayoutRes.activityMultipleTrimmer)
        initView()
    }

    private fun initView() {
        trimView = findViewById<SSZMultipleTrimView?>(ViewIds.multipleTrimView)
    }

    /**
     * Rebuilds the timeline from the player's current state on every size report. Map and
     * default-thumbnail generation run afterwards, so they see the new render size and timeline.
     */
    private fun updateRenderSize(width: Int, height: Int) {
        viewModel.setUpRenderSize(width, height)
        viewModel.setUpTimeLine(
            MultiplePlayerHelper.TimelineUtils.buildTimeline(this@SSZMultipleTrimmerActivity.videoPlayer)
        )
        viewModel.genMap()
        viewModel.genDefaultThumb()
    }

    /**
     * Always reports the back click and a discard event first. It then either asks for
     * confirmation, when the view model reports trim edits, or closes immediately.
     */
    private fun handleBackPress() {
        Logger.log(logTag, "closePage fromSource = $fromSource")
        viewModel.reportBackButtonClick()
        val hasTrimAction: Boolean = viewModel.checkHasTrimAction()
        viewModel.reportDiscard(fromSource, hasTrimAction)
        if (hasTrimAction) {
            showDiscardDialog()
        } else {
            finish()
        }
    }

    /**
     * Top-bar clicks are disabled to block a second save; onResume turns them back on.
     */
    private fun saveAndFinish() {
        trimView?.disableTopViewClicks()
        viewModel.reportOnSave(fromSource)

        // "has_edit" tells the caller whether any trim was applied; the result is OK even when
        // nothing changed.
        val intent = Intent()
        intent.putExtra("has_edit", viewModel.checkHasTrimAction())
        setResult(Activity.RESULT_OK, intent)
        finish()

        // finish() only schedules the close, so the store writes and the event post below still
        // run in this call. The media list is always saved under the job id, while the duet entity
        // is saved only when one exists.
        val editJobManager: EditPageComposeStore.EditJobManager =
            EditPageComposeStore.EditJobManager
        editJobManager.getInstance().setEditJobMediaListOf(viewModel.jobId, viewModel.getTmpMediaList())

        val tmpEntity: MediaDuetEntity? = viewModel.getTmpDuetEntity()
        if (tmpEntity != null) {
            Logger.log(logTag, " ")
            editJobManager.getInstance().setEditJobDuetEntityOf(viewModel.jobId, tmpEntity)
        }

        // Posted last, after the edit-job store already holds the trimmed media.
        EventBus.getDefault().post(TrimPageClosedEvent())
    }

    /**
     * Only the positive button closes the page and reports the abandon; the negative button leaves
     * the page open with its edits.
     */
    private fun showDiscardDialog() {
        ConfirmDialog().show(this, object : ConfirmDialogListener {
            override fun onPositiveClick(dialog: Dialog) {
                finish()
                viewModel.reportVideoAbandon(fromSource)
            }

            override fun onNegativeClick(dialog: Dialog) {}
        })
    }

    /**
     * An OK result for request code 0x69 is forwarded unchanged as this page's own result, and the
     * page closes. Any other result only gets logged and passed to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0x69 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        Logger.log(logTag, " trimmer onActivityResult requestCode = $requestCode resultCode = $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Releases view model resources before the base class decides whether back is handled.
     */
    override fun releaseResources(isBackPressed: Boolean): Boolean {
        viewModel.destroy()
        return super.releaseResources(isBackPressed)
    }

    /**
     * Shifts the trim view's top edge below the notch area computed for this device.
     */
    override fun onNotchInfoReady(notchInfo: NotchInfo?) {
        val region = NotchAdaptUtil.getAdaptRegion(this, notchInfo)
        trimView?.setTopMargin(region.marginTop)
    }

    /**
     * The back key goes through the discard flow only when fromSource is 0, 2 or 4. Any other
     * value, including null, gets the base class behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromSource == 0) {
                handleBackPress()
                return true
            } else if (fromSource == 2) {
                handleBackPress()
                return true
            } else if (fromSource == 4) {
                handleBackPress()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Undoes the disabling done in saveAndFinish when the page comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        trimView?.enableTopViewClicks()
    }

    override fun shouldRefreshOnResume(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "trimmer_edit_page"
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // ------------------------------
    // Listeners
    // ------------------------------
    private class TrimTimelineListener(instance: SSZMultipleTrimmerActivity) : TrimTimelineCallback {
        /**
         * The same pattern repeats in every listener below: each callback reaches the activity
         * through get() and does nothing once the reference is cleared.
         */
        private val activityRefLazy: Lazy<WeakReference<SSZMultipleTrimmerActivity>> = lazy { WeakReference(instance) }
        private val activity: WeakReference<SSZMultipleTrimmerActivity>
            get() {
                return activityRefLazy.value
            }

        /**
         * Seeks only for user-driven scrolls or at the end of a drag, so programmatic scrolls do
         * not move playback.
         */
        override fun onTimelineScroll(
            timeSecond: Double,
            byUser: Boolean,
            dragEnd: Boolean,
            flingEnd: Boolean,
            scrollIdle: Boolean
        ) {
            activity.get()?.apply {
                if (byUser || dragEnd) {
                    // Converts seconds to milliseconds, for example 2.5 becomes 2500. The flag is
                    // true for a drag end, fling end or idle state, and false while the finger is
                    // still moving.
                    videoPlayer?.seekSafely(
                        (timeSecond * 1000).toLong(),
                        dragEnd || flingEnd || scrollIdle
                    )
                }
                // Scrolling counts as active only while the user drags and has not lifted. A fling
                // end or idle state always clears it, even if byUser is also set.
                if (scrollIdle || flingEnd) {
                    viewModel.setFrameScrolling(false)
                } else {
                    viewModel.setFrameScrolling(byUser && !dragEnd)
                }
            }
        }
    }

    private class TrimAssetListener(instance: SSZMultipleTrimmerActivity) : TrimAssetCallback {
        private val activityRefLazy: Lazy<WeakReference<SSZMultipleTrimmerActivity>> = lazy { WeakReference(instance) }
        private val activity: WeakReference<SSZMultipleTrimmerActivity>
            get() {
                return activityRefLazy.value
            }

        /**
         * Only the asset, its index and the side are forwarded; isMoving and clickAction are
         * ignored, so every trim update is handled the same way.
         */
        override fun onAssetTrimmed(
            sszAsset: SSZAsset,
            assetIndex: Int,
            left: Boolean,
            isMoving: Boolean,
            clickAction: Boolean
        ) {
            activity.get()?.apply {
                viewModel.handleOnTrim(sszAsset, assetIndex, left)
            }
        }
    }

    private class TimelineTouchListener(instance: SSZMultipleTrimmerActivity) : TimelineTouchCallback {
        private val activityRefLazy: Lazy<WeakReference<SSZMultipleTrimmerActivity>> = lazy { WeakReference(instance) }
        private val activity: WeakReference<SSZMultipleTrimmerActivity>
            get() {
                return activityRefLazy.value
            }

        /**
         * Any touch on the timeline pauses playback if it is running; nothing resumes it here.
         */
        override fun onTimelineTouch(event: MotionEvent) {
            activity.get()?.apply {
                //播放暂停
                if (videoPlayer?.isPlaying() == true) {
                    videoPlayer!!.pause()
                }
            }
        }
    }

    private class ControlListener(instance: SSZMultipleTrimmerActivity) :
        MediaControlComponent.ControlEventListener {
        private val activityRefLazy: Lazy<WeakReference<SSZMultipleTrimmerActivity>> = lazy { WeakReference(instance) }
        private val activity: WeakReference<SSZMultipleTrimmerActivity>
            get() {
                return activityRefLazy.value
            }

        override fun onSeekRequested(view: MediaControlComponent, targetTimeMs: Long) {}

        /**
         * Intercepts control events only while the timeline is frame-scrolling and its fling has
         * not finished.
         */
        override fun shouldIntercept(): Boolean {
            val trimmerActivity = activity.get()
            val isFrameScrolling =
                trimmerActivity?.let { it.viewModel.isFrameScrolling() } ?: false
            // Reached only when isFrameScrolling is true, which requires a non-null activity, so
            // the !! cannot fail here.
            return isFrameScrolling && !trimmerActivity!!.run {
                viewModel.isFrameViewFlingFinished()
            }
        }
    }

    private class TrimActionListener(instance: SSZMultipleTrimmerActivity) : TrimTopViewCallback {
        private val activityRefLazy: Lazy<WeakReference<SSZMultipleTrimmerActivity>> = lazy { WeakReference(instance) }
        private val activity: WeakReference<SSZMultipleTrimmerActivity>
            get() {
                return activityRefLazy.value
            }

        /**
         * The close button follows exactly the same path as the back key.
         */
        override fun onClose() {
            activity.get()?.let { it.handleBackPress() }
        }

        override fun onNext() {
            activity.get()?.let { it.saveAndFinish() }
        }
    }

    private class PlayerListener(instance: SSZMultipleTrimmerActivity) : BusinessPlayerListener {
        private val activityRefLazy: Lazy<WeakReference<SSZMultipleTrimmerActivity>> = lazy { WeakReference(instance) }
        private val activity: WeakReference<SSZMultipleTrimmerActivity>
            get() {
                return activityRefLazy.value
            }

        /**
         * This is the point where the timeline and thumbnails get (re)built, via updateRenderSize.
         */
        override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int) {
            activity.get()?.let { instance ->
                Logger.log("YPB", " handleOnSizeChange mult size width = $width height = $height")
                instance.updateRenderSize(width, height)
            }
        }

        override fun onLifecycleEvent(event: Lifecycle.Event?) {

        }

        override fun onStateChanged() {

        }

        /**
         * Progress and duration go straight to the view model, which keeps the timeline position
         * in step with playback.
         */
        override fun onProgressUpdate(progress: Long, duration: Long) {
            activity.get()?.apply {
                viewModel.handleProgressUpdate(progress, duration)
            }
        }

        override fun onPlayerPrepared() {
            super.onPlayerPrepared()
        }
    }
}
