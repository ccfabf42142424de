/*
 * Shows one template category as a two-column grid that pages in more items as the user scrolls.
 * It shares an activity-scoped SSZTemplateViewModel with sibling tabs, so every update it receives
 * is filtered by this fragment's tab id. initView reads the arguments, wraps the adapter in a
 * load-more wrapper, observes the view model's template and tab-selection LiveData, and then fires
 * the first request. requestTemplateList loads on the IO dispatcher and then shows either the grid
 * or the error layout, and retry and load-more both call it again. Impressions are reported once
 * per template per tab when scrolling settles, and clicks are reported and handed to the parent
 * category fragment.
 */
package com.dalveren.sz.mediasdk.template

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.TemplatesModelWrapper
import com.dalveren.sz.mediasdk.databinding.MediaSdkFragmentGridTemplatesBinding
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.ui.fragment.BaseUploadFragment
import com.dalveren.sz.mediasdk.ui.view.template.TemplateController
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView
import com.dalveren.sz.mediasdk.widget.loadmore.SSZLoadMoreWrapper
import com.dalveren.sz.szwidget.roboto.RobotoTextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SSZGridTemplatesFragment : BaseUploadFragment() {
    private lateinit var vErrorNetwork: View
    private lateinit var tvTipNetworkError: RobotoTextView
    private lateinit var tvTipNetworkCheck: RobotoTextView

    private lateinit var tvRetry: RobotoTextView
    private var templateController: TemplateController? = null

    private lateinit var gridTemplatesAdapter: GridTemplatesAdapter
    private lateinit var rvGridTemplates: RecyclerView
    private lateinit var loadMoreWrapper: SSZLoadMoreWrapper

    private var category: SSZMediaTemplateCategory? = null
    private var globalConfig: SSZMediaGlobalConfig? = null
    private lateinit var loadingView: SSZMediaLoadingView

    /**
     * Scoped to the activity rather than this fragment, so every tab sees the same job id,
     * categories, cached templates and impression sets.
     */
    private val viewModel: SSZTemplateViewModel by lazy {
        ViewModelProvider(requireActivity())[SSZTemplateViewModel::class.java]
    }

    private fun showRecyclerView() {
        rvGridTemplates.visibility = View.VISIBLE
        vErrorNetwork.visibility = View.GONE
    }

    /**
     * Inflated without a parent on first access, which happens through bindViews during
     * onCreateView; the same instance's root is then returned as the view.
     */
    private val binding: MediaSdkFragmentGridTemplatesBinding by lazy {
        MediaSdkFragmentGridTemplatesBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The arguments are stored under the same two keys that initView reads back; the category
         * uses the class-name key.
         */
        fun newInstance(
            category: SSZMediaTemplateCategory?,
            globalConfig: SSZMediaGlobalConfig?,
        ): SSZGridTemplatesFragment {
            val fragment = SSZGridTemplatesFragment()
            val bundle = Bundle()
            bundle.putParcelable("SSZGridTemplatesFragment", category)
            bundle.putParcelable("GlobalConfig", globalConfig)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initView() {
        bindViews()
        // Without arguments the whole setup is skipped, including the adapter, observers and first
        // request.
        if (arguments != null) {
            category = arguments?.getParcelable("SSZGridTemplatesFragment")
            globalConfig = arguments?.getParcelable("GlobalConfig")
            Logger.info("SSZGridTemplatesFragment", "init template category: ${category?.tabName}")
            // Both views stay hidden until the first load decides which one to show;
            // requestTemplateList shows the loading view meanwhile if the grid is empty.
            vErrorNetwork.visibility = View.GONE
            rvGridTemplates.visibility = View.GONE

            tvTipNetworkError.text = ResourceUtils.getString(StringRes.tip_network_error)
            tvTipNetworkCheck.text = ResourceUtils.getString(StringRes.tip_network_check)
            tvRetry.text = ResourceUtils.getString(StringRes.retry)

            tvRetry.setOnClickListener {
                TrackReporter.getInstance().reportRetryClick(
                    JobIdUtils.getBusinessId(viewModel.jobId),
                    "template_page",
                    TrackUtils.getPrePage(viewModel.jobId, viewModel.searchKeyword),
                    viewModel.jobId, ""
                )
                // A retry asks for a toast when the device is offline and takes the load-more path
                // as a non-initial request.
                requestTemplateList(true, true, false)
            }

            gridTemplatesAdapter =
                GridTemplatesAdapter(context, ArrayList(), createItemClickListener())
            loadMoreWrapper = SSZLoadMoreWrapper(gridTemplatesAdapter)
            rvGridTemplates.adapter = loadMoreWrapper
            loadMoreWrapper.setLoadMoreListener(object : SSZLoadMoreWrapper.LoadMoreListener {
                override fun onStateChanged(state: Int) {}
                override fun onLoadMore() {
                    // A missing tab id falls back to the empty string, and the view model's
                    // hasMoreTemplates decides whether another page is requested.
                    if (viewModel.hasMoreTemplates(category?.tabId ?: "")) {
                        requestTemplateList(
                            true,
                            needLoadMore = true,
                            isInit = false
                        )
                    }
                }
            })
            // Both observers are bound to the view lifecycle, so they stop delivering once the
            // view is destroyed and are not duplicated when the view is recreated.
            viewModel.templatesLiveData.observe(viewLifecycleOwner) { pair ->
                onTemplatesUpdated(pair)
            }
            viewModel.tabSelectionLiveData.observe(viewLifecycleOwner) { pair ->
                onScrollToPosition(pair)
            }
            // The binding, and with it the RecyclerView, outlives a recreated view, so the
            // decoration and scroll listener are attached only once.
            val firstSetup = rvGridTemplates.itemDecorationCount == 0
            if (firstSetup) rvGridTemplates.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    context?.let { context ->
                        // Each cell gets 8dp on each side, so neighbouring columns sit 16dp apart.
                        outRect.left = DisplayUtils.dpToPx(context, 8)
                        outRect.right = DisplayUtils.dpToPx(context, 8)
                        val position = parent.getChildAdapterPosition(view)
                        // Positions 0 and 1 fill the first row of the two-column grid, so only
                        // later rows get the 16dp top gap; position 2 gets it, position 1 does
                        // not.
                        if (position > 1) {
                            outRect.top = DisplayUtils.dpToPx(context, 16)
                        }
                    }
                }
            })
            val manager = GridLayoutManager(context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The load-more footer spans the whole row
                    return if (loadMoreWrapper.getItemViewType(position) == 10000) {
                        // With a span count of 2, the footer fills a whole row while each template
                        // takes one column.
                        manager.spanCount
                    } else {
                        1
                    }
                }
            }
            rvGridTemplates.layoutManager = manager

            if (firstSetup) rvGridTemplates.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Impressions are counted only once scrolling stops, so items that merely fly
                    // past are not reported.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackVisibleTemplates()
                    }
                }
            })
            // The initial load shows no toast, does not request a further page, and is flagged as
            // the initial request.
            requestTemplateList(false, false, true)
        }
    }

    /**
     * The pair carries a tab id and a batch of new templates; batches for other tabs, or any batch
     * when this tab has no id, are ignored.
     */
    private fun onTemplatesUpdated(pair: Pair<String, ArrayList<TemplatesModelWrapper>>) {
        val tabId = this.category?.tabId
        if (!TextUtils.isEmpty(tabId)) {
            if (pair.first == tabId) {
                Logger.info("devlog", "LiveData Update TemplateList TabId: $tabId, addSize: ${pair.second.size}")
                // The error layout gives way to the grid only when the batch actually contains
                // items.
                if (vErrorNetwork.visibility == View.VISIBLE && pair.second.size > 0) {
                    showRecyclerView()
                }
                val index = viewModel.pageIndex
                val currentCategory =
                    if (index >= 0 && index < viewModel.categories.size) viewModel.categories[index] else null
                // Computed before the adapter changes. A manual track is needed when the view
                // model reports finished, no media flow fragment is added, this tab is the
                // selected page and the batch is non-empty, since items shown without scrolling
                // would otherwise never reach the idle-scroll tracking.
                val needManualTrack =
                    viewModel.finished && !isInMediaFlow() && tabId == currentCategory?.tabId && pair.second.size > 0
                gridTemplatesAdapter.addTemplates(pair.second)
                // Clearing the emitted list means that a later delivery of the same pair object to
                // this observer adds nothing.
                pair.second.clear()
                // The non-null assertion on tabId below relies on the non-empty check above.
                Logger.info(
                    "SSZGridTemplatesFragment",
                    "TabId: $tabId, TabName: ${category?.tabName} set adapter hasMore: ${
                        viewModel.hasMoreTemplates(
                            tabId!!
                        )
                    }"
                )
                loadMoreWrapper.setHasMore(viewModel.hasMoreTemplates(tabId))
                // The wrapper is notified rather than the inner adapter because the wrapper is
                // what the RecyclerView holds.
                loadMoreWrapper.notifyDataSetChanged()
                if (needManualTrack) {
                    trackVisibleTemplates()
                }
            }
        }
    }

    private fun onScrollToPosition(pair: Pair<String, Int>) {
        val tabId = this.category?.tabId
        if (!TextUtils.isEmpty(tabId)) {
            if (pair.first == tabId) {
                // Only selections addressed to this tab move the grid.
                this.rvGridTemplates.scrollToPosition(pair.second)
            }
        }
    }

    private fun trackVisibleTemplates() {
        val layoutManager =
            rvGridTemplates.layoutManager as? GridLayoutManager ?: return
        // Posting defers the walk until after the pending layout, so the visible range includes
        // items that were just added.
        rvGridTemplates.post {
            trackVisibleItems(layoutManager)
        }
    }

    /**
     * Child views are indexed relative to the first visible position: with positions 4 to 7
     * visible, children 0 to 3 are read. Items are skipped when a child is missing, is not a
     * template holder (the load-more footer, for example), or is reported as more than half
     * covered.
     */
    private fun trackVisibleItems(layoutManager: GridLayoutManager) {
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val addTemplateSafeIndex = gridTemplatesAdapter.itemCount
        var i = firstVisibleItem
        while (i <= lastVisibleItem) {
            val viewItem = rvGridTemplates.getChildAt(i - firstVisibleItem)
            if (viewItem == null) {
                i++
                continue
            }
            val holder = rvGridTemplates.getChildViewHolder(viewItem)
            if (holder !is GridTemplatesAdapter.ViewHolder) {
                i++
                continue
            }
            if (TrackUtils.isViewCovered(viewItem, 0.5f)) {
                i++
                continue
            }
            // This bound still lets through a position equal to the template count; the guarded
            // read below skips that case.
            if (i > addTemplateSafeIndex || i < 0) {
                i++
                continue
            }
            // The position may lie past the end of the template list
            val model = try {
                gridTemplatesAdapter.getTemplates()[i].templateModel
            } catch (e: Exception) {
                i++
                continue
            }
            if (TextUtils.isEmpty(category?.tabId)) {
                i++
                continue
            }
            // The per-tab set of template ids that have already been reported lives in the shared
            // view model, so it outlasts this fragment's view.
            val downloadedIds =
                viewModel.downloadedIds.getOrPut(this.category?.tabId ?: "") {
                    hashSetOf()
                }
            // Each template id is reported at most once per tab, and nothing is reported while the
            // media flow fragment is added.
            if (model != null && !TextUtils.isEmpty(model.templateId)
                && !isInMediaFlow() && !downloadedIds.contains(model.templateId)
            ) {
                downloadedIds.add(model.templateId)
                TrackReporter.getInstance().reportTemplateImpression(
                    JobIdUtils.getBusinessId(viewModel.jobId),
                    "template_page",
                    TrackUtils.getPrePage(viewModel.jobId, viewModel.searchKeyword),
                    viewModel.jobId,
                    model.mediaCount,
                    model.templateId,
                    "official",
                    i,
                    "",
                    this.category?.tabId ?: "",
                    this.category?.tabName ?: ""
                )
            }
            i++
        }
    }

    /**
     * The given inflater and container are not used; all views, listeners and observers are set up
     * before the root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        initView()
        return binding.root
    }

    /**
     * Releases and drops the controller, and always reports the release as done.
     */
    override fun doReleaseResource(force: Boolean): Boolean {
        templateController?.release()
        templateController = null
        Logger.info("SSZGridTemplatesFragment", "doReleaseResource ${category?.tabName}")
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        templateController?.release()
    }

    /** The page is shown again: reports the templates now in view. */
    fun refresh() {
        if (::rvGridTemplates.isInitialized) {
            trackVisibleTemplates()
        }
    }

    override fun onResume() {
        super.onResume()
        templateController?.resume()
    }

    private fun bindViews() {
        loadingView = binding.loadingView
        tvRetry = binding.networkErrorBinding.retryButton
        vErrorNetwork = binding.networkErrorBinding.root
        tvTipNetworkError = binding.networkErrorBinding.titleText
        tvTipNetworkCheck = binding.networkErrorBinding.messageText
        rvGridTemplates = binding.recyclerView
    }

    /**
     * The first flag controls the offline toast on failure, the second is passed to the view model
     * as needLoadMore, and the third marks the first request from initView.
     */
    private fun requestTemplateList(
        showErrorToast: Boolean,
        needLoadMore: Boolean,
        isInit: Boolean,
    ) {
        // The full-screen loader appears only for an empty grid; later pages rely on the load-more
        // footer instead.
        if (gridTemplatesAdapter.isTemplatesEmpty()) {
            loadingView.visibility = View.VISIBLE
        }
        // Runs when the coroutine fails, for example when loading throws, and gives the same error
        // handling as an empty result, plus the optional toast.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.error(
                "SSZGridTemplatesFragment",
                "template tab list: ${category?.tabName} load onFailure errorCode: ${throwable.message}"
            )
            showNetworkError()
            if (showErrorToast) {
                showErrorToast()
            }
            loadingView.visibility = View.GONE
        }
        // Launched on the main thread in the fragment's lifecycleScope, so the view updates below
        // run on the UI thread and the work is cancelled with the fragment.
        lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
            val tabId = category?.tabId ?: ""
            // Evaluated before loading. The returned list is added directly only on the initial
            // request for a tab that already had templates; in every other case the adapter is
            // filled only through templatesLiveData.
            val isNotEmpty =
                viewModel.hasTemplates(tabId) && isInit
            val list = withContext(Dispatchers.IO) {
                viewModel.loadMoreTemplates(
                    tabId, -1,
                    loadMore = needLoadMore, prefetchRemote = true
                )
            }
            // An empty result counts as a failure, the same as a thrown exception.
            if (list.size > 0) {
                Logger.info("SSZGridTemplatesFragment", "template tab list: ${category?.tabName} load success")
                showRecyclerView()
                if (isNotEmpty) {
                    gridTemplatesAdapter.addTemplates(list)
                    loadMoreWrapper.setHasMore(viewModel.hasMoreTemplates(tabId))
                }
            } else {
                Logger.info("SSZGridTemplatesFragment", "template tab list: ${category?.tabName} load failed")
                showNetworkError()
            }
            // Runs for both a non-empty and an empty result, so the loader never stays up once
            // loading completes.
            loadingView.visibility = View.GONE
        }
    }

    /**
     * The full error layout replaces the grid only when nothing is shown yet; otherwise the footer
     * switches to its failed state and the loaded items stay visible.
     */
    private fun showNetworkError() {
        if (gridTemplatesAdapter.isTemplatesEmpty()) {
            rvGridTemplates.visibility = View.GONE
            vErrorNetwork.visibility = View.VISIBLE
        } else {
            loadMoreWrapper.showLoadMoreFailed()
        }
    }

    private fun showErrorToast() {
        // The toast appears only when there is no connection, so other failures stay silent apart
        // from the error views.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(activity, StringRes.network_unavailable)
        }
    }

    private fun createItemClickListener(): GridTemplatesAdapter.OnItemClickListener {
        return object : GridTemplatesAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The bounds check guards only the click report; the parent is notified with the
                // position even when it is out of range.
                if (gridTemplatesAdapter.getTemplates() != null
                    && position >= 0 && position < gridTemplatesAdapter.getTemplates().size
                ) {
                    val templateModel = gridTemplatesAdapter.getTemplates()[position].templateModel
                    TrackReporter.getInstance().reportTemplateClick(
                        JobIdUtils.getBusinessId(viewModel.jobId),
                        "template_page",
                        TrackUtils.getPrePage(viewModel.jobId, viewModel.searchKeyword),
                        viewModel.jobId,
                        templateModel.templateId,
                        "official",
                        position,
                        "",
                        templateModel.mediaCount,
                        category?.tabId ?: "",
                        category?.tabName ?: ""
                    )
                }
                val parent = parentFragment
                // Only a SSZTemplateCategoryFragment parent is told which tab and position were
                // picked; any other parent ignores the click.
                if (parent is SSZTemplateCategoryFragment) {
                    val tab: SSZTemplateCategoryFragment = parent
                    tab.showTemplateEditFragment(category?.tabId ?: "", position)
                }
            }
        }
    }

    /**
     * Returns true only when the fragment is attached to a manager and a fragment tagged
     * SSZMediaFlowFragment is found in the parent manager and is added; impressions and manual
     * tracking are suppressed while it is.
     */
    private fun isInMediaFlow(): Boolean {
        if (null != fragmentManager) {
            val fragment = parentFragmentManager.findFragmentByTag("SSZMediaFlowFragment")
            return fragment != null && fragment.isAdded
        }
        return false
    }
}
