/*
 * Holds template lists per tab for a template picker and loads them from the bound media job's
 * template provider. Per-tab state lives in concurrent maps keyed by tab id. Tab selection and
 * template lists are published through LiveData. bindMediaJob must run before any fetch, because
 * the fetch methods read the provider from the bound job and fail without it. The suspend loaders
 * wrap the provider's callback API with suspendCoroutine and hand the continuation to a callback
 * object.
 */
package com.dalveren.sz.mediasdk.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalveren.sz.mediasdk.SSZMediaJob
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel
import com.dalveren.sz.mediasdk.config.SSZMediaTemplatesResponseModel
import com.dalveren.sz.mediasdk.data.TemplatesModelWrapper
import com.dalveren.sz.mediasdk.load.LoadCallback
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SSZTemplateViewModel : ViewModel() {

    private val TAG = "TemplateViewModel"
    private val PAGE_SIZE = 20

    /**
     * Keyed by tab id. A tab with no entry counts as having no templates and a template count of
     * 0.
     */
    private val templatesByTab = ConcurrentHashMap<String, ArrayList<TemplatesModelWrapper>>()
    private val selectedIndexByTab = ConcurrentHashMap<String, Int>()
    private val keywordByTab = ConcurrentHashMap<String, String>()
    /**
     * An absent entry counts as more data available. Only an explicit false ends paging for a tab.
     */
    private val tabHasMore = ConcurrentHashMap<String, Boolean>()

    val categories: ArrayList<SSZMediaTemplateCategory> = ArrayList()

    val tabSelectionLiveData = MutableLiveData<Pair<String, Int>>()

    val templatesLiveData = MutableLiveData<Pair<String, ArrayList<TemplatesModelWrapper>>>()

    /**
     * Nullable, but getCurrentTabId maps null to an empty string.
     */
    private var currentTabId: String? = ""
    var jobId: String = ""
    var searchKeyword: String = ""

    val downloadedIds = ConcurrentHashMap<String, HashSet<String>>()
    val failedIds = ConcurrentHashMap<String, HashSet<String>>()

    private var mediaJob: SSZMediaJob? = null
    var pageIndex = 0
    var loading = false
    var finished = false

    fun getCurrentTabId(): String = currentTabId ?: ""

    fun setCurrentTabId(tabId: String) {
        currentTabId = tabId
    }

    fun bindMediaJob(jobId: String) {
        mediaJob = SSZMediaManager.getInstance().getJob(jobId)
    }

    fun setSelectedTabIndex(tabId: String, index: Int) {
        selectedIndexByTab[tabId] = index
        // LiveData.setValue must run on the main thread, so callers of this method must be on it.
        tabSelectionLiveData.value = tabId to index
    }

    // Returns the category after the matching one; null when it is missing or the last one
    fun getNextCategory(tabId: String): SSZMediaTemplateCategory? {
        if (categories.size == 0) {
            return null
        }
        var currIndex = -1
        for ((index, category) in categories.withIndex()) {
            if (tabId == category.tabId) {
                currIndex = index
                break
            }
        }
        // An unknown tab id (index -1) and the last tab both yield null. With tabs A, B, C, tab A
        // gives index 0 and returns B.
        if (currIndex < 0 || currIndex >= (categories.size - 1)) {
            return null
        }
        return categories[currIndex + 1]
    }

    fun getNextTabId(tabId: String): String? {
        if (categories.size == 0) {
            return null
        }
        var currIndex = -1
        for ((index, category) in categories.withIndex()) {
            if (tabId == category.tabId) {
                currIndex = index
                break
            }
        }
        if (currIndex < 0 || currIndex >= (categories.size - 1)) {
            return null
        }
        // With tabs A, B, C: A gives B, while C or an unknown id gives null.
        return categories[currIndex + 1].tabId
    }

    fun hasTemplatesAfter(tabId: String): Boolean {
        var currIndex = -1
        for ((index, category) in categories.withIndex()) {
            if (tabId == category.tabId) {
                currIndex = index
                break
            }
        }
        for ((index, category) in categories.withIndex()) {
            // currIndex stays -1 for an unknown tab, so every category is checked in that case.
            if (index >= currIndex) {
                if (!category.tabId.isNullOrEmpty()) {
                    // Returns true as soon as a category at or after the current one holds
                    // templates or may still page.
                    if (hasTemplates(category.tabId!!) || hasMoreTemplates(category.tabId!!)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun findTemplateIndex(tabId: String, templateId: String): Int? {
        // Null when the tab has no list, and -1 when the list lacks the id.
        return templatesByTab[tabId]?.indexOfFirst { it.templateId == templateId }
    }

    fun getKeyword(tabId: String): String {
        return keywordByTab[tabId] ?: ""
    }

    fun getTemplate(tabId: String, index: Int): TemplatesModelWrapper? {
        val list = templatesByTab[tabId]
        if (list != null && index >= 0 && index < list.size) {
            return list[index]
        }
        return null
    }

    fun indexOfTemplate(tabId: String, templateId: String): Int {
        // A tab with no list yields 0, while a list without the id yields -1.
        val list = templatesByTab[tabId] ?: return 0
        for ((i, item) in list.withIndex()) {
            if (templateId == item.templateId) {
                return i
            }
        }
        return -1
    }

    fun getTemplateCount(tabId: String): Int {
        return templatesByTab[tabId]?.size ?: 0
    }

    fun hasTemplates(tabId: String): Boolean {
        return templatesByTab[tabId]?.isNotEmpty() == true
    }

    fun hasMoreTemplates(tabId: String): Boolean {
        // A missing entry reads as null, which is not false, so tabs that were never loaded report
        // true.
        return tabHasMore[tabId] != false
    }

    override fun onCleared() {
        super.onCleared()
        templatesByTab.clear()
        selectedIndexByTab.clear()
        keywordByTab.clear()
        tabHasMore.clear()
    }

    suspend fun getTemplatesOrFetch(tabId: String, keyword: String): java.util.ArrayList<TemplatesModelWrapper> {
        // Use template list if exists and not empty
        val list = templatesByTab["SameTemplate$tabId"]
        return if (list != null && list.size > 0) {
            list
        } else {
            // Goes to the provider when the cached list is missing or empty.
            fetchTemplates(tabId, keyword)
        }
    }

    /**
     * Carries the continuation, tab id and view model to the provider's callback for
     * queryTemplates.
     */
    private class TemplateModelCallback(
        val continuation: Continuation<java.util.ArrayList<TemplatesModelWrapper>>,
        val tabId: String,
        val model: SSZTemplateViewModel,
    ) : LoadCallback<SSZMediaTemplateModel> {
        // The one template found is kept as its own list under "SameTemplate" + tab id, which
        // getTemplatesOrFetch reads first.
        override fun onSuccess(result: SSZMediaTemplateModel) {
            val list = java.util.ArrayList<TemplatesModelWrapper>()
            list.add(TemplatesModelWrapper(result))
            model.templatesByTab["SameTemplate$tabId"] = list
            continuation.resume(list)
        }

        override fun onFailure(code: Int, message: String?) {
            continuation.resumeWithException(MediaJobException(code, message))
        }
    }

    private class TemplatesResponseCallback(
        val continuation: Continuation<java.util.ArrayList<TemplatesModelWrapper>>,
        val model: SSZTemplateViewModel,
        val tabId: String,
    ) : LoadCallback<SSZMediaTemplatesResponseModel> {
        // The page is appended to the tab's list and answered on its own.
        override fun onSuccess(result: SSZMediaTemplatesResponseModel) {
            val page = java.util.ArrayList<TemplatesModelWrapper>()
            result.templates?.forEach { page.add(TemplatesModelWrapper(it)) }
            model.templatesByTab.getOrPut(tabId) { java.util.ArrayList() }.addAll(page)
            model.tabHasMore[tabId] = result.hasMore
            continuation.resume(page)
        }

        override fun onFailure(code: Int, message: String?) {
            continuation.resumeWithException(MediaJobException(code, message))
        }
    }

    suspend fun fetchTemplates(tabId: String, keyword: String): java.util.ArrayList<TemplatesModelWrapper> {
        return suspendCoroutine { continuation ->
            if (mediaJob?.templateProvider == null) {
                continuation.resumeWithException(MediaJobException(-100, "mediaJob is null"))
            }
            mediaJob?.templateProvider?.queryTemplates(tabId, keyword, TemplateModelCallback(continuation, tabId, this))
        }
    }

    suspend fun fetchTemplatePage(tabId: String): java.util.ArrayList<TemplatesModelWrapper> {
        return suspendCoroutine { continuation ->
            if (mediaJob?.templateProvider == null) {
                continuation.resumeWithException(MediaJobException(-100, "mediaJob is null"))
            }
            // Sends the tab's stored keyword (empty if none set) with a fixed page size of 20.
            mediaJob?.templateProvider?.queryTemplatePage(
                getKeyword(tabId),
                PAGE_SIZE,
                tabId,
                TemplatesResponseCallback(continuation, this, tabId),
            )
        }
    }

    // -- Template pagination helpers --

    suspend fun loadMoreTemplates(tabId: String, index: Int, loadMore: Boolean, prefetchRemote: Boolean): java.util.ArrayList<TemplatesModelWrapper> {
        val list = templatesByTab[tabId]
        // Example: with a cached list of 5, index 2 returns items 3 and 4. Index 4 (the last item)
        // or -1 skips this branch and goes on to the cache check.
        if (index != -1 && list != null && list.size != index + 1) {
            // Return the templates that follow the given position
            val result = java.util.ArrayList<TemplatesModelWrapper>()
            for (i in index + 1 until list.size) {
                result.add(list[i])
            }
            return result
        }
        // Reuse the cached list only when not loading more, prefetch is allowed and it is not empty
        val cached = templatesByTab[tabId]
        // Returns the map's own list rather than a copy, so callers share it with templatesByTab.
        if (cached != null && !loadMore && prefetchRemote && cached.size > 0) {
            return cached
        }
        // In every other case, asks the provider for a page.
        return fetchTemplatePage(tabId)
    }
}
