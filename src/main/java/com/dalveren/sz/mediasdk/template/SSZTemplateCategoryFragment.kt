/*
 * Shows template categories as tabs over a ViewPager of grid pages, and overlays a template edit
 * flow on top when one is opened. After the view is created it reads the job config from the
 * arguments. It then takes one of three paths: the unavailable view, an immediate same-template
 * flow, or arming a one-shot category load that onResume runs through the job's template provider.
 * State is shared with the host activity through an activity-scoped view model. Closing the flow
 * through back, global retry or the flow's own callback pops it, restores the parent camera
 * preview and may trigger the deferred category load.
 */
package com.dalveren.sz.mediasdk.template

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ixtefen.android.appkit.thread.ThreadManager
import com.dalveren.sz.mediasdk.AnimRes
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.AdaptRegion
import com.dalveren.sz.mediasdk.databinding.MediaSdkFragmentTemplateCategoryBinding
import com.dalveren.sz.mediasdk.load.LoadCallback
import com.dalveren.sz.mediasdk.manager.MediaPathManager
import com.dalveren.sz.mediasdk.mediautils.featuretoggle.FeatureToggle
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader
import com.dalveren.sz.mediasdk.mediautils.utils.log.LogUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewHelper
import com.dalveren.sz.mediasdk.ui.fragment.BaseUploadFragment
import com.dalveren.sz.mediasdk.ui.fragment.SSZCameraFragment
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaGalleryFragmentEntity
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView
import com.dalveren.sz.szwidget.roboto.RobotoTextView

class SSZTemplateCategoryFragment : BaseUploadFragment(), ViewPager.OnPageChangeListener {

    /**
     * Inflated once, on first access, from the fragment's layoutInflater; onCreateView returns
     * this binding's root.
     */
    private val bindingLazy = kotlin.lazy { MediaSdkFragmentTemplateCategoryBinding.inflate(layoutInflater) }
    private val binding by this.bindingLazy

    /**
     * Scoped to the host activity, so categories, job id, page index and tab-selection requests
     * are shared with other fragments in that activity that fetch the same view model.
     */
    private val viewModelLazy = kotlin.lazy { ViewModelProvider(requireActivity()).get(SSZTemplateViewModel::class.java) }
    private val viewModel by this.viewModelLazy

    private var ivBack: ImageView? = null
    private var tvTitle: TextView? = null
    private var tabLayout: TemplateTabLayout? = null
    private var viewPager: ViewPager? = null
    private var loadingView: SSZMediaLoadingView? = null
    private var networkErrorView: View? = null
    private var btnRetry: RobotoTextView? = null
    private var tvErrorDesc: RobotoTextView? = null
    private var tvErrorHint: RobotoTextView? = null
    private var templateUnavailableView: View? = null
    private var ivTemplateUnavailableIcon: ImageView? = null
    private var tvTemplateUnavailableTitle: RobotoTextView? = null
    private var tvTemplateUnavailableDesc: RobotoTextView? = null

    private var tabAdapter: GridTemplatesTabAdapter? = null
    private var fragmentList: ArrayList<SSZMediaGalleryFragmentEntity>? = null
    private var param: SSZMediaGlobalConfig? = null
    /**
     * Last page index reported by onPageSelected; used to pick the page to refresh and the
     * category to report in tab-switch tracking.
     */
    private var currentSelectPos = 0
    /**
     * Set when the pager starts a drag and cleared after the next idle report, so a switch is
     * tracked as "scroll" rather than "click".
     */
    private var isUserSwip = false
    /**
     * One-shot gate for loadCategoryData, which clears it on entry; only handleTakeInSameTemplate,
     * the retry button and the end of a pending same-template flow set it back to true.
     */
    private var needLoadCategory = false
    /**
     * True while the same-template flow opened at startup stands in for the category list; the
     * categories are loaded once that flow is closed.
     */
    private var pendingSameTemplate = false
    private var tvGlobalRetry: View? = null
    /**
     * Gates the page-view tracking done when the parent camera switches tabs.
     */
    private var isPageShow = false

    /** The sub page this page was opened from, for the page tracking ("" when not given). */
    private val pageName: String
        get() = arguments?.getString("pre_sub_page_name") ?: ""

    /**
     * Does nothing once detached. Pushes the title bar and global-retry view down by the region's
     * top margin, and sizes the content area to functionBottomHeight + remainHeight, e.g. 200 +
     * 600 gives 800.
     */
    fun onAdaptRegionChanged(region: AdaptRegion) {
        if (activity == null) {
            return
        }
        region.marginTop.let { marginTop ->
            ViewHelper.setMarginTop(marginTop, binding.categoryTabs)
            ViewHelper.setMarginTop(marginTop, tvGlobalRetry)
        }
        val newHeight = region.functionBottomHeight + region.remainHeight
        if (region.isUseFunctionBottom) {
            ViewHelper.setHeight(newHeight, binding.contentLayout)
        } else {
            ViewHelper.setHeight(newHeight, binding.contentLayout)
        }
    }

    /**
     * On the parent camera's tab 4, hides the preview if a template flow is attached, marks the
     * view model finished, may track a page view and refreshes the visible grid page; any other
     * tab clears isFinished.
     */
    private fun handleCameraPageChanged(camera: SSZCameraFragment, position: Int, fromUser: Boolean, smoothScroll: Boolean) {
        if (position == 4) {
            if (TemplateFlow.instance.isFlowAdded(childFragmentManager)) {
                camera.setPreviewVisible(false)
            }
        }
        if (position == 4) {
            viewModel.finished = true
            if (isPageShow) TrackReporter.getInstance().reportPageEnter(JobIdUtils.getBusinessId(viewModel.jobId), "template_page", TrackUtils.getPageTrackName(viewModel.jobId, pageName), viewModel.jobId)
            tabAdapter?.getFragmentAt(currentSelectPos)?.refresh()
        } else {
            viewModel.finished = false
        }
    }

    /**
     * Tracks the click, then re-arms needLoadCategory and runs a forced load.
     */
    private fun onTemplateActionBtnClick(view: View) {
        TrackReporter.getInstance().reportRetryClick(JobIdUtils.getBusinessId(viewModel.jobId), "template_page", TrackUtils.getPageTrackName(viewModel.jobId, pageName), viewModel.jobId, "")
        needLoadCategory = true
        loadCategoryData(true, false)
    }

    /**
     * Records leaving the detail page, then closes the flow through the same path the flow
     * callback uses, with position 0.
     */
    private fun onGlobalRetryClick(view: View) {
        TrackReporter.getInstance()
            .reportPageExit(
                JobIdUtils.getBusinessId(viewModel.jobId),
                "template_detail_page",
                "template_page",
                viewModel.jobId,
                ""
            )
        onTemplateTabClickSelect(0)
    }

    /**
     * Selects the first tab whose category has a non-empty tabId equal to pair.first; e.g. tabIds
     * ["a","b"] with "b" selects index 1. An unknown id or null categories leaves the selection
     * unchanged.
     */
    private fun onTabSelect(pair: Pair<String, Int>) {
        var targetIndex = -1
        viewModel.categories.let { categories ->
            for (i in categories.indices) {
                val category = categories[i]
                if (!TextUtils.isEmpty(category?.tabId) && category?.tabId == pair.first) {
                    targetIndex = i
                    break
                }
            }
            if (targetIndex >= 0) {
                tabLayout?.getTabAt(targetIndex)?.select()
            }
        }
    }

    /**
     * With the flow fragment attached, closes it and returns whether anything was popped;
     * otherwise finishes the activity and always consumes the press.
     */
    fun onBackPressed(fromSystemBack: Boolean): Boolean {
        if (isTemplateEditFragmentAdded()) {
            TrackReporter.getInstance()
                .reportPageExit(
                    JobIdUtils.getBusinessId(viewModel.jobId),
                    "template_detail_page",
                    "template_page",
                    viewModel.jobId,
                    ""
                )
            return onTemplateTabClickSelect(0)
        } else {
            exitTemplateCenter()
        }
        return true
    }

    /**
     * Runs at most once per arming of needLoadCategory. Success with data installs the tabs and
     * pager, while failure or an empty result shows the network error view.
     */
    private fun loadCategoryData(forceLoad: Boolean, showLoading: Boolean) {
        if (!needLoadCategory) {
            return
        }
        needLoadCategory = false
        // The spinner is shown only for non-forced loads and only while the network error view is
        // absent or not visible.
        if (!forceLoad && (networkErrorView == null || networkErrorView?.visibility != View.VISIBLE) && loadingView != null) {
            loadingView?.visibility = View.VISIBLE
        }
        val job = SSZMediaManager.getInstance().getJob(
            param?.jobId
        )
        // Without a job or provider this returns with the gate already cleared, so nothing loads
        // until it is armed again.
        val templateProvider = job?.templateProvider ?: return
        templateProvider.load(object : LoadCallback<ArrayList<SSZMediaTemplateCategory>> {
            override fun onSuccess(data: ArrayList<SSZMediaTemplateCategory>) {
                // A null or empty list is handled exactly like a failed load.
                if (data == null || data.isEmpty()) {
                    tabLayout?.visibility = View.GONE
                    networkErrorView?.visibility = View.VISIBLE
                    loadingView?.visibility = View.GONE
                } else {
                    networkErrorView?.visibility = View.GONE
                    viewModel.categories.clear()
                    viewModel.categories.addAll(data)
                    // Each successful load builds a new adapter on the child fragment manager and
                    // registers this fragment as a page listener.
                    val adapter = GridTemplatesTabAdapter(childFragmentManager, data, param)
                    tabAdapter = adapter
                    viewPager?.adapter = adapter
                    viewPager?.addOnPageChangeListener(this@SSZTemplateCategoryFragment)
                    viewPager?.visibility = View.VISIBLE
                    // Called after the adapter is set, so the tabs are built from the adapter's
                    // pages.
                    tabLayout?.setDataList(data)
                    tabLayout?.setupWithViewPager(viewPager)
                    loadingView?.visibility = View.GONE
                    tabLayout?.visibility = View.VISIBLE
                }
            }

            override fun onFailure(code: Int, message: String?) {
                tabLayout?.visibility = View.GONE
                networkErrorView?.visibility = View.VISIBLE
                loadingView?.visibility = View.GONE
            }
        })
    }

    /**
     * Loads templateUnavailable.png from the template directory and swaps the spinner for the
     * unavailable layout. It clears the load gate so the following onResume fetches nothing.
     */
    private fun showUnavailableView() {
        val unavailableUrl = MediaPathManager.getTemplateDir() + "templateUnavailable.png"
        SSZMediaImageLoader.newRequest(activity)
            .load(unavailableUrl)
            .fitCenter()
            .into(ivTemplateUnavailableIcon)
        loadingView?.visibility = View.GONE
        templateUnavailableView?.visibility = View.VISIBLE
        needLoadCategory = false
    }

    /**
     * Having a click listener makes the unavailable layout clickable, so taps on it are consumed
     * there.
     */
    private fun onUnavailableViewNoOp(view: View) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The refresh runs 500 ms later and looks up the adapter and page at that time, not at
     * selection.
     */
    override fun onPageSelected(position: Int) {
        currentSelectPos = position
        viewModel.pageIndex = position
        ThreadManager.getInstance().postDelayed({ tabAdapter?.getFragmentAt(position)?.refresh() }, 500)
    }

    /**
     * State 1 is ViewPager.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE. On idle, and only
     * with no flow fragment attached, reports the current category's tabId and tabName, or empty
     * strings when the index is out of range.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == 1) {
            isUserSwip = true
        } else if (state == 0 && !isTemplateEditFragmentAdded()) {
            var templateId = ""
            viewModel.categories.let { cats ->
                if (currentSelectPos >= 0 && currentSelectPos < cats.size) {
                    templateId = cats[currentSelectPos]?.tabName ?: ""
                }
            }
            var trackTemplateId = ""
            viewModel.categories.let { cats ->
                if (currentSelectPos >= 0 && currentSelectPos < cats.size) {
                    trackTemplateId = cats[currentSelectPos]?.tabId ?: ""
                }
            }
            TrackReporter.getInstance().reportTabSwitch(
                JobIdUtils.getBusinessId(viewModel.jobId),
                "template_page",
                TrackUtils.getPageTrackName(viewModel.jobId, pageName),
                viewModel.jobId,
                currentSelectPos,
                if (isUserSwip) "scroll" else "click",
                trackTemplateId,
                templateId
            )
            isUserSwip = false
        }
    }

    /**
     * The camera callback is registered before initViews, which may already open the same-template
     * flow.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils.i(TAG, "onCreateView")
        initCameraPageCallback()
        initViews()
        return binding.root
    }

    /**
     * A non-forced load; it is a no-op unless initViews or a closed same-template flow armed the
     * gate.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.i(TAG, "onResume")
        loadCategoryData(false, false)
    }

    /**
     * Binds views and listeners, reads arguments and binds the job, and resets every panel to the
     * loading state before choosing which path to take.
     */
    private fun initViews() {
        initView()
        initListeners()
        arguments?.let { args ->
            param = args.getParcelable("media_sdk_param")
            if (args.containsKey("fragment_list")) {
                fragmentList = args.getParcelableArrayList("fragment_list")
            }
        }
        // jobId falls back to an empty string when the config or its job id is missing.
        param?.jobId?.let { viewModel.bindMediaJob(it) }
        val sdkConfig = viewModel
        sdkConfig.jobId = param?.jobId ?: ""
        viewModel.searchKeyword = pageName
        tabLayout?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        networkErrorView?.visibility = View.GONE
        templateUnavailableView?.visibility = View.GONE
        viewPager?.visibility = View.GONE
        tvTitle?.text = com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringRes.templateTitle)
        tvErrorDesc?.text = com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringRes.networkErrorDesc)
        tvErrorHint?.text = com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringRes.networkErrorHint)
        btnRetry?.text = com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringRes.retry)
        tvTemplateUnavailableTitle?.text = com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringRes.templateUnavailableTitle)
        tvTemplateUnavailableDesc?.text = com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringRes.templateUnavailableDesc)

        // A camera type of 4 with either template toggle off, or a missing config, shows the
        // unavailable view; otherwise the same-template check decides between the flow and a
        // deferred category load.
        val isCameraPreview = param?.cameraConfig?.cameraType == 4
        // The feature toggles are only consulted for the camera preview type
        val shouldShowUnavailable = isCameraPreview &&
                (!FeatureToggle.isTemplateEnabled() || !FeatureToggle.isTemplateGridEnabled())
        if (shouldShowUnavailable) {
            showUnavailableView()
        } else if (param == null) {
            showUnavailableView()
        } else {
            handleTakeInSameTemplate()
        }
    }

    private fun initListeners() {
        ivBack?.setOnClickListener(::onTemplateCenterBackBtnClick)
        btnRetry?.setOnClickListener(::onTemplateActionBtnClick)
        templateUnavailableView?.setOnClickListener(::onUnavailableViewNoOp)
        tvGlobalRetry?.setOnClickListener(::onGlobalRetryClick)
        // The observer is tied to the view lifecycle, so tab-select requests are dropped once the
        // view is destroyed.
        viewModel.tabSelectionLiveData.observe(viewLifecycleOwner, ::onTabSelect)
    }

    private fun initView() {
        ivBack = binding.backButton
        tvTitle = binding.titleText
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager
        loadingView = binding.loadingView
        btnRetry = binding.networkError.retryButton
        networkErrorView = binding.networkError.root
        tvErrorDesc = binding.networkError.titleText
        tvErrorHint = binding.networkError.messageText
        templateUnavailableView = binding.unavailableView.root
        ivTemplateUnavailableIcon = binding.unavailableView.iconView
        tvTemplateUnavailableTitle = binding.unavailableView.titleText
        tvTemplateUnavailableDesc = binding.unavailableView.messageText
    }

    /**
     * Returns early without a container. Otherwise it hides the parent camera preview, shows the
     * global retry after 310 ms and hands the job config, fragment list, animations and start
     * position to TemplateFlow. The flow's callback closes it through onTemplateTabClickSelect.
     */
    fun showTemplateEditFragment(tabInt: String, selectPos: Int) {
        val container = binding.emptyContainer
        (parentFragment as? SSZCameraFragment)?.setPreviewVisible(false)
        ThreadManager.getInstance().postDelayed({ showTvGlobalRetry() }, 310)
        TemplateFlow.instance
            .showFlow(
                lifecycleScope,
                viewModel,
                container,
                childFragmentManager,
                tabInt,
                TAG,
                param,
                fragmentList,
                AnimRes.enterAnim,
                AnimRes.exitAnim,
                selectPos
            ) { posInt -> onTemplateTabClickSelect(posInt) }
    }

    private fun showTvGlobalRetry() {
        tvGlobalRetry?.visibility = View.VISIBLE
    }

    /**
     * A position of -1 posts an error toast. A pending same-template flow is cleared and the
     * category load is re-armed and run. Then the global retry is hidden, the camera preview is
     * restored after 300 ms and the flow is popped; on a pop this tracks a page view (except after
     * the startup flow) and refreshes the visible page.
     */
    private fun onTemplateTabClickSelect(position: Int): Boolean {
        if (position == -1) {
            ThreadManager.getInstance().post { showToast() }
        }
        // Remember whether a same-template flow was pending before the flag is reset
        val wasPendingSameTemplate = pendingSameTemplate
        if (wasPendingSameTemplate) {
            pendingSameTemplate = false
            needLoadCategory = true
            loadCategoryData(false, true)
        }
        tvGlobalRetry?.visibility = View.GONE
        ThreadManager.getInstance().postDelayed({ setCameraPreviewVisibility() }, 300)
        // The return value reports whether a flow fragment was actually removed, and it becomes
        // onBackPressed's result.
        val poped = TemplateFlow.instance.popFlow(childFragmentManager, AnimRes.enterAnim, AnimRes.exitAnim)
        if (poped) {
            if (!wasPendingSameTemplate) {
                TrackReporter.getInstance().reportPageEnter(
                    JobIdUtils.getBusinessId(viewModel.jobId),
                    "template_page",
                    TrackUtils.getPageTrackName(viewModel.jobId, pageName),
                    viewModel.jobId
                )
            }
            tabAdapter?.getFragmentAt(currentSelectPos)?.refresh()
        }
        return poped
    }

    private fun showToast() {
        ToastUtils.showTextToast(context, com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringRes.templateFlowErrorTip))
    }

    private fun onTemplateCenterBackBtnClick(view: View) {
        exitTemplateCenter()
    }

    private fun exitTemplateCenter() {
        TrackReporter.getInstance().reportPageExit(
            JobIdUtils.getBusinessId(viewModel.jobId),
            "template_page",
            TrackUtils.getPageTrackName(viewModel.jobId, pageName),
            viewModel.jobId,
            ""
        )
        activity?.finish()
    }

    /**
     * True only when a fragment tagged "SSZMediaFlowFragment" exists in the child manager and is
     * currently added.
     */
    private fun isTemplateEditFragmentAdded(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("SSZMediaFlowFragment")
        if (fragment != null) {
            return fragment.isAdded
        }
        return false
    }

    private fun setCameraPreviewVisibility() {
        (parentFragment as? SSZCameraFragment)?.setPreviewVisible(true)
    }

    /**
     * Registers the camera tab callback only when the parent fragment is an SSZCameraFragment.
     */
    private fun initCameraPageCallback() {
        val cameraFragment = parentFragment as? SSZCameraFragment ?: return
        cameraFragment.setOnTabChangedListener { position, fromUser, smoothScroll ->
            handleCameraPageChanged(cameraFragment, position, fromUser, smoothScroll)
        }
    }

    /**
     * For take-in-same configs with non-empty tabId and templateId, opens the flow keyed
     * "SameTemplate" + tabId, e.g. tabId "12" gives "SameTemplate12". The category load waits
     * until that flow closes; any other config arms it for onResume.
     */
    private fun handleTakeInSameTemplate() {
        val templateConfig = param?.templateConfig
        if (templateConfig != null && templateConfig.isTakeInSame) {
            val tabId = templateConfig.tabId
            val templateId = templateConfig.templateId
            if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(templateId)) {
                pendingSameTemplate = true
                showTemplateEditFragment("SameTemplate$tabId", 0)
                return
            }
        }
        needLoadCategory = true
    }

    fun isFragmentResumed(): Boolean {
        return isResumed
    }

    companion object {
        private const val TAG = "SSZTemplateCategoryFragment"

        /**
         * Only the config is stored; fragmentList stays null because no "fragment_list" entry is
         * put here.
         */
        fun newInstance(param: SSZMediaGlobalConfig?): SSZTemplateCategoryFragment {
            val fragment = SSZTemplateCategoryFragment()
            val args = Bundle()
            args.putParcelable("media_sdk_param", param)
            fragment.arguments = args
            return fragment
        }
    }
}
