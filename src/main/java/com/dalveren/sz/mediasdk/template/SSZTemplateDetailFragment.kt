/*
 * Shows the info panel for one template item in a flow player page. When its action button is
 * tapped, it makes sure the template package and any algorithm models it needs are on disk, then
 * opens the template album screen. onExtraContainerReady reads the arguments, inflates the panel
 * and binds handlers. A tap goes to prepareTemplate, which either hands off to a registered vendor
 * function (results come back through onProgressUpdate and onFunctionResult) or checks the cache
 * and downloads through startDownload, prepareModels and startModelDownload. Every path writes
 * state and progress into the shared TemplatesModelWrapper, and the activity-scoped view model's
 * tab selection decides which item is active.
 */
package com.dalveren.sz.mediasdk.template

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.ixtefen.android.appkit.thread.ThreadManager
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel
import com.dalveren.sz.mediasdk.data.SSZLibraryParams
import com.dalveren.sz.mediasdk.data.SSZMediaTemplateRuleEntity
import com.dalveren.sz.mediasdk.data.SSZTemplateConfig
import com.dalveren.sz.mediasdk.data.TemplatesModelWrapper
import com.dalveren.sz.mediasdk.flow.SSZMediaFlowPlayerFragment
import com.dalveren.sz.mediasdk.function.ActiveFunction
import com.dalveren.sz.mediasdk.function.FunctionRegistry
import com.dalveren.sz.mediasdk.function.TemplateModelFunction
import com.dalveren.sz.mediasdk.function.base.FunctionCallback
import com.dalveren.sz.mediasdk.function.base.SSZFunctionID
import com.dalveren.sz.mediasdk.function.effect.HeadSegmentFunction
import com.dalveren.sz.mediasdk.function.effect.HumanSegmentFunction
import com.dalveren.sz.mediasdk.manager.TemplateDownloadManager
import com.dalveren.sz.mediasdk.mediatemplate.SSZMediaTemplateRender
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager
import com.dalveren.sz.mediasdk.mediautils.cache.callback.CacheCallback
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadListener
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadManager
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadRequest
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import com.dalveren.sz.mediasdk.mediautils.utils.GestureTipHelper
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils
import com.dalveren.sz.mediasdk.mediautils.utils.TimeFormatUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ClickThrottle
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.report.download.DownloadTrack
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaTemplateAlbumActivity
import com.dalveren.sz.mediasdk.ui.fragment.SSZCameraFragment
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaGalleryFragmentEntity
import com.dalveren.sz.mediasdk.util.CacheInitHelper
import com.dalveren.sz.mediasdk.util.FeatureFlags
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.TemplateDirUtil
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory
import com.dalveren.sz.mediasdk.util.track.TrackDurationTracker
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.mediasdk.widget.GradientProgressBar
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaCircleProgressBar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the FunctionCallback passed to FunctionRegistry.activateFunction, so vendor-function
 * progress and results arrive through onProgressUpdate and onFunctionResult.
 */
open class SSZTemplateDetailFragment : SSZMediaFlowPlayerFragment(), FunctionCallback {

    private var globalConfig: SSZMediaGlobalConfig? = null
    private var fragmentList: java.util.ArrayList<SSZMediaGalleryFragmentEntity>? = null
    private var circleProgressBar: SSZMediaCircleProgressBar? = null
    private var gradientProgressBar: GradientProgressBar? = null
    /**
     * Counts the download stages of the current preparation: one for the template zip in
     * startDownload and one for the model download in prepareModels. updateDownloadProgress
     * divides by it to split the bar between the stages.
     */
    private var downloadRounds = 0
    /**
     * One model downloader per fragment; prepareModels resets it and refills it with the functions
     * that are not ready yet.
     */
    private val modelManager by lazy { TemplateDownloadManager() }
    /**
     * Shared by all zip downloads of this fragment, so pauseAll in the tab observer, onPause and
     * the model error path stops every one of them.
     */
    private val downloader by lazy { DownloadManager(MediaSDKSupportLibrary.get().getApplicationContext()) }
    private val trackManager by lazy { BiTrackFactory.create() }
    /**
     * Scoped to the activity, so every detail fragment shares the same tab selection stream, job
     * id and template index lookup.
     */
    private val templateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SSZTemplateViewModel::class.java)
    }
    private var templateModel: SSZMediaTemplateModel? = null
    private var templateWrapper: TemplatesModelWrapper? = null
    /**
     * True only while the selected tab and index match this item. Gates progress UI, toasts and
     * opening the album.
     */
    private var isActive = false //对 item 而言
    private var firstTagView: TextView? = null
    private var secondTagView: TextView? = null
    private var titleView: TextView? = null
    private var durationView: TextView? = null
    private var mediaCountView: TextView? = null
    private var descView: TextView? = null
    private var actionView: TextView? = null
    private var gestureAnimation: LottieAnimationView? = null
    private var hintView: TextView? = null
    private var gestureContainer: FrameLayout? = null
    /**
     * Handle returned by FunctionRegistry.activateFunction on the vendor path; resetActionState
     * cancels it and clears it.
     */
    private var activeFunction: ActiveFunction? = null
    /**
     * Stays -1 when the view model cannot find the template in its tab.
     */
    private var templateIndex = -1
    private var tabId = ""
    private var preSubPageName = ""

    /**
     * Nothing is inflated or bound unless the arguments hold media_sdk_param and the item data is
     * a TemplatesModelWrapper with a non-null templateModel. In that case the panel stays empty.
     */
    override fun onExtraContainerReady(flExtraContainer: FrameLayout) {
        super.onExtraContainerReady(flExtraContainer)
        arguments?.getParcelable<SSZMediaGlobalConfig>("media_sdk_param")
            ?.let {
                globalConfig = it
                (mediaItem?.data as? TemplatesModelWrapper)?.let { item ->
                    templateWrapper = item
                    item.templateModel?.let { tm ->
                        templateModel = tm
                        tabId = templateWrapper?.templateTabId ?: ""
                        preSubPageName = arguments?.getString("pre_sub_page_name") ?: ""
                        // tabId must be assigned first because the lookup uses it; a missing
                        // templateId is looked up as an empty string.
                        templateIndex = templateViewModel.findTemplateIndex(tabId, tm.templateId ?: "")
                            ?: -1
                        fragmentList =
                            arguments?.getParcelableArrayList("fragment_list")

                        // Views must be bound before bindTemplateInfo and bindActions, because
                        // both write to the view fields, which are null until then.
                        bindViews(flExtraContainer)
                        templateModel?.let { model ->
                            bindTemplateInfo(model)
                            bindActions(model)
                        }
                    }
                }
            }
    }

    /**
     * Wires the action button, the gesture overlay and the tab-selection observer. The observer is
     * registered with the fragment as lifecycle owner, so it stops when the fragment is destroyed.
     */
    private fun bindActions(model: SSZMediaTemplateModel) {
        actionView?.setOnClickListener {
            // Ignores rapid repeat taps before any tracking or download starts.
            if (!ClickThrottle.isClickAllowed()) {
                return@setOnClickListener
            }

            templateModel = model
            //标准一埋点
            trackManager.reportUseTemplateClick(globalConfig?.jobId, model.templateId)

            //bi 基础一埋点
            val jobId = templateViewModel.jobId
            TrackReporter.getInstance().reportBiUseTemplate(
                JobIdUtils.getBusinessId(jobId),
                "template_detail_page",
                TrackUtils.buildPrePageName(jobId, preSubPageName),
                jobId,
                model.templateId ?: "",
                "official",
                ""
            )

            // Starts the vendor, cache or download flow; prepareTemplate disables the button until
            // a terminal callback enables it again.
            templateWrapper?.let { this.prepareTemplate(it) }
        }

        // Any touch on the tip overlay hides it. Returning true consumes the touch, so it does not
        // reach the views underneath.
        gestureContainer?.setOnTouchListener { v, _ ->
            v?.visibility = View.GONE
            true
        }

        // The pair holds a tab id and an index. For example, with tabId "A" and templateIndex 3,
        // the selection ("A", 3) makes this item active and reports an impression. The selection
        // ("A", 4) makes it inactive and, if its zip was in state 1 or 2, reports the download as
        // interrupted.
        templateViewModel.tabSelectionLiveData.observe(this) {
            val ind = it.second.toInt()
            if (it.first == tabId && ind != this.templateIndex) {
                templateWrapper?.let { state ->
                    reportTemplateDownload(state, true)
                }
            }
            if (it.first == tabId && ind == this.templateIndex) {
                reportTemplateShown()
                isActive = true
            } else {
                isActive = false
            }

            //重置状态
            resetActionState()
            downloader.pauseAll()
        }
    }

    private fun bindViews(group: ViewGroup) {
        // The view is inflated without attaching, then added explicitly. Lookups go through the
        // container, so these ids must be unique inside it.
        layoutInflater.inflate(R.layout.media_sdk_item_template, group, false).apply {
            group.addView(this)
            firstTagView = group.findViewById(R.id.tag1)
            secondTagView = group.findViewById(R.id.tag2)
            titleView = group.findViewById(R.id.title)
            durationView = group.findViewById(R.id.duration)
            mediaCountView = group.findViewById(R.id.photoTag)
            descView = group.findViewById(R.id.desc)
            actionView = group.findViewById(R.id.action)
            gradientProgressBar = group.findViewById(R.id.progress_view)
            circleProgressBar = group.findViewById(R.id.custom_toggle_view)
            gestureContainer = group.findViewById(R.id.gesture_container)
            hintView = group.findViewById(R.id.gesture_hint_view)
            gestureAnimation = group.findViewById(R.id.gesture_animation_view)
        }
    }

    private fun isFunctionReady(id: SSZFunctionID): Boolean {
        // Returns false when the registry has no function for the id.
        return FunctionRegistry.getFunction(id)?.isReady() ?: false
    }

    /**
     * Builds the album parameters from the unpacked template directory and starts the album
     * activity. If the directory is missing, it only logs a warning and returns. Timeline and
     * duration come from LocalTemplateInfo when the feature flag is on for the job, otherwise from
     * an SSZMediaTemplateRender pointed at the directory.
     */
    private fun openTemplateAlbum(wrapper: TemplatesModelWrapper) {
        val path = TemplateDirUtil.getTemplateDir(wrapper.templateId)
        val localTask: LocalTemplateInfo?
        val templateRender: SSZMediaTemplateRender?
        val albumFile = File(path)
        if (!albumFile.exists()) {
            Logger.warn("media_sdk", "下载的资源目录有问题")
        } else {
            val jobId = globalConfig?.jobId
            if (FeatureFlags.useLocalTemplateInfo(jobId ?: "")) {
                localTask = LocalTemplateInfo(wrapper.templateId)
                templateRender = null
            } else {
                templateRender = SSZMediaTemplateRender()
                templateRender.setJsonPath(path)
                localTask = null
            }

            // The source rules are built only once per wrapper; later opens reuse the filled list.
            if (wrapper.source.isEmpty()) {
                val timeLineRangeList =
                    localTask?.getTimeLine() ?: templateRender?.timeLine ?: arrayListOf()
                // Only input-asset ranges are added, but the order keeps the timeline index. For
                // example, ranges [input, non-input, input] give two rules with order 0 and 2.
                timeLineRangeList.forEachIndexed { index, ssszMediaTimeLineRange ->
                    val rule = SSZMediaTemplateRuleEntity().apply {
                        this.duration = ssszMediaTimeLineRange.timeLineDuration.toLong()
                        this.order = index
                        this.vendorType = wrapper.vendorTypes
                        if (ssszMediaTimeLineRange.isInputAsset) {
                            this.assettype = 0
                            wrapper.source.add(this)
                        }
                    }
                }
            }
            // The camera fragment is notified before the album activity starts.
            notifyCameraFragment()
            val configPath = TemplateDirUtil.getTemplateConfigPath(wrapper.templateId)
            val jsonStr = FileUtils.readFileToString(configPath)

            // Falls back to 0 when neither source gives a duration. Dividing by 1000 turns a value
            // like 15,000,000 into 15,000.
            val durationMicro = localTask?.getDurationMicroTime() ?: templateRender?.durationMicroTime ?: 0
            SSZLibraryParams(wrapper.source,
                path,
                wrapper.mediaType,
                wrapper.templateId,
                templateViewModel.getNextCategory(tabId),
                wrapper.templateModel?.hashTags,
                (durationMicro / 1000).toLong()).apply {
                // Parses the template's config file, read from its own config path, into the typed
                // config carried by the params.
                templateConfig = JsonUtils.fromJson(jsonStr, SSZTemplateConfig::class.java)
            }.let { params ->
                SSZMediaTemplateAlbumActivity.start(
                    activity, globalConfig, "SSZTemplateDetailFragment",
                    params, fragmentList
                )
            }

        }
    }

    /**
     * The active function is cancelled, and the button enabled, only when the registry has a
     * template function for the model. activeFunction is cleared and the button view reset in
     * every case.
     */
    private fun resetActionState() {
        templateModel?.let {
            FunctionRegistry.getTemplateFunction(it)?.let {
                activeFunction?.cancel()
                actionView?.isClickable = true
            }
        }
        activeFunction = null
        resetDownloadView()
    }

    private fun reportTemplateDownload(wrapper: TemplatesModelWrapper, interrupted: Boolean) {
        // Only a zip download in state 1 or 2 counts as running, so other states report nothing.
        if (isDownloadingState(wrapper)) {
            trackManager.reportTemplateDownloadEnd(globalConfig?.jobId, wrapper.templateId, interrupted)
        }
    }

    private fun reportTemplateShown() {
        templateModel?.let {
            trackManager.reportTemplateImpression(globalConfig!!.jobId, it.templateId, this.templateIndex)
        }
    }

    private fun bindTemplateInfo(model: SSZMediaTemplateModel) {
        // Tags are shown only when there are exactly one or two. Any other count leaves both tag
        // views at their layout visibility.
        val tags = model.displayTags
        if (tags != null && tags.size == 1) {
            firstTagView?.text = tags[0]
            firstTagView?.visibility = View.VISIBLE
        }
        if (tags != null && tags.size == 2) {
            firstTagView?.text = tags[0]
            secondTagView?.text = tags[1]
            firstTagView?.visibility = View.VISIBLE
            secondTagView?.visibility = View.VISIBLE
        }
        titleView?.text = model.templateName
        titleView?.typeface =  Typeface.defaultFromStyle(Typeface.BOLD)
        // The duration is divided by 1000 before formatting, so 15000 is passed as 15 and gets an
        // "s" suffix.
        durationView?.text = TimeFormatUtils.formatDuration((model.duration / 1000).toInt()) + "s"
        mediaCountView?.text =
            ResourceUtils.getFormattedString(R.string.media_sdk_template_number_of_assets, model.mediaCount)
        descView?.text = model.desc
        hintView?.text = ResourceUtils.getString(R.string.media_sdk_template_gesture_tip_info)
        // SameTemplate tabs never show the tip and clear the flag, so it is not shown later
        // elsewhere either.
        if (tabId.startsWith("SameTemplate")) {
            GestureTipHelper.setShouldShowGestureTip(context, false)
        } else {
            if (GestureTipHelper.shouldShowGestureTip(context)) {
                gestureContainer?.visibility = View.VISIBLE
                // The flag is cleared before the animation loads, so the tip is offered only once
                // even if loading fails.
                GestureTipHelper.setShouldShowGestureTip(context, false)
                try {
                    gestureAnimation?.apply {
                        // Plays once and stops at half of the animation's progress.
                        repeatCount = 0
                        repeatMode = ValueAnimator.RESTART
                        setAnimation("lottie_json/data_gesture.json")
                        setMaxProgress(0.5f)
                        addAnimatorListener(object : Animator.AnimatorListener {
                            // Both end callbacks hide the overlay, so it disappears whichever
                            // variant the animator calls.
                            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                                gestureContainer?.visibility = View.GONE
                            }

                            override fun onAnimationStart(p0: Animator) {
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                gestureContainer?.visibility = View.GONE
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }

                            override fun onAnimationStart(p0: Animator, p1: Boolean) {
                            }
                        })
                        playAnimation()
                    }
                } catch (th: Throwable) {
                    // A load failure is only logged; the overlay stays visible until it is
                    // touched.
                    Logger.error("TemplateDetailFragment", "fail to load lottie animation", th)
                }
            }
        }
    }

    /**
     * Runs after the zip completes (compress true) or after the models complete (compress false).
     * When models are needed, the album opens only once both state and downloadModeState are 4, so
     * whichever stage finishes second opens it. For example, if the zip finishes while the models
     * are still at state 2, only the template finish and download end are tracked.
     */
    private fun reportDownloadComplete(wrapper: TemplatesModelWrapper, compress: Boolean) {
        val jobId = globalConfig?.jobId
        val templateId = wrapper.templateId
        if (wrapper.isNeedDownloadMode) {
            if (wrapper.state == 4
                && wrapper.downloadModeState == 4
            ) {
                openAlbumIfReady(wrapper)
                if (compress) {
                    TrackDurationTracker.getInstance().onTemplateDownloadFinish(jobId, templateId)
                } else {
                    TrackDurationTracker.getInstance().onModelDownloadFinish(jobId, templateId, true)
                }
                TrackDurationTracker.getInstance().onEnterPage(
                    jobId, templateId,
                    "video_create_page", TrackUtils.buildPrePageName(jobId, preSubPageName)
                )
            } else if (compress) {
                TrackDurationTracker.getInstance().onTemplateDownloadFinish(jobId, templateId)
                TrackDurationTracker.getInstance().onDownloadEnd(jobId, templateId, "template", true)
            }
        } else {
            openAlbumIfReady(wrapper)
            TrackDurationTracker.getInstance().onTemplateDownloadFinish(jobId, templateId)
            TrackDurationTracker.getInstance().onEnterPage(
                jobId, templateId,
                "video_create_page", TrackUtils.buildPrePageName(jobId, preSubPageName)
            )
        }
    }

    /**
     * Each listener callback is re-posted through ThreadManager before it touches the wrapper and
     * views. Progress writes downloadModeState 2, completion writes 4 and an error writes -1.
     */
    private fun startModelDownload(wrapper: TemplatesModelWrapper, compress: Boolean) {
        modelManager.setListener(object : TemplateDownloadManager.DownloadModeListener {
            override fun onProgressUpdate(p: Float) {
                ThreadManager.getInstance().post {
                    wrapper.downloadModeState = 2
                    wrapper.downloadModeProgress = p
                    updateDownloadProgress(wrapper)
                    Logger.info("media_sdk", "download model progress = $p")
                }
            }

            override fun onComplete() {
                ThreadManager.getInstance().post {
                    wrapper.downloadModeState = 4
                    Logger.info("media_sdk", "download model success")
                    reportDownloadComplete(wrapper, false)
                }
            }

            override fun onError() {
                ThreadManager.getInstance().post {
                    wrapper.downloadModeState = -1
                    // A model failure also pauses the zip downloads, so the whole preparation
                    // stops together.
                    downloader.pauseAll()
                    showDownloadErrorToast()
                    Logger.info("media_sdk", "download model failure")
                    actionView?.isClickable = true
                    resetDownloadView()
                }
            }
        })

        // compress is true only on the cache-hit path, where no zip was downloaded, so the
        // template download end is recorded right away.
        if (compress) {
            globalConfig?.let {
                val jobId = it.jobId
                val templateId = wrapper.templateId
                ThreadManager.getInstance().post {
                    TrackDurationTracker.getInstance()
                        .onDownloadEnd(jobId, templateId, "template", true)
                }
            }
        }

        // The listener is set before the download starts, so no early callback is missed.
        modelManager.startDownload()
    }

    private fun showDownloadErrorToast() {
        ToastUtils.showToast(context, R.string.media_sdk_download_template_fail_tip)
    }

    private fun showNoNetworkTip() {
        // Shows the tip only when no network is available.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showErrorToast(activity, R.string.media_sdk_on_network)
        }
    }

    /**
     * Resets the detector of an already-ready model instead of queueing a new download. Does
     * nothing when the registry has no function for the id.
     */
    private fun refreshHeadSegment() {
        (FunctionRegistry.getFunction(SSZFunctionID.TEMPLATE_HEAD_SEGMENT) as HeadSegmentFunction?)?.resetDetector()

    }

    private fun refreshHumanSegment() {
        (FunctionRegistry.getFunction(SSZFunctionID.TEMPLATE_HUMAN_SEGMENT) as HumanSegmentFunction?)?.resetSegmenter()
    }

    /**
     * Writes the state to the wrapper even when this item is inactive, so a later selection sees
     * current values; only the UI refresh is gated.
     */
    private fun updateDownloadState(
        wrapper: TemplatesModelWrapper,
        state: Int,
        progress: Long,
        total: Long
    ) {
        wrapper.apply {
            this.state = state
            this.progress = progress
            this.total = total
        }
        refreshDownloadUi(wrapper)
    }

    private fun refreshDownloadUi(wrapper: TemplatesModelWrapper) {
        if (!isActive) {
            return
        }
        gradientProgressBar?.setMaxProgress(100)
        // States 1 and 2 show progress with the download colour; every other state, including -2,
        // -1, 3 and 4, restores the default button.
        when (wrapper.state) {
            -2, -1 -> {
                resetDownloadView()
            }
            1, 2 -> {
                updateDownloadProgress(wrapper)
                actionView?.setBackgroundResource(R.color.ssz_template_download_color)
            }
            3, 4 -> {
                resetDownloadView()
            }
            else -> {
                resetDownloadView()
            }
        }
    }

    private fun resetDownloadView() {
        actionView?.text = ResourceUtils.getString(R.string.media_sdk_template_detail_download_action_text)
        actionView?.setBackgroundResource(R.drawable.media_sdk_ssz_template_developer_detail_dowmload_button_shape)
        circleProgressBar?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
                it.stopLoading()
            }
        }
    }

    /**
     * Combines zip and model progress into one percentage. A zero total gives 0, which avoids
     * dividing by zero. With two rounds, zip at 60% and models at 0.5: 60/2 + 50/2 = 55. With one
     * round (template cached), the zip part is zeroed, so models at 0.4 show 40.
     */
    private fun updateDownloadProgress(wrapper: TemplatesModelWrapper) {
        val loadingText = ResourceUtils.getString(R.string.media_sdk_loading)
        var progress = when {
            wrapper.total == 0L -> 0
            else -> (wrapper.progress * 100 / wrapper.total).toInt()
        }

        if (wrapper.isNeedDownloadMode) {
            val modelDownloadDelta = (wrapper.downloadModeProgress * 100 / downloadRounds).toInt()
            progress = (progress * (if (downloadRounds == 1) 0 else 1) / downloadRounds) + modelDownloadDelta
        }

        // Capped at 99, so the bar never shows 100 before the album opens.
        progress = progress.coerceAtMost(99)

        // At 0 the spinner replaces the text. Above 0 the spinner is hidden and the percentage is
        // shown.
        if (progress == 0) {
            circleProgressBar?.let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                    it.startLoading()
                }
            }
            actionView?.text = ""
        } else {
            circleProgressBar?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                    it.stopLoading()
                }
            }
            actionView?.text = "${progress.coerceAtLeast(0)}%"
        }

        gradientProgressBar?.setProgress(progress)

    }

    /**
     * Vendor progress in the range 0 to 1 is stored as state 2 with a total of 100. For example,
     * 0.37 becomes 37 of 100.
     */
    override fun onProgressUpdate(progress: Float) {
        ThreadManager.getInstance().post {
            templateWrapper?.let {
                Logger.info("media_sdk", "预下载框架：进度" + (progress * 100))
                updateDownloadState(it, 2,
                    (progress * 100).toLong(), 100)
            }
        }
    }

    /**
     * Status 0 means success. It stores 100/100 in state 4 and opens the album only
     * if this item is active. Any other status stores state -1 and shows a network or error toast
     * only when active. The button is enabled again in both cases.
     */
    override fun onFunctionResult(status: Int) {
        val tm = templateWrapper ?: return
        if (status == 0) {
            Logger.info("media_sdk", "预下载框架：完成")
            updateDownloadState(tm, 4,
                100, 100
            )
            if (isActive) {
                resetDownloadView()
                openTemplateAlbum(tm)
            }
            actionView?.isClickable = true
        } else {
            Logger.info("media_sdk", "预下载框架：出错")
            actionView?.isClickable = true
            updateDownloadState(tm, -1,
                0, 0
            )
            if (isActive) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    showNoNetworkTip()
                } else {
                    showDownloadErrorToast()
                }
            }
        }
    }

    /**
     * Hides the gesture animation view if it is still visible when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gestureAnimation?.let {
            if (it.visibility != View.GONE) {
                Logger.info("TemplateDetailFragment", "release gestureAnimation")
                gestureAnimation?.visibility = View.GONE
            }
        }
    }

    /**
     * Reports a running zip download as interrupted, then pauses all of this fragment's downloads.
     */
    override fun onPause() {
        super.onPause()
        templateWrapper?.let {
            reportTemplateDownload(it, true)
        }
        downloader.pauseAll()
    }

    /**
     * Disables the button, then takes one of two paths. If the registry has a function for the
     * model's vendor types, the work is handed to activateFunction. Otherwise the cache is checked
     * on the IO dispatcher against the zip md5, using the same cache type and template id as the
     * download request.
     */
    private fun prepareTemplate(wrapper: TemplatesModelWrapper) {
        actionView?.isClickable = false
        val targetDir =
            MediaCacheManager.getInstance().getCache().getCachePath(101,
                wrapper.templateId)
        val model = wrapper.templateModel
        val vendor = model.vendorTypes
        val isExistVendor = FunctionRegistry.getVendorFunction(vendor) != null

        if (isExistVendor) {
            model.let {
                activeFunction =
                    FunctionRegistry.activateFunction(it, TemplateModelFunction(wrapper.templateModel), this)
            }
        } else {
            globalConfig?.let {
                TrackDurationTracker.getInstance().onDownloadClick(it.jobId, wrapper.templateId)
            }
            lifecycleScope.launch(Dispatchers.IO) {
                CacheInitHelper.ensureCacheReady()
                MediaCacheManager.getInstance().getCache()
                    .checkCache(101,
                        wrapper.templateId, wrapper.zipMd5, object : CacheCallback {
                            override fun onComplete(checkedPath: String?) {
                                // Child coroutines of lifecycleScope move the UI work to the main
                                // dispatcher and are cancelled with the fragment's lifecycle.
                                this@launch.launch(Dispatchers.Main) {
                                    downloadRounds = 0
                                    wrapper.state = 4
                                    // A cache hit marks the zip done (state 4), then checks the
                                    // models with enterAfterDiff and compress both true.
                                    prepareModels(wrapper, true, true)
                                }
                            }

                            override fun onMissed() {
                                // On a miss, the old progress, the extracted directory and its
                                // .tmp file are cleared, matching the request's start position of
                                // 0.
                                wrapper.progress = 0
                                wrapper.total = 0
                                FileUtils.deleteFile(File(targetDir))
                                FileUtils.deleteFile(File("${targetDir}.tmp"))
                                this@launch.launch(Dispatchers.Main) {
                                    if (!NetworkUtils.isNetworkAvailable()) {
                                        actionView?.isClickable = true
                                        ToastUtils.showErrorToast(activity,
                                            R.string.media_sdk_on_network)
                                    } else {
                                        // On cellular the download still starts after the notice.
                                        if (!NetworkUtils.isWifi()) {
                                            ToastUtils.showToast(
                                                activity,
                                                R.string.media_sdk_confirm_download_on_cellular
                                            )
                                        }
                                        startDownload(targetDir, wrapper)
                                    }
                                }
                            }

                        })
            }
        }
    }

    /**
     * Queues a download for each model whose vendor type code is present and whose function is not
     * ready. Ready head and human models get their detectors reset. If anything is queued, it
     * marks needDownloadMode, adds a round and starts the model download. Otherwise it marks the
     * model stage finished (state 4, progress 1.0) so reportDownloadComplete's model check passes,
     * and opens the album only when enterAfterDiff is true.
     */
    private fun prepareModels(
        wrapper: TemplatesModelWrapper,
        enterAfterDiff: Boolean,
        compress: Boolean
    ) {
        // Clears functions queued by an earlier call, so only this template's missing models are
        // downloaded.
        modelManager.reset()
        val vendorTypes = wrapper.vendorTypes
        if (vendorTypes.contains("3")
            && !isFunctionReady(SSZFunctionID.TEMPLATE_HEAD_SEGMENT)
        ) {
            modelManager.addFunction(SSZFunctionID.TEMPLATE_HEAD_SEGMENT)
        } else if (vendorTypes.contains("3")) {
            Logger.info("media_sdk", "head model already exist")
            refreshHeadSegment()
        }
        if (vendorTypes.contains("2")
            && !isFunctionReady(SSZFunctionID.TEMPLATE_HUMAN_SEGMENT)
        ) {
            modelManager.addFunction(SSZFunctionID.TEMPLATE_HUMAN_SEGMENT)
        } else if (vendorTypes.contains("2")) {
            Logger.info("media_sdk", "人体分割模型已经存在")
            refreshHumanSegment()
        }
        if (vendorTypes.contains("4")
            && !isFunctionReady(SSZFunctionID.TEMPLATE_FACE_MORPH)
        ) {
            modelManager.addFunction(SSZFunctionID.TEMPLATE_FACE_MORPH)
        } else if (vendorTypes.contains("4")) {
            Logger.info("media_sdk", "人脸融合模型已经存在")
        }

        if (vendorTypes.contains("5")
            && !isFunctionReady(SSZFunctionID.TEMPLATE_FACE_SWAP)
        ) {
            modelManager.addFunction(SSZFunctionID.TEMPLATE_FACE_SWAP)
        } else if (vendorTypes.contains("5")) {
            Logger.info("media_sdk", "换脸模型已经存在")
        }

        if (vendorTypes.contains("6")
            && !isFunctionReady(SSZFunctionID.TEMPLATE_FACE_CHILD)
        ) {
            modelManager.addFunction(SSZFunctionID.TEMPLATE_FACE_CHILD)
        } else if (vendorTypes.contains("6")) {
            Logger.info("media_sdk", "变小孩模型已经存在")
        }

        if (vendorTypes.contains("7")
            && !isFunctionReady(SSZFunctionID.MMU_FACE_FAT)
        ) {
            modelManager.addFunction(SSZFunctionID.MMU_FACE_FAT)
        } else if (vendorTypes.contains("7")) {
            Logger.info("media_sdk", "变胖模型已经存在")
        }

        if (modelManager.needDownload()) {
            wrapper.needDownloadMode = true
            downloadRounds++
            startModelDownload(wrapper, compress)
        } else {
            // Only the cache-hit path passes true. From startDownload, the album opens later, when
            // the zip completes.
            if (enterAfterDiff) {
                actionView?.isClickable = true
            }
            wrapper.apply {
                downloadModeState = 4
                downloadModeProgress = 1.0f
                needDownloadMode = false
            }
            if (enterAfterDiff) {
                openTemplateAlbum(wrapper)
            }
        }
    }

    private fun isDownloadingState(wrapper: TemplatesModelWrapper): Boolean {
        // States 1 (started) and 2 (progress) count as downloading.
        return wrapper.state == 1 || wrapper.state == 2
    }

    /**
     * Returns at once if the zip is already downloading, so a second tap starts nothing.
     * prepareModels runs before the zip task is created, so needDownloadMode and downloadRounds
     * are set before any progress arrives and both downloads run at the same time.
     */
    private fun startDownload(targetDir: String, wrapper: TemplatesModelWrapper) {
        if (isDownloadingState(wrapper)) {
            return
        }
        downloadRounds = 1
        trackManager.reportTemplateDownloadStart(globalConfig?.jobId, wrapper.templateId, this.templateIndex)
        prepareModels(wrapper, false, false)

        // The download is checked against the zip md5, unzipped into targetDir and named by
        // template id. totalSize uses wrapper.total, which the cache-miss path reset to 0.
        val request = DownloadRequest.DownloadRequestBuilder()
            .url(wrapper.fileUrl)
            .targetDir(targetDir).fileName(wrapper.templateId)
            .startPosition(0).totalSize(wrapper.total)
            .taskTag(wrapper.templateId)
            .md5(wrapper.zipMd5)
            .autoUnzip(true)
            .cacheType(101)
            .build()
        val taskId = downloader.createTask(request)
        val downloadTrack = DownloadTrack()
        downloader.startTask(taskId, object : DownloadListener {
            override fun onStart(url: String) {
                // Moves to the main dispatcher, then marks state 1 with the current progress and
                // starts the duration and download tracking.
                lifecycleScope.launch(Dispatchers.Main) {
                    globalConfig?.let {
                        TrackDurationTracker.getInstance()
                            .onDownloadStart(it.jobId, wrapper.templateId, "template")
                    }
                    updateDownloadState(wrapper, 1,
                        wrapper.progress, wrapper.total
                    )
                    downloadTrack.trackStart(globalConfig?.jobId,
                        4,
                        "zip")
                    Logger.info("media_sdk", "template start downloading")
                }
            }

            override fun onProgress(url: String, progress: Long, total: Long) {
                // Re-posted like the other callbacks, so the wrapper and views are updated on the
                // main thread.
                ThreadManager.getInstance().post {
                    updateDownloadState(wrapper, 2, progress,
                        total)
                }
            }

            override fun onPause(url: String, progress: Long, total: Long) {
                Logger.info("media_sdk", "template pause downloading")
                lifecycleScope.launch(Dispatchers.Main) {
                    actionView?.isClickable = true
                    updateDownloadState(wrapper, 3, progress,
                        total)
                    // When models are downloading alongside the zip, the model manager is reset
                    // and its listener dropped.
                    if (wrapper.isNeedDownloadMode) {
                        modelManager.reset()
                        modelManager.setListener(null)
                    }
                }
            }

            override fun onCancel(url: String, progress: Long, total: Long, exception: Exception?) {
                ThreadManager.getInstance().post {
                    Logger.info("media_sdk", "template cancel downloading")
                    actionView?.isClickable = true
                    // Cancellation stores state -2 but keeps the reported progress and total.
                    updateDownloadState(wrapper, -2, progress,
                        total)
                    downloadTrack.trackCancel(0, "", "", "")
                }
            }

            override fun onCompleted(url: String, timeTaken: Long) {
                Logger.info("media_sdk", "download template onCompleted")
                ThreadManager.getInstance().post {
                    // State 4 must be set before reportDownloadComplete, whose check needs it to
                    // open the album.
                    wrapper.state = 4
                    reportDownloadComplete(wrapper, true)
                    reportTemplateDownload(wrapper, false)
                    downloadTrack.trackSuccess(wrapper.templateId, url, wrapper.zipMd5, timeTaken, "")
                }
            }

            override fun onError(
                url: String,
                progress: Long,
                total: Long,
                exception: java.lang.Exception
            ) {
                ThreadManager.getInstance().post {
                    Logger.info("media_sdk", "template download error")
                    actionView?.isClickable = true
                    // Reported before the state is set to -1, while the state is still 1 or 2, so
                    // the end is recorded as interrupted.
                    reportTemplateDownload(wrapper, true)
                    updateDownloadState(wrapper, -1,
                        0, 0)
                    // Toasts appear only for the active item; inactive items fail silently.
                    if (isActive) {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            showNoNetworkTip()
                        } else {
                            showDownloadErrorToast()
                        }
                    }
                    if (wrapper.isNeedDownloadMode) {
                        modelManager.reset()
                        modelManager.setListener(null)
                    }
                    downloadTrack.trackFailure(wrapper.templateId, url, wrapper.zipMd5, -1, total, "", "", "")
                    globalConfig?.let {
                        val jobId = it.jobId
                        // The failure duration is tracked only for a non-empty job id.
                        if (!TextUtils.isEmpty(jobId)) {
                            TrackDurationTracker.getInstance().onDownloadFailed(jobId, wrapper.templateId,
                                "template", exception,
                                "video_create_page", TrackUtils.buildPrePageName(jobId, preSubPageName))
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the album only for the active item, but always enables the button again so an inactive
     * item can be tapped later.
     */
    private fun openAlbumIfReady(wrapper: TemplatesModelWrapper) {
        if (this.isActive) {
            resetDownloadView()
            openTemplateAlbum(wrapper)
        }
        actionView?.isClickable = true
    }

    /**
     * Open so subclasses can replace it. Looks two fragment levels up and does nothing when that
     * ancestor is not an SSZCameraFragment.
     */
    open fun notifyCameraFragment() {
        (parentFragment?.parentFragment as? SSZCameraFragment)?.onTemplateAlbumOpened()
    }

    companion object Factory {
        /**
         * Argument keys must match those read in onExtraContainerReady. fragment_list is left out
         * when null, so it reads back as null.
         */
        fun createFragment(
            globalConfig: SSZMediaGlobalConfig,
            routeSubPageName: String,
            fragmentArrayList: java.util.ArrayList<SSZMediaGalleryFragmentEntity>?
        ): SSZTemplateDetailFragment {
            return SSZTemplateDetailFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(
                        "media_sdk_param", globalConfig
                    )
                    putString("pre_sub_page_name", routeSubPageName)
                    fragmentArrayList?.let {
                        this.putParcelableArrayList(
                            "fragment_list",
                            fragmentArrayList
                        )
                    }
                }
            }

        }
    }
}
