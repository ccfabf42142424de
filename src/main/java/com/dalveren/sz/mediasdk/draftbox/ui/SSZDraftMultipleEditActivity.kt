/*
 * Reopens a saved draft in a multi-page editor. Launch extras supply the draft entity and model,
 * and the entity is registered in the compose store. After a media permission check, the media
 * files are validated on a background thread (existence, MD5 and duration) before the draft
 * resources are downloaded. When the downloader callback reports success, the compose view,
 * presenter and view model are bound to the video player and the editor is shown; until then one
 * container switches between loading, prompt and error layouts. Back presses either close a panel,
 * offer save or discard, or exit, and saving goes through the media manager's draft box function
 * before finishing.
 */
package com.dalveren.sz.mediasdk.draftbox.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import androidx.lifecycle.ViewModelProvider
import bolts.Task
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.JobPageRecorder
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.config.SSZMediaDraftBoxConfig
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.draftbox.DraftBoxPathManager
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxModel
import com.dalveren.sz.mediasdk.draftbox.network.DraftBoxResourceLoader
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore
import com.dalveren.sz.mediasdk.editpage.EditPageHost
import com.dalveren.sz.mediasdk.editpage.MultipleEditBridge
import com.dalveren.sz.mediasdk.editpage.SSZEditPageComposeView
import com.dalveren.sz.mediasdk.editpage.SSZEditPageViewModel
import com.dalveren.sz.mediasdk.editpage.SSZViewModelFactory
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapterProvider
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils
import com.dalveren.sz.mediasdk.event.MediaEditResourceChangeEvent
import com.dalveren.sz.mediasdk.event.SSZMediaDraftSaveEvent
import com.dalveren.sz.mediasdk.mediautils.featuretoggle.FeatureToggle
import com.dalveren.sz.mediasdk.permission.PermissionRequest
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionChecker
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionSettingHelper
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionUtils
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.sticker.framwork.message.StickerMessageBus
import com.dalveren.sz.mediasdk.sticker.framwork.message.StickerMessage
import com.dalveren.sz.mediasdk.ui.uti.compress.MediaCompressManager
import com.dalveren.sz.mediasdk.ui.uti.compress.SSZMediaCompressModel
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogCallbacks
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickEditToolView
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.mediasdk.util.track.TrackDurationTracker
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener
import com.dalveren.sz.sszplayer.listeners.PlayerListener
import com.dalveren.sz.szwidget.roboto.RobotoTextView
import java.io.File
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 草稿箱多页编辑
 */
class SSZDraftMultipleEditActivity : SSZBasePlayerActivity(), EditPageHost {

    private var titleText: RobotoTextView? = null
    private var editToolView: MediaPickEditToolView? = null
    /**
     * Passed to the downloader as its callback; it holds the activity only weakly, and each run of
     * onPreCreate replaces it with a new instance.
     */
    var jobCallback: JobCallback? = null
    /**
     * Queued by the downloader callback or the voice-effect check, shown once in onEditPageReady
     * and then reset to an empty string.
     */
    var toastMessage: String? = null
    var draftBoxModel: SSZMediaDraftBoxModel? = null
    var draftBoxDir: String? = null
    var draftJob: DraftBoxResourceLoader? = null
    /**
     * Baseline captured from the render entity when the editor becomes ready; hasUnsavedChanges
     * compares the current render entity against it.
     */
    var stickerHashCode = 0
    /**
     * Set by the event bus subscriber; once true, the next back press offers save or discard even
     * if the sticker hash is unchanged.
     */
    var mediaEdited = false
    private var saveDialog: SSZDraftBoxDialog? = null

    /**
     * Volatile because it is written when a save starts and read by back handling; while true
     * every back press is swallowed, until the save callback clears it on the UI thread.
     */
    @Volatile
    private var saving = false
    var composeView: SSZEditPageComposeView? = null
    private var composePresenter: MultipleEditBridge? = null
    private var mainContainer: RelativeLayout? = null
    private var loadingView: SSZMediaLoadingView? = null
    private var dialogLayout: LinearLayout? = null
    private var primaryButton: RobotoTextView? = null
    private var secondaryButton: RobotoTextView? = null
    private var statusText: RobotoTextView? = null
    private var bottomBar: LinearLayout? = null
    /**
     * Used only when draftBoxDir is empty, to resolve the draft directory through DraftBoxManager.
     */
    var userId = ""
    /**
     * Created on first access; preSubPageName and globalConfig must already be non-null by then,
     * or the !! throws.
     */
    private val viewModel: SSZEditPageViewModel by lazy {
        SSZViewModelFactory(preSubPageName!!, globalConfig!!).let {
            ViewModelProvider(
                this,
                it
            ).get(SSZEditPageViewModel::class.java)
        }
    }

    /**
     * Fills the compose store before the base implementation runs; the "draft_box_entity" extra
     * must be present, because the non-null cast throws otherwise.
     */
    override fun readIntentData() {
        intent.extras?.let {
            userId = it.getString("userId", "")
            draftBoxModel = it.getParcelable("draft_box_model")
            draftBoxDir = it.getString("draft_box_dir", "")
            val jobId = it.getString("jobId", "")
            val entity = it.getSerializable("draft_box_entity") as SSZEditPageComposeEntity
            val mediaDuetEntity = entity.mediaDuetEntity
            if (mediaDuetEntity != null) {
                // Adapted before cameraVideoPosition is read; entries 0 to 3 become each media's
                // x, y, width percent and height percent.
                mediaDuetEntity.adaptOldDuet()
                for (media in entity.medias) {
                    media.setPositionX(mediaDuetEntity.cameraVideoPosition[0])
                    media.setPositionY(mediaDuetEntity.cameraVideoPosition[1])
                    media.setWidthInPercent(mediaDuetEntity.cameraVideoPosition[2])
                    media.setHeightInPercent(mediaDuetEntity.cameraVideoPosition[3])
                }
            }
            // The user id comes from the draft model, not the "userId" extra, so it is null when
            // the model extra is missing.
            entity.setUserId(draftBoxModel?.userId)
            EditPageComposeStore.getInstance().putComposeEntity(jobId, entity)
            // Tags this job's source as "draft" for tracking, keyed by the same jobId used for the
            // store.
            TrackDurationTracker.getInstance().setEntrance(jobId, "draft")
        }
        super.readIntentData()
    }

    /**
     * Installs player listeners and view model observers that forward player and view model state
     * into the compose view.
     */
    override fun onAfterCreate() {
        videoPlayer?.setPlayerListener(PlayerEventListener())

        videoPlayer?.setBusinessListener(object : BusinessPlayerListener {
            override fun onProgressUpdate(progress: Long, bufferValue: Long) {
                composeView?.setPlaybackRange(progress, bufferValue)
            }

            override fun onVideoSizeChanged(widthPixels: Int, heightPixels: Int, degree: Int) {
                // The view model, edit range and store are updated only when the width or height
                // changes, while the render size and layout refresh run on every report; for
                // example, a repeated 720x1280 report only resizes the render.
                if (viewModel.videoWidth != widthPixels || viewModel.videoHeight != heightPixels) {
                    viewModel.videoWidth = widthPixels
                    viewModel.videoHeight = heightPixels
                    composeView?.updateEditRange(widthPixels, heightPixels)
                    EditPageComposeStore.getInstance()
                        .setRenderSize(sessionId, intArrayOf(widthPixels, heightPixels))
                }
                videoPlayer?.setDimensions(widthPixels, heightPixels)
                composeView?.requestLayout()
            }
        })

        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                composeView?.showLoading()
            } else {
                composeView?.hideLoading()
            }
        }
        // viewType 2 ends (visible) or shows the loading while a text's speech is made, 3 toasts
        // the text when visible, and 4 cancels (visible) or shows the loading; other types are
        // ignored, as on the multiple edit page.
        viewModel.ttsViewState.observe(this) {
            when (it.viewType) {
                2 -> {
                    if (it.visibiliy) {
                        composeView?.hideLoading()
                    } else {
                        composeView?.showLoading()
                    }
                }

                3 -> {
                    if (it.visibiliy) {
                        ToastUtils.show(this@SSZDraftMultipleEditActivity, it.text)
                    }
                }

                4 -> {
                    if (it.visibiliy) {
                        composeView?.cancelLoading()
                    } else {
                        composeView?.showLoading()
                    }
                }
            }
        }
    }

    /**
     * Reached from the background validation task and from the retry button; offline it shows the
     * no-network prompt, otherwise the download result returns through JobCallback.
     */
    private fun fetchDraftData() {
        if (!NetworkUtils.isNetworkAvailable()) {
            showPromptState(false)
            return
        }
        draftJob?.start()
    }

    /**
     * Views must be looked up before the show* methods run, since those only touch the cached
     * fields.
     */
    override fun initLayout() {
        setContentView(LayoutRes.activity_draft_multiple_edit)
        initView()
        initSaveDialog()
    }

    /**
     * Also rerun after permission is granted or after returning from settings, so each run builds
     * a fresh downloader and callback and shows loading again.
     */
    override fun onPreCreate() {
        if (SSZMediaManager.getInstance().mediaJobCount <= 0) {
            finish()
            return
        }

        // Throws if editData or its raw data is null, because of the !! on the chained call.
        draftJob = DraftBoxResourceLoader(
            sessionId,
            DataAdapterProvider.create(editData?.getModel()!!),
            draftBoxDir,
            0
        )
        val callback = JobCallback(this)
        jobCallback = callback
        draftJob?.setCallback(callback)
        showLoading()

        // Without permission, setup pauses here; the grant path and onActivityResult call this
        // method again.
        if (hasPermission()) {
            Logger.i(TAG, "SSZDraftMultipleEditActivity有权限 initData")
            initDataAsync()
        } else {
            Logger.i(TAG, "SSZDraftMultipleEditActivity无权限，申请权限")
            requestPermission()
        }
    }

    /**
     * A grant reruns setup, and a denial shows a dialog that either opens settings or finishes;
     * the result listener callbacks do nothing.
     */
    private fun requestPermission() {
        PermissionRequest.create(context as Activity).setPermissions(
            PermissionUtils.getReadStoragePermissions()
        ).setGrantedListener { onPermissionGranted() }
            .setDeniedListener { showPermissionRequest() }
            .setResultListener(object : PermissionRequest.PermissionResultListener {
                override fun onResult(
                    requestCode: Int,
                    grantResults: LinkedHashMap<String, Boolean>,
                    deniedPermissions: List<String>
                ) {
                }

                override fun onPermissionsRequested(requested: LinkedHashMap<String, Boolean>) {
                }
            })
            .request()
    }

    /**
     * Validation does file IO and MD5 hashing, so it runs through Task.callInBackground; the
     * entity check runs first and short-circuits the config check.
     */
    private fun initDataAsync() {
        if (SSZMediaManager.getInstance()
                .mediaJobCount > 0 && editData != null
        ) {
            Task.callInBackground {
                val isValid = isMediaEntityValid() && isMediaConfigValid()
                Logger.i(TAG, "initData isValid=$isValid")

                if (isValid) {
                    fetchDraftData()
                } else {
                    // An empty message shows no toast; showError only switches to the error
                    // layout.
                    showError("")
                }
            }
        }
    }

    /**
     * Posts setup to the UI thread whatever thread the downloader calls back on.
     */
    private fun onPlayerReadyOnUi() {
        runOnUiThread { onEditPageReady() }
    }

    /**
     * Playback is looped but not auto-started, and the square-ratio flag is derived from the view
     * model's data source; the video container is set only if the compose view exists.
     */
    override fun getPlayerConfig(): SSZBusinessPlayerConfig {
        val builder = SSZBusinessPlayerConfig.Builder()
        builder.setLoopMode(true)
        composeView?.let { builder.setContainerView(it.videoContainer) }

        val isRatio1x1 = DataSourceUtils.isSquareRatio(viewModel.getDataSource())
        builder.setAutoPlay(false)
        builder.setSquareRatio(isRatio1x1)

        builder.setKeepScreenOn(true)
        return builder.build()
    }

    /**
     * Always returns true, so the system back action never runs; every exit goes through finish,
     * either directly or after a dialog.
     */
    override fun isBackHandled(): Boolean {
        if (saving) {
            return true
        }
        // A hidden compose view means the loading, prompt or error state is up, so there is
        // nothing to save and the page exits directly.
        if (composeView?.getVisibility() != View.VISIBLE) {
            exitEditPage()
            return true
        }
        if (java.lang.Boolean.TRUE == viewModel.loadingState.value) {
            Logger.i(TAG, "onBackKeyPressed : loading")
            return true
        }
        val visibleState = viewModel.visibleState.value
        // A visible state of 1 closes the open panel and consumes the press without asking to
        // save.
        if (visibleState != null && visibleState == 1) {
            Logger.i(TAG, "onBackKeyPressed : 有面板显示，先关闭")
            composeView?.hidePanel()
            return true
        }
        Logger.i(TAG, "onBackKeyPressed : 无面板显示")
        if (mediaEdited || hasUnsavedChanges()) {
            // Without a draft box config, a default one decides whether the save dialog is
            // allowed.
            val config = globalConfig?.draftBoxConfig ?: SSZMediaDraftBoxConfig()
            // With edits, the save dialog is shown only if it exists and isExitNoSave is false;
            // otherwise a plain discard confirmation is shown.
            if (saveDialog != null && !config.isExitNoSave) {
                viewModel.reportConfirmationPopImpression("edit_page_give_up")
                saveDialog!!.show(this)
            } else {
                showDiscardDialog()
            }
            return true
        }
        exitEditPage()
        return true
    }

    /**
     * False when editData is null; with no render entity, any non-zero baseline counts as a
     * change; otherwise a removed sticker or a differing hash does, so baseline 5 against current
     * 5 with no removal gives false.
     */
    private fun hasUnsavedChanges(): Boolean {
        var hasUnsavedChanges = false
        val adapter = editData
        if (adapter != null) {
            val renderEntity = adapter.getRenderEntity()
            hasUnsavedChanges = if (renderEntity == null) {
                stickerHashCode != 0
            } else {
                renderEntity.hasStickerRemove() || renderEntity.stickerHashCode != stickerHashCode
            }
        }
        return hasUnsavedChanges
    }

    /**
     * Confirm finishes the page without saving; cancel only logs and leaves the editor open.
     */
    private fun showDiscardDialog() {
        val dialog = ConfirmDialog()
        dialog.showDiscardDialog(this, object : DialogCallbacks.ConfirmDialogListener {
            override fun onConfirm(dialog: Dialog) {
                Logger.i(TAG, "showDiscardDialog confirm")
                finish()
            }

            override fun onCancel(dialog: Dialog) {
                Logger.i(TAG, "showDiscardDialog cancel")
            }
        })
    }

    /**
     * Reporting after super.finish means every exit path, including save, discard and error, emits
     * the page-exit event.
     */
    override fun finish() {
        super.finish()
        JobPageRecorder.getInstance().onPageFinish(globalConfig?.jobId)
    }

    private fun showPermissionRequest() {
        val dialog = ConfirmDialog()
        dialog.showPermissionDialog(this, object : DialogCallbacks.ConfirmDialogListener {
            override fun onConfirm(dialog: Dialog) {
                // 10001 is the request code matched in onActivityResult to recheck permission on
                // return.
                PermissionSettingHelper.openSettings(this@SSZDraftMultipleEditActivity, 10001)
            }

            // Declining to open settings ends the page, because the editor cannot proceed without
            // media access.
            override fun onCancel(dialog: Dialog) {
                finish()
            }
        })
    }

    private fun onPermissionGranted() {
        onPreCreate()
    }

    override fun shouldRefreshOnResume(): Boolean = false

    override fun getScreenName(): String {
        return "video_edit_page"
    }

    /**
     * Request 10001 either restarts setup or asks again; any other code is forwarded to the
     * compose view, and super is always called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10001) {
            if (hasPermission()) {
                onPreCreate()
            } else {
                requestPermission()
            }
        } else {
            composeView?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun hasPermission(): Boolean {
        return PermissionChecker.hasStoragePermission(this)
    }

    /**
     * Reuses the existing downloader without rerunning validation.
     */
    private fun reloadDraft() {
        showLoading()
        fetchDraftData()
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Released after super.onDestroy, and the references are nulled so later callbacks through ?.
     * become no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        composeView?.refreshPanel()
        composeView = null
        composePresenter = null
    }

    override fun onBackPressed() {
        isBackHandled()
    }

    /**
     * Each show* method sets all five views, so only one state is ever visible; runOnUiThread lets
     * background code call it.
     */
    private fun showLoading() {
        runOnUiThread {
            mainContainer?.visibility = View.VISIBLE
            loadingView?.visibility = View.VISIBLE
            composeView?.visibility = View.GONE
            dialogLayout?.visibility = View.GONE
            bottomBar?.visibility = View.GONE
        }
    }

    /**
     * Skipped once finishing; the bottom bar is the error layout whose tip text initView fills
     * with the draft-unavailable string.
     */
    private fun showError(toastMsg: String) {
        runOnUiThread {
            if (isFinishing) {
                return@runOnUiThread
            }
            if (!TextUtils.isEmpty(toastMsg)) {
                ToastUtils.show(this@SSZDraftMultipleEditActivity, toastMsg)
            }

            loadingView?.visibility = View.GONE
            composeView?.visibility = View.GONE
            mainContainer?.visibility = View.VISIBLE
            bottomBar?.visibility = View.VISIBLE
            dialogLayout?.visibility = View.GONE
        }
    }

    /**
     * retry true means the download failed and shows the load-failed texts; false shows the
     * no-network texts; statusText acts as the retry button.
     */
    private fun showPromptState(retry: Boolean) {
        runOnUiThread {
            mainContainer?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
            composeView?.visibility = View.GONE
            dialogLayout?.visibility = View.VISIBLE
            bottomBar?.visibility = View.GONE

            statusText?.setText(ResourceUtils.getString(StringRes.retry))
            if (retry) {
                primaryButton?.setText(ResourceUtils.getString(StringRes.load_failed_title))
                secondaryButton?.setText(ResourceUtils.getString(StringRes.load_failed_subtitle))
            } else {
                primaryButton?.setText(ResourceUtils.getString(StringRes.no_network_title))
                secondaryButton?.setText(ResourceUtils.getString(StringRes.no_network_subtitle))
            }
        }
    }

    /**
     * The view model is attached before initialize and the presenter is built afterwards; the
     * sticker baseline is captured last so later comparisons start from the loaded state.
     */
    private fun onEditPageReady() {
        if (isFinishing()) {
            return
        }
        if (!TextUtils.isEmpty(toastMessage)) {
            ToastUtils.show(this, toastMessage)
            // Cleared so that a later ready call does not repeat the toast.
            toastMessage = ""
        }

        composeView?.let { view ->
            view.viewModel = viewModel
            composePresenter = MultipleEditBridge(
                this, view, viewModel, videoPlayer, globalConfig, this
            )
        }

        viewModel.player = videoPlayer
        viewModel.initDetectKit()
        mainContainer?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        composeView?.visibility = View.VISIBLE
        bottomBar?.visibility = View.GONE
        val isSquareRatio = DataSourceUtils.isSquareRatio(viewModel.getDataSource())
        // A square draft is shown 1:1, as SSZBasePlayerActivity does for a square-ratio config.
        if (isSquareRatio) {
            val side = getPlayerSize().let { minOf(it[0], it[1]) }
            videoPlayer?.setDimensions(side, side)
        }

        initPlayerData()

        viewModel.setSelectMusicForPlayer(true)
        viewModel.updateSoundMenu(
            editData?.isVideoMuted() ?: false
        )
        val pitch = editData?.getRenderMode() ?: 0
        // Only a non-zero effect is applied; when the feature toggle is off, the validation step
        // has already set it to 0, so this branch is skipped.
        if (pitch != 0) {
            videoPlayer?.setRenderMode(pitch)
            composeView?.setSelectedVoiceEffect(pitch)
        }
        // The player is resumed and then tied to this lifecycle, so it follows later pause and
        // resume events.
        videoPlayer?.onResume()
        videoPlayer?.bindLifecycle(lifecycle)

        val mediaRenderEntity = editData?.getRenderEntity()
        if (mediaRenderEntity != null) {
            stickerHashCode = mediaRenderEntity.stickerHashCode
        }
        JobPageRecorder.getInstance().onPageShow(sessionId)
    }

    /**
     * Loads the validated clips (paths possibly moved into the draft folder) into the player and
     * applies the draft's edit data to it.
     */
    private fun initPlayerData() {
        videoPlayer?.applyMediaList(DataSourceUtils.toDataSources(viewModel.getDataSource()))
        applyPlayerConfig()
    }

    /**
     * Checks every media path; sources "media_create", "media_template_preview" or per-index draft
     * media may fall back to a same-named file in the draft root, while other media must exist as
     * given.
     */
    @WorkerThread
    private fun isMediaEntityValid(): Boolean {

        val listMediaPaths = editData?.getMediaPaths() ?: ArrayList()
        if (listMediaPaths.size == 0) {
            showError("")
            Logger.w(TAG, "isMediaEntityVaild mediaPath为空")
            return false
        }
        for (i in listMediaPaths.indices) {
            val mediaPath = listMediaPaths[i]
            val mediaFile = File(mediaPath)
            var rootDir: String
            // The root is the same on every iteration: draftBoxDir when non-empty, otherwise the
            // manager's directory for this user, business id and job.
            rootDir = if (!TextUtils.isEmpty(draftBoxDir)) {
                draftBoxDir!!
            } else {
                DraftBoxPathManager.getInstance()
                    .getDraftDir(
                        userId,
                        globalConfig?.generalConfig?.businessId,
                        sessionId, 0, 0
                    )
            }
            Logger.i(TAG, "isMediaEntityVaild rootDir=$rootDir")

            Logger.i(TAG, "isMediaEntityVaild fromSource=" + editData?.getFromSource())

            if ("media_create".equals(
                    editData?.getFromSource(),
                    true
                ) || "media_template_preview".equals(
                    editData?.getFromSource(),
                    true
                ) || (editData?.isDraftMedia(i) == true)
            ) {
                // fall back to the copy kept in the draft directory
                if (!mediaFile.exists()) {
                    // For example, missing /a/b/clip.mp4 with root /d is looked up as /d/clip.mp4,
                    // and if found the stored path at this index is rewritten to it.
                    val relativePath =
                        FileUtils.getFileName(mediaPath)
                    val newFile = File(rootDir, relativePath)
                    if (!newFile.exists()) {
                        showError("")
                        Logger.w(TAG, "isMediaEntityVaild 媒体资源不存在")
                        return false
                    } else {
                        editData?.updateMediaPath(i, newFile.path)
                    }
                }
            } else {
                if (!mediaFile.exists()) {
                    showError("")
                    Logger.w(TAG, "isMediaEntityVaild 媒体资源不存在")
                    return false
                }
            }
        }

        // Missing sticker files are relocated by file name into draftBoxDir, together with their
        // cover cache path; stickers not found there are left unchanged and do not fail
        // validation.
        editData?.getRenderEntity()?.let { renderEntity ->
            renderEntity.stickerCompressEntityList?.forEach { entity ->
                entity?.let {
                    if (!TextUtils.isEmpty(it.path) && !File(it.path).exists()) {
                        val newPath = File(draftBoxDir, FileUtils.getFileName(it.path))
                        if (newPath.exists()) {
                            it.path = newPath.path
                            it.stickerVm?.coverCachePath = newPath.path
                        }
                    }
                }
            }
        }

        // With the toggle off, the saved voice effect is dropped and a toast is queued; this still
        // returns true.
        if (!FeatureToggle.isVoiceEffectEnabled()) {
            editData?.setVoiceEffect(0)
            toastMessage = ResourceUtils.getString(StringRes.voice_effect_unsupported)
        }
        return true
    }

    /**
     * Binds the cached views, sets the fixed error tip, wires retry to reloadDraft, and makes the
     * edit tool callback close the page.
     */
    private fun initView() {
        composeView = findViewById(ViewIds.compose_view)
        mainContainer = findViewById(ViewIds.container)
        loadingView = findViewById(ViewIds.loading_view)
        dialogLayout = findViewById(ViewIds.prompt_layout)
        primaryButton = findViewById(ViewIds.prompt_title)
        secondaryButton = findViewById(ViewIds.prompt_subtitle)
        statusText = findViewById(ViewIds.retry_button)
        bottomBar = findViewById(ViewIds.error_layout)
        titleText = findViewById(ViewIds.error_tip)
        titleText?.setText(ResourceUtils.getString(StringRes.draft_unavailable))
        statusText?.setOnClickListener { reloadDraft() }

        editToolView = findViewById(ViewIds.edit_tool_view)
        editToolView?.setOnEditToolCallback {
            finish()
        }
    }

    /**
     * Only event 3916 is handled: it posts a sticker play message on the sticker bus, and all
     * other events are ignored.
     */
    class PlayerEventListener : PlayerListener {
        override fun onPlayEvent(event: Int, param: Bundle?) {
            if (event == 3916) {
                StickerMessageBus.post(StickerMessage.create())
            }
        }
    }

    /**
     * Every path must hash to a non-empty MD5 equal to the stored one for its index; the duration
     * must then lie within inclusive bounds taken from the album config, or the camera config for
     * "media_create".
     */
    @WorkerThread
    private fun isMediaConfigValid(): Boolean {
        val mediaPaths = editData?.getMediaPaths() ?: ArrayList()
        for (i in mediaPaths.indices) {
            val mediaPath = mediaPaths[i]
            val targetMd5 = FileUtils.getFileMd5(mediaPath)
            val md5 = editData?.getMediaMd5(i)
            val newMd5 = FileUtils.getFileMd5(mediaPath)
            Logger.w(TAG, "isMediaConfigValid mediaPath: $mediaPath md5: $targetMd5 pathMd5: $md5 newmd5： $newMd5")
            if (TextUtils.isEmpty(newMd5) || newMd5 != md5) {
                Logger.w(TAG, "isMediaConfigValid Md5校验不通过 index: $i")
                return false
            } else {
                Logger.w(TAG, "isMediaConfigValid Md5校验通过 index: $i")
            }
        }

        // Missing configs give bounds of 0, so only a duration of 0 would pass; a duration of
        // 15000 with min 3000 and max 60000 passes.
        var minDuration = globalConfig?.albumConfig?.minDuration ?: 0
        var maxDuration = globalConfig?.albumConfig?.maxDuration ?: 0
        if ("media_create".equals(
                editData?.getFromSource(),
                true
            )
        ) {
            minDuration = globalConfig?.cameraConfig?.minDuration ?: 0
            maxDuration = globalConfig?.cameraConfig?.maxDuration ?: 0
        }
        val duration = editData?.getVideoDuration() ?: 0
        Logger.i(TAG, "isMediaConfigValid duration=$duration ，minDuration=$minDuration，maxDuration=$maxDuration")
        if (duration < minDuration || duration > maxDuration) {
            showError("")
            Logger.w(TAG, "isMediaConfigValid 时间校验不通过")
            return false
        }
        return true
    }

    /**
     * The region is stored in the view model before being applied, so a null region changes
     * nothing.
     */
    override fun onNotchPropertyCallback(notchInfo: NotchInfo) {
        viewModel.adaptRegion = NotchAdaptUtil.getAdaptRegion(this, notchInfo)
        applyAdaptRegion()
    }

    private fun applyAdaptRegion() {
        val region = viewModel.adaptRegion
        if (region != null) {
            composeView?.applyAdaptRegion(region)
            composeView?.updateEditRange(region.uiWidth, region.uiHeight)
        }
    }

    /**
     * The compose view is notified before finish, so it runs its exit handling while the activity
     * is still alive.
     */
    private fun exitEditPage() {
        composeView?.onBackConfirm()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onMediaEditResourceChangeEvent(event: MediaEditResourceChangeEvent) {
        Logger.i(TAG, "onMediaEditResourceChangeEvent")
        mediaEdited = true
    }

    /**
     * The dismiss listener reports a close only when the status is not 1, the status set when a
     * save starts.
     */
    private fun initSaveDialog() {
        saveDialog = SSZDraftBoxDialogImpl(this)
        saveDialog!!.setOnDismissListener { _ ->
            if (saveDialog?.action != SSZDraftBoxDialog.ACTION_SAVE) {
                viewModel.reportConfirmationPopClose("edit_page_give_up")
            }
        }
        saveDialog!!.setOnActionListener(object : SSZDraftBoxDialog.OnActionListener {
            override fun onSave(dialog: Dialog) {
                // Nothing happens without both the draft model and editData; the dialog stays in
                // its current state.
                if (draftBoxModel == null || editData == null) {
                    return
                }
                MediaCompressManager.compress(sessionId, SSZMediaCompressModel(1, editData!!.getDraftData()))
                // Set before the asynchronous save so that back presses are swallowed until the
                // callback clears it.
                saving = true
                composeView?.showLoading()
                saveDialog!!.handleAction(
                    this@SSZDraftMultipleEditActivity,
                    1
                )
                viewModel.reportConfirmationPopButtonClick(
                    "edit_page_give_up",
                    "save and exit"
                )
                SSZMediaManager.getInstance().mediaDraftBoxFunction.saveDraftBoxData(
                    draftBoxModel
                ) { draftBoxFunResult ->
                    runOnUiThread {
                        // A null result only logs, but the trailing reset of saving and loading
                        // still runs.
                        if (draftBoxFunResult != null) {
                            if (draftBoxFunResult.isSuccess) {
                                val saveEvent = SSZMediaDraftSaveEvent()
                                // The returned model is attached to the event only when the result
                                // map has the "draft_box_data" key.
                                if (draftBoxFunResult.resultMap != null && draftBoxFunResult.resultMap.containsKey(
                                        "draft_box_data"
                                    )
                                ) {
                                    val draftBoxModel =
                                        draftBoxFunResult.resultMap["draft_box_data"] as SSZMediaDraftBoxModel?
                                    saveEvent.setMediaDraftBoxModel(draftBoxModel)
                                    Logger.i(
                                        TAG,
                                        "保存成功返回draftBoxModel信息：$draftBoxModel"
                                    )
                                }
                                val job =
                                    SSZMediaManager.getInstance().getJob(sessionId)
                                // The job gets code 2003 with the event before it is posted on the
                                // event bus and the page finishes.
                                job?.shouldInterceptMediaOperation(
                                    this@SSZDraftMultipleEditActivity,
                                    2003,
                                    saveEvent
                                )
                                EventBus.getDefault().post(saveEvent)
                                finish()
                            } else {
                                val log = if (!TextUtils.isEmpty(draftBoxFunResult.toastMsg)) {
                                    draftBoxFunResult.toastMsg
                                } else {
                                    "save error:" + draftBoxFunResult.code
                                }
                                Logger.e(
                                    TAG,
                                    log
                                )
                                // The result's own message is preferred over the generic
                                // save-failed string.
                                if (!TextUtils.isEmpty(draftBoxFunResult.toastMsg)) {
                                    ToastUtils.show(
                                        this@SSZDraftMultipleEditActivity,
                                        draftBoxFunResult.toastMsg
                                    )
                                } else {
                                    ToastUtils.show(
                                        this@SSZDraftMultipleEditActivity,
                                        ResourceUtils.getString(StringRes.save_failed)
                                    )
                                }
                                // A failure with code 101 also closes the page; other failures
                                // keep the editor open.
                                if (draftBoxFunResult.code == 101) {
                                    finish()
                                }
                            }
                        } else {
                            Logger.i(
                                TAG,
                                "initSaveDialog onSave draftBoxFunResult null"
                            )
                        }
                        saving = false
                        composeView?.hideLoading()
                    }
                }
            }

            override fun onDiscard(dialog: Dialog) {
                viewModel.reportConfirmationPopButtonClick(
                    "edit_page_give_up",
                    "discard"
                )
                finish()
            }

            // Status 2 is set on close, so a later dismiss reports a close.
            override fun onClose(dialog: Dialog, isCloseDialog: Boolean) {
                saveDialog!!.handleAction(
                    this@SSZDraftMultipleEditActivity,
                    2
                )
            }
        })
    }

    /**
     * The weak reference keeps the downloader from holding the activity alive; results arriving
     * after finish or collection are dropped.
     */
    class JobCallback(activity: SSZDraftMultipleEditActivity) : DraftBoxResourceLoader.Callback {
        private val activityRef = WeakReference<SSZDraftMultipleEditActivity>(activity)

        override fun onLoadResult(success: Boolean, msg: String) {
            val dataActivity = activityRef.get()
            if (dataActivity == null || dataActivity.isFinishing) {
                return
            }
            // A non-empty message is stored and toasted once the editor is ready.
            if (!TextUtils.isEmpty(msg)) {
                dataActivity.toastMessage = msg
            }
            if (success) {
                dataActivity.onPlayerReadyOnUi()
            } else {
                // true shows the load-failed prompt, whose retry button calls reloadDraft.
                dataActivity.showPromptState(true)
            }
        }
    }

    companion object {
        private const val TAG = "SSZDraftMultipleEditActivity"

        /**
         * The bundle keys must match those read in readIntentData; "global_config" and
         * "pre_sub_page_name" are not read there.
         */
        fun start(
            activity: Activity,
            data: SSZEditPageComposeEntity,
            globalConfig: SSZMediaGlobalConfig,
            preSubPageName: String?,
            draftBoxModel: SSZMediaDraftBoxModel,
            rootDir: String
        ) {
            val intent = Intent(activity, SSZDraftMultipleEditActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable("global_config", globalConfig)
                putString("jobId", globalConfig.jobId)
                putString("userId", draftBoxModel.userId)
                putString("draft_box_dir", rootDir)
                putParcelable("draft_box_model", draftBoxModel)
                putSerializable("draft_box_entity", data)
            }
            intent.putExtras(bundle)
            intent.putExtra("pre_sub_page_name", preSubPageName)
            // Started for a result with request code 105, so the caller's onActivityResult sees
            // this page's exit.
            activity.startActivityForResult(intent, 105)
            Logger.i(
                TAG,
                "SSZDraftMultipleEditActivity start"
            )
        }
    }
}
