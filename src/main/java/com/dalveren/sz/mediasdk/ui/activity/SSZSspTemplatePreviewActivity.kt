/*
 * Shows a playing preview of a template filled with the picked media, lets the user re-trim video
 * clips, and on Next exports the result and opens the multiple-edit page. The static openPreview
 * first compresses media through a LowResolutionHelper and fills gaps in the media list;
 * launchEditPage then packs everything into extras and starts this activity for a result.
 * readIntentData passes those extras to the view model, getPlayerConfig builds the player from the
 * view model's template data, and the view model's compress LiveData calls back into
 * onCompressCancel and onCompressResult. The flags isPreviewing, pendingJump, isExporting,
 * isActive and pendingExport are shared by the click handlers, the export callbacks and
 * onPause/onResume. Together they decide whether to restart playback, reset the bottom bar or put
 * off the page jump.
 */
package com.dalveren.sz.mediasdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.TrimNavigator
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.SSZMediaTemplateUsage
import com.dalveren.sz.mediasdk.data.SSZMediaToolUsage
import com.dalveren.sz.mediasdk.data.SSZTemplatePreviewParams
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity
import com.dalveren.sz.mediasdk.editpage.SSZViewModelFactory
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.entity.SSZTakePageInfoEntity
import com.dalveren.sz.mediasdk.media.SSZLocalMedia
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewHelper
import com.dalveren.sz.mediasdk.template.PageIndexComponent
import com.dalveren.sz.mediasdk.template.SSZMediaTemplateCategory
import com.dalveren.sz.mediasdk.template.SSZTemplatePreviewViewModel
import com.dalveren.sz.mediasdk.template.TemplateSources
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.ui.uti.MediaEditNavigator
import com.dalveren.sz.mediasdk.ui.uti.LowResolutionHelper
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressTask
import com.dalveren.sz.mediasdk.ui.uti.VideoValidator
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaTemplatePreviewBottomBarView
import com.dalveren.sz.mediasdk.ui.view.dialog.FakeProgressDialog
import com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager
import com.dalveren.sz.mediasdk.util.IntentUtils
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.mediasdk.util.TemplateHelper
import com.dalveren.sz.player.component.MediaControlComponent
import com.dalveren.sz.player.component.TemplateExportSnapshotComponent
import com.dalveren.sz.player.component.TemplatePreviewControlComponent
import com.dalveren.sz.sspplayer.multiple.MultiplePlayerHelper
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionA
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionB
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionC
import com.dalveren.sz.videoengine.graphicprocess.ProcessingOptionD
import java.io.File
import java.lang.ref.WeakReference
import java.util.Queue

class SSZSspTemplatePreviewActivity : SSZBasePlayerActivity() {

    /**
     * Created on first access with globalConfig dereferenced by !!, so it must already be set by
     * then, while a missing preSubPageName is passed as an empty string; readIntentData sets them
     * before its first use of the view model.
     */
    private val viewModel: SSZTemplatePreviewViewModel by lazy {
        ViewModelProvider(
            this,
            SSZViewModelFactory(preSubPageName ?: "", globalConfig!!)
        ).get(SSZTemplatePreviewViewModel::class.java)
    }

    /**
     * Autoplays into videoPlayerView with three components: the snapshot and control components
     * are also kept in fields because the export handlers drive them later, and the page component
     * reports the playback position to PageIndexListener. The data source is built from the view
     * model's template directory, default settings and media list.
     */
    override fun getPlayerConfig(): SSZBusinessPlayerConfig {
        val builder = SSZBusinessPlayerConfig.Builder()
        builder.setAutoPlay(true)
        builder.setContainerView(videoPlayerView)
        val snapshot = TemplateExportSnapshotComponent(this)
        exportSnapshot = snapshot
        val control = TemplatePreviewControlComponent(this)
        previewControl = control
        control.setControlEventListener(ControlEventListener(this))
        val page = PageIndexComponent()
        page.setListener(PageIndexListener(this))
        builder.setComponentList(listOf(snapshot, control, page))
        val factory = TemplateSources.Factory.create(
            viewModel.templateDirPath,
            TemplateHelper.createDefaults(),
            viewModel.mediaList
        )
        builder.setDataSources(factory)
        return builder.build()
    }

    override fun onPlayerInitialized() {
        // Hands the ready player to the view model so it can work with the same player the
        // activity shows.
        viewModel!!.player = videoPlayer
    }

    private lateinit var videoPlayerView: FrameLayout
    private lateinit var saveButton: TextView
    private lateinit var videoStopView: ImageView
    private lateinit var bottomBarView: MediaTemplatePreviewBottomBarView
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageView
    private lateinit var topBar: View
    private lateinit var instructionView: TextView
    /**
     * Stays null until getPlayerConfig runs, which is why every use goes through ?.
     */
    private var exportSnapshot: TemplateExportSnapshotComponent? = null
    /**
     * Also assigned in getPlayerConfig; the export handlers switch its previewing status off while
     * exporting and back on when the export ends.
     */
    private var previewControl: TemplatePreviewControlComponent? = null

    override fun getSessionId(): String {
        // Falls back to an empty string when no global config has been read.
        return globalConfig?.jobId ?: ""
    }

    private lateinit var progressDialog: FakeProgressDialog
    /**
     * Set when a result comes back with code 100 and cleared by the close button; while true, a
     * Save that needs a new export shows a failure toast instead of exporting.
     */
    private var returnedFromEdit: Boolean = false
    /**
     * When true, onResume and the export-failure paths leave the player paused and reset the
     * bottom bar to the first item; when false they restart playback.
     */
    private var isPreviewing: Boolean = false
    /**
     * Asks onResume to reset the bottom bar to index 0 once no export is running; set when Save is
     * pressed while the player is not playing.
     */
    private var pendingJump: Boolean = false
    /**
     * True from Save until the export is cancelled or finishes; while set, onResume keeps the
     * snapshot on screen and skips the pendingJump reset.
     */
    private var isExporting: Boolean = false

    /**
     * Cleared in onPause and set in onResume, so a successful export knows whether it can open the
     * edit page right away.
     */
    private var isActive: Boolean = true
    /**
     * Set when an export succeeds while the activity is paused; onResume then performs the
     * deferred jump.
     */
    private var pendingExport: Boolean = false

    override fun shouldRefreshOnResume(): Boolean = false

    override fun getScreenName(): String {
        return "media_template_preview_page"
    }

    override fun ensurePlayerTag() {
        // Stores the player tag in this activity's own intent under KEY_PLAYER_TAG.
        intent.putExtra("KEY_PLAYER_TAG", IntentUtils.newPlayerTag())
    }

    override fun onAfterCreate() {
        saveButton.setOnClickListener { v -> onSaveClick(v) }
        bottomBarView.setOnBottomEventCallBack { entity, position ->
            onMediaClick(
                entity,
                position
            )
        }
        closeButton.setOnClickListener { v -> onCloseClick(v) }
        // Export outcomes arrive through these two LiveData observers, both registered with this
        // activity as the lifecycle owner.
        viewModel!!.templateCompressCancel.observe(this) { code -> onCompressCancel(code) }
        viewModel!!.templateCompressResult.observe(this) { code -> onCompressResult(code) }
        viewModel!!.trackTemplatePreviewPageView()
    }

    override fun initLayout() {
        setContentView(LayoutRes.ACTIVITY_MEDIA_TEMPLATE_PREVIEW)
        // Registered under key 2, the same key passed to openTrimPage and to removeListener in
        // onDestroy, so trim results from that page come back to trimListener.
        TrimManager.getInstance().addCallback(2, trimListener)
        bottomBarView = findViewById(R.id.media_preview_bottom_view)
        videoPlayerView = findViewById(R.id.video_player)
        saveButton = findViewById(R.id.tv_save)
        videoStopView = findViewById(R.id.iv_video_stop)
        titleView = findViewById(R.id.tv_title)
        closeButton = findViewById(R.id.iv_close)
        topBar = findViewById(R.id.top_bar)
        instructionView = findViewById(R.id.tv_instruction)

        titleView.text = ResourceUtils.getString(StringRes.MEDIA_TEMPLATE)
        instructionView.text =
            ResourceUtils.getString(StringRes.SSZ_MEDIA_TEMPLATE_AUTOMATIC_CLIP_INSTRUCTION)
        saveButton.text = ResourceUtils.getString(StringRes.COM_NEXT)
        // INVISIBLE rather than GONE keeps the instruction's space in the layout when the template
        // holds no video.
        instructionView.visibility =
            if (viewModel!!.containsVideo()) View.VISIBLE else View.INVISIBLE

        bottomBarView.setPreviewData(viewModel!!.mediaList)
        progressDialog = FakeProgressDialog(this)
    }

    override fun setupEngine(enable: Boolean): Boolean {
        super.setupEngine(enable)
        // Whatever super.setupEngine returns and whatever enable is, the four processing options
        // are switched on and true is returned.
        ProcessingOptionA.setEnabled(true)
        ProcessingOptionB.setEnabled(true)
        ProcessingOptionC.setEnabled(true)
        ProcessingOptionD.setEnabled(true)
        return true
    }

    override fun onNotchInfoReady(info: NotchInfo?) {
        val region = NotchAdaptUtil.getAdaptRegion(this, info)
        // The same notch-derived top margin is applied to the close button, save button and title
        // so the top row stays aligned.
        ViewHelper.setMarginTop(region.getMarginTop(), closeButton)
        ViewHelper.setMarginTop(region.getMarginTop(), saveButton)
        ViewHelper.setMarginTop(region.getMarginTop(), titleView)
    }

    /**
     * Two paths: if nothing was trimmed since the last export and the exported file still exists,
     * it jumps straight to the edit page; otherwise it runs a new export and the jump happens in
     * onCompressResult.
     */
    private fun onSaveClick(view: View) {
        viewModel!!.trackTemplateNextButtonClick()
        Logger.i(TAG, "Activity saveButton onClick.")
        val exportPath = viewModel!!.videoTemplatePath
        if (!hasChanged && !exportPath.isNullOrEmpty() && File(exportPath).exists()) {
            val videoPlayer = videoPlayer
            // A paused player means that after returning from the edit page onResume should reset
            // the bottom bar to index 0.
            if (videoPlayer != null && !videoPlayer!!.isPlaying()) {
                pendingJump = true
            }
            jumpToMultipleEditPage()
            Logger.i(TAG, "jumpToEditPage direct")
        } else {
            // After a return that set returnedFromEdit, a new export is refused with a toast until
            // the user closes and reopens the page.
            if (returnedFromEdit) {
                ToastUtils.showToast(context, StringRes.SSZ_MEDIA_FAILED_TO_PROCESS_TOAST)
                return
            }
            viewModel!!.startTrackTemplateProcessDuration()
            isPreviewing = true
            isExporting = true
            val videoPlayer = videoPlayer
            // A playing player is paused and isPreviewing cleared so playback restarts when the
            // export fails or is cancelled; an already paused player stays paused and gets the bar
            // reset instead.
            if (videoPlayer != null && videoPlayer!!.isPlaying()) {
                previewControl?.setIsPreviewingStatus(false)
                videoPlayer?.pause()
                isPreviewing = false
            } else {
                pendingJump = true
            }
            // Capturing and showing a snapshot keeps the current frame visible over the player
            // while it is paused for the export.
            exportSnapshot?.setIsExporting(true)
            exportSnapshot?.captureSnapshot()
            exportSnapshot?.show()
            // The dialog is centred vertically over the top bar plus player area, corrected for
            // the status bar: a 1200 px player, 120 px top bar and 60 px status bar give (1320 -
            // 60) / 2 = 630.
            val y = videoPlayerView.height + topBar.height
            progressDialog.setPosition(0, (y - DisplayUtils.getStatusBarHeight(applicationContext)) / 2)
            progressDialog.show()
            // The result of this call arrives later through templateCompressResult or
            // templateCompressCancel.
            viewModel!!.exportTemplate()
        }
    }

    private fun onMediaClick(entity: MediaEditBottomBarEntity, position: Int) {
        viewModel!!.trackTemplatePreviewPageMediaClick(entity, position)
        // Only types starting with "video", such as "video/mp4", can be trimmed; anything else
        // gets the image-edit error toast.
        val pictureType: String = entity.getPictureType()
        if (pictureType.startsWith("video")) {
            // The position is stored on the entity because the entity is the trim page's user
            // data, and trimListener reads the position back from it.
            entity.setPosition(position)
            val file = File(entity.getPath())
            if (file.exists()) {
                val context = bottomBarView.getContext() as Activity
                MediaEditNavigator.openTrimPage(
                    context,
                    entity,
                    2,
                    ResourceUtils.getString(StringRes.CAMERA_CLIP_EDIT),
                    viewModel!!.templateId,
                    false
                )
                viewModel!!.trackMediaTemplatePreviewTemplateMediaClick(position)
            } else {
                ToastUtils.showToast(context, StringRes.SSZ_MEDIA_FAILED_TO_PROCESS_TOAST)
            }
        } else {
            ToastUtils.showToast(context, StringRes.SSZ_MEDIA_TEMPLATE_IMAGE_EDIT_ERROR_TOAST)
        }
    }

    private fun onCloseClick(view: View) {
        // Clearing the flag before going back allows a later fresh open of this flow to export
        // again.
        returnedFromEdit = false
        onBackPressed()
    }

    /**
     * Restores the preview state that onSaveClick changed: dialog gone, control and snapshot back
     * to preview mode, flags cleared, player resumed.
     */
    private fun onCompressCancel(code: Int?) {
        Logger.i(TAG, "cancel exporting template")
        progressDialog.dismiss()
        ToastUtils.showToast(context, StringRes.SHOPEE_MEDIA_SDK_TOAST_EXPORT_FILE_FAIL)
        previewControl?.setIsPreviewingStatus(true)
        exportSnapshot?.setIsExporting(false)
        pendingJump = false
        isExporting = false
        videoPlayer?.onResume()
        // isPreviewing tells whether playback was running before the export; if it was not, the
        // bar is reset to the first item instead of playing.
        if (!isPreviewing) {
            videoPlayer?.play()
        } else {
            setBottomBarIndex(0)
        }
    }

    /**
     * Both outcomes first undo the export UI state. A null or non-zero code is a failure: -3 gets
     * the processing-failed toast and any other value, null included, the export-failed toast,
     * followed by the same resume logic as a cancel.
     */
    private fun onCompressResult(code: Int?) {
        progressDialog.dismiss()
        previewControl?.setIsPreviewingStatus(true)
        exportSnapshot?.setIsExporting(false)
        isExporting = false
        if (code == null || code != 0) {
            Logger.i(TAG, "fail to export template, code = $code")
            pendingJump = false
            if (code != null && code == -3) {
                ToastUtils.showToast(context, StringRes.SSZ_MEDIA_FAILED_TO_PROCESS_TOAST)
            } else {
                ToastUtils.showToast(context, StringRes.SHOPEE_MEDIA_SDK_TOAST_EXPORT_FILE_FAIL)
            }
            videoPlayer?.onResume()
            if (!isPreviewing) {
                videoPlayer?.play()
            } else {
                setBottomBarIndex(0)
            }
        } else {
            Logger.i(TAG, "export template completely")
            viewModel!!.stopTrackingTemplateProcessDuration()
            // A success while paused is stored in pendingExport so the jump happens from onResume
            // rather than from the background.
            if (isActive) {
                jumpToMultipleEditPage()
            } else {
                pendingExport = true
            }
            // Clearing hasChanged makes the next Save reuse this exported file through the
            // direct-jump path.
            hasChanged = false
        }
    }

    /**
     * Does nothing if the exported file is missing or no global config exists. Otherwise it wraps
     * the template id, category and hash tags in tool usage and passes the exported file, its
     * output size and the type "video/mp4" to the multiple-edit page.
     */
    private fun jumpToMultipleEditPage() {
        val globalConfig = this.globalConfig
        if (!viewModel!!.templateExportFileExists() || globalConfig == null) {
            return
        }
        val info = SSZTakePageInfoEntity()
        val toolUsage = SSZMediaToolUsage()
        val template = SSZMediaTemplateUsage()
        template.setTemplateId(viewModel!!.templateId)
        template.setTemplateCategory(viewModel!!.templateCategory)
        template.setHashTags(viewModel!!.templateHashTags)
        info.setMediaToolUsage(toolUsage)
        toolUsage.setTemplate(template)
        info.setFile(viewModel!!.videoTemplatePath)
        info.setVideoWidth(viewModel!!.outputVideoWidth)
        info.setVideoHeight(viewModel!!.outputVideoHeight)
        info.setPictureType("video/mp4")
        SSZMultipleEditActivity.startFromCamera(
            this,
            info,
            globalConfig,
            "",
            "media_template_preview"
        )
        Logger.i(TAG, "Activity ready to jumpToMultipleEditPage.")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Notch info is requested each time the window gains focus, with this activity as the
            // receiver whose onNotchInfoReady applies the margins.
            NotchManager.getInstance().requestNotchInfo(this, this)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // For request code 105, RESULT_OK sends the returned data on to this activity's caller and
        // closes the page; any other result restarts playback by calling onResume directly, unless
        // the user had paused it.
        if (requestCode == 105) {
            viewModel!!.trackMediaTemplatePreviewView(false)
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (!isPreviewing) {
                onResume()
            }
        }
        // Result code 100 is checked for every request code and blocks re-exporting in
        // onSaveClick.
        if (resultCode == 100) {
            returnedFromEdit = true
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A missing global config is replaced by a default one. preSubPageName is read before the view
     * model is first touched because the lazy view model needs it. If no media job is running, the
     * page closes at once.
     */
    override fun readIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            globalConfig = bundle.getParcelable<SSZMediaGlobalConfig>("media_sdk_param")
            if (globalConfig == null) {
                globalConfig = SSZMediaGlobalConfig()
            }
            preSubPageName = bundle.getString("pre_sub_page_name")
            // Each key here matches what launchEditPage puts in the bundle, with 0 as the default
            // for the two counts.
            viewModel!!.init(
                bundle.get("pick_story") as? EditMediaParams,
                bundle.getInt("selectMediaCnt", 0),
                bundle.getInt("templateDuration", 0),
                bundle.getString("template_id"),
                bundle.getParcelable<Parcelable>("template_category") as? SSZMediaTemplateCategory,
                bundle.getStringArrayList("templateHashTags")
            )
        }
        if (SSZMediaManager.getInstance().getMediaJobCount() <= 0) {
            Logger.i("SSZBasePlayerActivity", "SSZMediaManager.getInstance().mediaJobCount <= 0")
            finish()
        } else {
            viewModel!!.trackMediaTemplatePreviewView(true)
        }
    }

    /**
     * Registered in initLayout and removed in onDestroy; reacts only when the user data is a
     * bottom bar entity, which is what onMediaClick hands to the trim page.
     */
    private val trimListener: TrimManager.TrimCallback = object : TrimManager.TrimCallback {
        public override fun onTrimResult(
            activity: FragmentActivity?,
            finalParams: TrimVideoParams?,
            userData: Any?
        ): Boolean {
            val params = finalParams?.let { SSZTrimmerEntity().apply { trimVideoParams = it } }
            viewModel!!.trackTrimmerEditPageNextButtonClick(params)
            if (userData is MediaEditBottomBarEntity) {
                // The trim activity is closed here and reported to TrimNavigator, and the new
                // start and end times, 0 when missing, are stored at the entity's position.
                activity?.finish()
                TrimNavigator.getInstance().onActivityFinished(activity)
                val position: Int = userData.getPosition()
                viewModel!!.updateTrimInfo(
                    position, params?.videoStartTime ?: 0L,
                    params?.videoEndTime ?: 0L
                )
                viewModel!!.trackMediaTemplatePreviewView(false)
                bottomBarView.updateTrimmerEntity(position, params)
                bottomBarView.selectPosition(0)
                // After a trim, playback restarts from 0 and hasChanged forces the next Save to
                // export again instead of reusing an old file.
                isPreviewing = false
                val videoPlayer = videoPlayer
                videoPlayer?.seekTo(0L)
                videoPlayer?.play()
                hasChanged = true
                videoStopView.visibility = View.INVISIBLE
            }
            // True is returned whether or not the user data was a bottom bar entity.
            return true
        }

        public fun onTrimDismiss(activity: FragmentActivity?) {}
    }

    override fun onBackPressed() {
        viewModel!!.trackSdkBackButtonClick()
        super.onBackPressed()
        // After the back press is passed to the superclass, deleting the exported template file is
        // handed as a block to bolts Task.callInBackground; the block returns null.
        bolts.Task.callInBackground {
            viewModel!!.deleteVideoTemplatePath()
            null
        }
    }

    /**
     * True after a trim changed the media since the last successful export; saved and restored
     * with the export path so rotation does not lose it.
     */
    private var hasChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // beforeCreate runs before super.onCreate; the tracking call after restoring state is
        // skipped when the activity is already finishing.
        beforeCreate()
        super.onCreate(savedInstanceState)
        restoreTemplatePath(savedInstanceState)
        if (!isFinishing) {
            viewModel!!.finishTrackingResourceCompressDuration()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val exportPath = viewModel!!.videoTemplatePath
        // State is written only when an export path exists, so restoreTemplatePath, which checks
        // for that key, also restores hasChanged only in that case.
        if (!exportPath.isNullOrEmpty()) {
            outState.putBoolean("hasChanged", hasChanged)
            outState.putString("videoTemplatePath", exportPath)
        }
    }

    protected override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreTemplatePath(savedInstanceState)
    }

    /**
     * Called from both onCreate and onRestoreInstanceState; restoring the same path twice just
     * sets the same values again.
     */
    private fun restoreTemplatePath(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState!!.containsKey("videoTemplatePath")) {
            viewModel!!.videoTemplatePath = savedInstanceState!!.getString("videoTemplatePath")
            hasChanged = savedInstanceState!!.getBoolean("hasChanged")
        }
    }

    override fun onPause() {
        Logger.i(TAG, "Activity onPause.")
        super.onPause()
        // From here until onResume, a successful export is deferred through pendingExport.
        isActive = false
        val videoPlayer = videoPlayer
        // Clearing isPreviewing when playback is interrupted lets onResume restart playback
        // automatically.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            isPreviewing = false
            videoPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        // A deferred export jump takes priority; otherwise a pending bar reset runs only once no
        // export is in progress.
        if (pendingExport) {
            pendingExport = false
            jumpToMultipleEditPage()
        } else if (!isExporting && pendingJump) {
            setBottomBarIndex(0)
            pendingJump = false
        }
        if (!isExporting) {
            exportSnapshot?.hide()
        }
        val videoPlayer = videoPlayer
        if (videoPlayer != null && !videoPlayer.isPlaying()) {
            // Playback resumes only when no export dialog is showing and the user had not left the
            // player paused.
            if (!progressDialog.isShowing() && !isPreviewing) {
                videoPlayer.play()
            }
        }
    }

    override fun onDestroy() {
        Logger.i(TAG, "Activity onDestroy.")
        // Uses key 2, matching the registration in initLayout.
        TrimManager.getInstance().removeCallback(2, trimListener)
        progressDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Caches the last index so repeated page reports with the same index do not touch the view
     * again.
     */
    private fun setBottomBarIndex(index: Int) {
        if (index != bottomBarIndex) {
            bottomBarView.selectPosition(index)
            bottomBarIndex = index
        }
    }

    private var bottomBarIndex: Int = 0

    /**
     * Holds the activity through a WeakReference so the player component does not keep a destroyed
     * activity alive.
     */
    class ControlEventListener(activity: SSZSspTemplatePreviewActivity) : MediaControlComponent.ControlEventListener {
        private val activityRef: WeakReference<SSZSspTemplatePreviewActivity?> =
            WeakReference<SSZSspTemplatePreviewActivity?>(activity)

        public override fun onSeekRequested(previewControl: MediaControlComponent, newPosition: Long) {
            val activity = activityRef.get()
            if (activity != null) {
                val videoPlayer = activity!!.videoPlayer
                if (videoPlayer != null) {
                    // After a seek, isPreviewing copies the paused state, so a seek while paused
                    // keeps playback stopped on the next resume.
                    activity!!.isPreviewing = videoPlayer!!.isPaused()
                } else {
                    return
                }
            }
        }
    }

    /**
     * Turns the playback position reported by the page component into the bottom bar item whose
     * segment contains it.
     */
    class PageIndexListener(activity: SSZSspTemplatePreviewActivity) : PageIndexComponent.Listener {
        private val activityRef: WeakReference<SSZSspTemplatePreviewActivity?> =
            WeakReference<SSZSspTemplatePreviewActivity?>(activity)

        public override fun onPageChanged(position: Int) {
            val activity = activityRef.get()
            if (activity != null) {
                val timestamps: List<Int>? = MultiplePlayerHelper.TimelineUtils.getTimestamps(
                    activity!!.videoPlayer
                )
                if (timestamps != null) {
                    // Picks the last timestamp not greater than position: timestamps [0, 3000,
                    // 7000] with position 5000 give index 1, and 8000 gives 2; with no match, or
                    // an empty list, index stays 0.
                    var index: Int = 0
                    var i = 0
                    var j = timestamps.size
                    while (i < j) {
                        if (position >= timestamps.get(i)) {
                            index = i
                        }

                        i++
                    }
                    activity!!.setBottomBarIndex(index)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SSPMediaTemplatePreviewActivity"

        /**
         * Entry point that prepares the media and then starts the preview page. With a null
         * context it only logs and returns; null params give an empty media list.
         */
        @JvmStatic
        fun openPreview(
            context: Activity?,
            info: SSZTemplatePreviewParams?,
            options: SSZMediaGlobalConfig?,
            viewPositions: TrimVideoParams?,
            templateId: String?,
            preSubPageName: String?
        ) {
            Logger.i(TAG, "use static function start.")
            if (context == null) {
                Logger.i(TAG, "fail to open template preview page, context == null")
                return
            }
            val localMediaList: ArrayList<SSZLocalMedia?> = ArrayList<SSZLocalMedia?>()
            val entityList = info?.getTemplateEntityList()
            entityList?.forEach {
                localMediaList.add(
                    it.getData()
                )
            }
            // One duration per template entity, taken from its rule or 0 when there is no rule, in
            // the same order as localMediaList.
            val durations = LongArray(
                if (entityList != null) entityList.size else 0
            )
            entityList?.forEachIndexed { index, mediaEntity ->
                val ruleEntity = mediaEntity.getRule()
                durations[index] = ruleEntity?.getDuration() ?: 0L
            }
            // Keeps only non-null media with a non-empty path; these are the ones checked for
            // compression and later used to fill gaps.
            val noRotationMediaList: MutableList<SSZLocalMedia> =
                ArrayList<SSZLocalMedia>()
            for (media in localMediaList) {
                if (media != null) {
                    val path = media.getPath()
                    if (!path.isNullOrEmpty()) {
                        noRotationMediaList.add(media)
                    }
                }
            }
            // Counts the usable media that need compressing; the compressor receives this count
            // together with the job id.
            var availableCount = 0
            noRotationMediaList.indices.forEach {
                if (VideoValidator.needCompress(
                        noRotationMediaList[it],
                        false
                    )
                ) {
                    availableCount++
                }
            }
            val compressor = LowResolutionHelper(
                context,
                availableCount,
                options?.jobId ?: "",
                false
            )
            compressor.setCallback(object : LowResolutionHelper.Callback {
                public override fun onProcessStart() {}

                public override fun onProcessEnd() {}

                public override fun onFillQueues(
                    exportQueues: Queue<CompressTask>,
                    videoPathQueue: Queue<String>
                ) {
                    if (noRotationMediaList.size > 0) {
                        // Path and engine are offered as a pair only when an engine is created, so
                        // the two queues stay in step: the nth path belongs to the nth engine. The
                        // offer results are only logged.
                        for (i in noRotationMediaList.indices) {
                            val engine = VideoValidator.createExportTask(
                                noRotationMediaList[i],
                                false,
                                compressor
                            )
                            if (engine != null) {
                                Logger.i(
                                    "LowResolutionHelper",
                                    java.lang.String.valueOf(
                                        "Path Queue insert success: " + videoPathQueue.offer(
                                            noRotationMediaList[i].getPath()
                                        )
                                    )
                                )
                                Logger.i(
                                    "LowResolutionHelper",
                                    java.lang.String.valueOf(
                                        "Engine Queue insert success: " + exportQueues.offer(
                                            engine
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                public override fun onComplete() {
                    // Media without a usable path is replaced by the usable ones in turn
                    var index = 0
                    for (i in localMediaList.indices) {
                        val media = localMediaList[i]
                        if (media == null || media.getPath().isNullOrEmpty()) {
                            localMediaList[i] = noRotationMediaList[index]
                            if (++index == noRotationMediaList.size)
                                index = 0
                        }
                    }
                    launchEditPage(
                        context,
                        info,
                        options,
                        localMediaList,
                        durations,
                        viewPositions,
                        templateId, preSubPageName
                    )
                }
            })
            compressor.start()
        }

        /**
         * Packs the prepared media, durations and trim positions into EditMediaParams and the
         * template details into extras. readIntentData reads these keys back. Missing album or
         * export settings become 0.
         */
        private fun launchEditPage(
            context: Activity?,
            info: SSZTemplatePreviewParams?,
            options: SSZMediaGlobalConfig?,
            localMedia: ArrayList<SSZLocalMedia?>?,
            durations: LongArray?,
            viewPositions: TrimVideoParams?,
            templateId: String?,
            preSubPageName: String?
        ) {
            val intent = Intent(
                context,
                SSZSspTemplatePreviewActivity::class.java
            )
            val editMedia = EditMediaParams()
            editMedia.setJobId(options?.jobId)
            editMedia.setMinDuration((options?.albumConfig?.minDuration ?: 0).toLong())
            editMedia.setMaxDuration((options?.albumConfig?.maxDuration ?: 0).toLong())
            editMedia.setMediaData(
                context,
                localMedia,
                viewPositions,
                durations
            )
            editMedia.setProcessType(options?.exportConfig?.processType ?: 0)
            val bundle = Bundle()
            bundle.putSerializable(
                "pick_story",
                editMedia
            )
            bundle.putString("templateId", templateId)
            bundle.putParcelable("media_sdk_param", options)
            bundle.putString("template_id", info?.getTemplateId())
            bundle.putParcelable("template_category", info?.getTemplateCategory())
            bundle.putInt("selectMediaCnt", info?.getSelectMediaCnt() ?: 0)
            bundle.putInt("templateDuration", info?.getTemplateDuration() ?: 0)
            val hashTags = info?.getHashTags()
            if (hashTags != null) {
                bundle.putStringArrayList(
                    "templateHashTags",
                    ArrayList(hashTags)
                )
            }
            intent.putExtras(bundle)
            // The sub-page name is added only when non-empty.
            if (!preSubPageName.isNullOrEmpty()) {
                intent.putExtra("pre_sub_page_name", preSubPageName)
            }
            // Started for a result with request code 104 from the calling activity, which must be
            // non-null here.
            context!!.startActivityForResult(
                intent,
                104
            )
        }
    }
}
