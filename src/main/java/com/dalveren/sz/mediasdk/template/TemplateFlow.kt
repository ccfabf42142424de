/*
 * Opens and closes the template flow: a vertically paged feed of template detail pages shown over
 * the template category page (SSZMediaFlowFragment, tag "SSZMediaFlowFragment"). The feed is the
 * templates of one tab, read from the shared SSZTemplateViewModel and paged through it; a tab id
 * "SameTemplate<tab>" opens only the job's take-in-same template. Paging to a page publishes it as
 * the selected (tab, index), which the detail pages and the grid follow. A same-template load that
 * fails closes the flow through onClose(-1).
 */
package com.dalveren.sz.mediasdk.template

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.TemplatesModelWrapper
import com.dalveren.sz.mediasdk.flow.SSZMediaFlowFragment
import com.dalveren.sz.mediasdk.flow.SSZMediaFlowPlayerFragment
import com.dalveren.sz.mediasdk.flow.intel.FlowFragmentFactory
import com.dalveren.sz.mediasdk.flow.intel.FlowListCallback
import com.dalveren.sz.mediasdk.flow.intel.FlowPlayerListener
import com.dalveren.sz.mediasdk.flow.intel.FlowPlayerProvider
import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaGalleryFragmentEntity
import kotlinx.coroutines.launch

class TemplateFlow private constructor() {

    fun isFlowAdded(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.findFragmentByTag(FLOW_TAG)?.isAdded == true
    }

    fun showFlow(
        scope: LifecycleCoroutineScope,
        viewModel: SSZTemplateViewModel,
        container: ViewGroup,
        fragmentManager: FragmentManager,
        tabId: String,
        routeSubPageName: String,
        param: SSZMediaGlobalConfig?,
        fragmentList: ArrayList<SSZMediaGalleryFragmentEntity>?,
        enterAnim: Int,
        exitAnim: Int,
        selectPos: Int,
        onClose: (Int) -> Boolean,
    ) {
        if (param == null) {
            onClose(-1)
            return
        }
        SSZMediaFlowFragment.Builder()
            .setFragmentManager(fragmentManager)
            .setContainer(container)
            .setFragmentTag(FLOW_TAG)
            .setAnimations(enterAnim, exitAnim)
            .setDefaultPositionValue(selectPos)
            .setFragmentFactory(object : FlowFragmentFactory {
                override fun create(): SSZMediaFlowPlayerFragment =
                    SSZTemplateDetailFragment.createFragment(param, routeSubPageName, fragmentList)
            })
            .setPlayerProvider(TemplateListProvider(scope, viewModel, tabId, param, onClose))
            .setListener(object : FlowPlayerListener {
                override fun onPageSelected(data: FlowDataHolder) {
                    val wrapper = data as? TemplatesModelWrapper ?: return
                    val tab = wrapper.templateTabId ?: return
                    viewModel.setSelectedTabIndex(tab, viewModel.indexOfTemplate(tab, wrapper.templateId ?: ""))
                }

                override fun onPlayStart() {}

                override fun onPlayClick() {}

                override fun onPauseClick() {}

                override fun onError(code: Int) {
                    Logger.info(TAG, "flow play error $code")
                }

                override fun onRetry() {}
            })
            .build()
    }

    /** Removes the flow; false when none is added. */
    fun popFlow(fragmentManager: FragmentManager, enterAnim: Int, exitAnim: Int): Boolean {
        val fragment = fragmentManager.findFragmentByTag(FLOW_TAG)
        if (fragment == null || !fragment.isAdded) {
            return false
        }
        fragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .remove(fragment)
            .commitAllowingStateLoss()
        return true
    }

    /**
     * The first request gives the tab's templates loaded so far (or the same-template one); each
     * later request the templates after the last page, fetching the next page when needed.
     */
    private class TemplateListProvider(
        val scope: LifecycleCoroutineScope,
        val viewModel: SSZTemplateViewModel,
        val tabId: String,
        val param: SSZMediaGlobalConfig,
        val onClose: (Int) -> Boolean,
    ) : FlowPlayerProvider {
        override fun loadVideoList(callback: FlowListCallback, lastData: FlowDataHolder?) {
            scope.launch {
                try {
                    if (tabId.startsWith(SAME_TEMPLATE)) {
                        if (lastData != null) {
                            callback.onVideoListLoaded(ArrayList(), true)
                            return@launch
                        }
                        val list = viewModel.getTemplatesOrFetch(
                            tabId.removePrefix(SAME_TEMPLATE), param.templateConfig?.templateId ?: "")
                        callback.onVideoListLoaded(holders(list, tabId), true)
                    } else {
                        val last = lastData as? TemplatesModelWrapper
                        val index = if (last == null) -1 else viewModel.indexOfTemplate(tabId, last.templateId ?: "")
                        val list = viewModel.loadMoreTemplates(tabId, index, last != null, last == null)
                        callback.onVideoListLoaded(holders(list, tabId), !viewModel.hasMoreTemplates(tabId))
                    }
                } catch (e: MediaJobException) {
                    Logger.info(TAG, "template list failed ${e.code}")
                    callback.onFailure(e.code)
                    if (tabId.startsWith(SAME_TEMPLATE) && lastData == null) {
                        onClose(-1)
                    }
                }
            }
        }

        private fun holders(list: List<TemplatesModelWrapper>, tab: String): ArrayList<FlowDataHolder> {
            val result = ArrayList<FlowDataHolder>()
            list.forEach {
                it.templateTabId = tab
                result.add(it)
            }
            return result
        }
    }

    companion object {
        private const val TAG = "TemplateFlow"
        private const val FLOW_TAG = "SSZMediaFlowFragment"
        private const val SAME_TEMPLATE = "SameTemplate"

        val instance: TemplateFlow by lazy { TemplateFlow() }
    }
}
