/*
 * Builds the native home page's component layouts by combining homepage server payloads with a
 * local JSON template: each server component id picks a template layout, either directly or
 * through a JEXL mapping rule, and that layout is resolved against the component's data and tagged
 * with its id and position. The resulting array is kept in componentList and the raw payload in
 * serverData, and both are written to private cache files. preload pushes the cached layout to the
 * UI at start. loadNewData either rebuilds the whole list in one blocking pass or merges payload
 * batches card by card, and refreshComponent reloads one component from its refresh endpoint.
 */
package com.dalveren.app.ui.home.native_home.engine

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.dalveren.app.apm.ApmTracker
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.ui.home.native_home.HomeCampaignMappingRules
import com.dalveren.app.ui.home.native_home.LandingBannerMappingRules
import com.dalveren.app.ui.home.native_home.MappingRules
import com.dalveren.app.ui.home.native_home.NewUserZoneMappingRules
import com.dalveren.app.ui.home.native_home.WalletBarMappingRules
import com.dalveren.app.ui.home.native_home.perf.NativeHomeNetworkTrace
import com.dalveren.app.ui.home.native_home.service.EndpointCallback
import com.dalveren.app.ui.home.native_home.service.ErrorInfo
import com.dalveren.app.ui.home.native_home.service.HomepageRepository
import com.dalveren.app.ui.home.native_home.service.PayloadCallback
import com.dalveren.app.ui.home.native_home.service.TemplateCacheManager
import com.dalveren.leego.dataparser.concrete.Card
import com.dalveren.log.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.jexl3.JexlContext
import org.apache.commons.jexl3.MapContext
import org.jetbrains.anko.runOnUiThread
import org.json.JSONArray
import org.json.JSONObject
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * A single instance holds all loader state for the process, so every caller shares componentList,
 * serverData, the flags, the locks and the executors.
 */
object DSLDataLoader {
    /**
     * Chooses the path in loadNewData: true merges payload batches into the page as they arrive,
     * false blocks for the whole payload and rebuilds the list at once.
     */
    var partialRefreshEnabled = false
    /**
     * Layout array last built, loaded from cache or merged, in the form handed to the engine's
     * parseData or setData. It is assigned under cacheLock, mirrored to "_____leego.cache" and
     * edited in place by the partial refresh merge on the UI thread.
     */
    @Volatile
    private var componentList: JSONArray? = null
    /**
     * Last homepage payload, or its copy from "_____leego_server.cache". Component data, refresh
     * endpoints and failure_handling values are read from here, and failure strategies 1 and 4
     * copy old component data out of it.
     */
    @Volatile
    private var serverData: JSONObject? = null
    /**
     * Set on the UI thread when loadNewData pushes server cards; preload reads it on the UI thread
     * and then does not push its older cached cards over them.
     */
    var localCachePushed = false
    /**
     * When true at the moment preload's cached cards reach the UI thread, preload drops them
     * instead of calling the data callback.
     */
    var homePageCacheTaken = false
    /**
     * When true, preload skips reading and pushing the cached layout but still warms the template
     * and reloads the server cache.
     */
    var preloadDone = false

    private val application: ShopeeApplication = ShopeeApplication.get()
    private val expressionEvaluator = ExpressionEvaluator()
    /**
     * Guards both cache files: readers share the read lock, while a write excludes all reads and
     * other writes, so no read sees a half-written file.
     */
    private val fileLock = ReentrantReadWriteLock()
    /**
     * Runs full rebuilds from loadNewData, which block on the network inside fetchServerData, so
     * the wait stays off the main thread.
     */
    private val loadExecutor = Executors.newFixedThreadPool(5)
    /**
     * One thread, so preload, each partial refresh batch and the cache writes queued by countDown
     * run one at a time in submission order.
     */
    private val serialExecutor = Executors.newFixedThreadPool(1)
    /**
     * Makes the check-then-assign of componentList in preload atomic with the assignments in
     * buildComponentList and the partial merge.
     */
    private val cacheLock = ReentrantLock()

    /**
     * Value of "layout_id" from the last payload handled by buildComponentList; 0 until then or
     * when the key is absent.
     */
    var layoutId = 0
        private set

    /**
     * Engine holder through which cards reach the page: its engine parses and edits groups,
     * dataCallback receives card lists, and disposables collects refresh subscriptions.
     */
    var homeDataManager = TangramEngineHolder()

    /**
     * Per-component state for one partial refresh. position is the component's index in the first
     * batch's component_list and decides where a new card is inserted; processed and data are set
     * once the component is bound.
     */
    data class ComponentStatus(
        val id: String,
        val position: Int,
        var processed: Boolean = false,
        var data: JSONObject? = null,
        var error: Map<String, Throwable>? = null
    )

    fun recordTimestamp(x: Long) {
    }

    /**
     * On the serial thread: initialises the engine, then, unless preloadDone, adopts the cached
     * layout if nothing newer exists and pushes its cards on the UI thread. Last it warms the
     * template and reloads the server cache into serverData.
     */
    fun preload() {
        serialExecutor.submit {
            ApmTracker.onColdStart()
            homeDataManager.initEngine()
            ApmTracker.onPageEnd()
            if (!preloadDone) {
                ApmTracker.onPageStart()
                var localComponentList: JSONArray? = null

                // A missing or unreadable file gives null, so on a first start localComponentList
                // stays null and only the template and server cache steps do any work.
                readCacheFile("_____leego.cache")?.run {
                    localComponentList = JSONArray(this)
                    ApmTracker.onAppStop()
                }

                // If componentList is already set, a server build or partial merge got there first
                // and the cache would be older. return@submit then leaves the whole task, so the
                // template warm-up and the server cache read below are also skipped.
                cacheLock.withLock {
                    if (componentList != null) {
                        return@submit
                    }
                    componentList = localComponentList
                }

                // Cards reach the UI only when parsing yields at least one; an empty or null
                // result ends the cache step silently.
                val data = homeDataManager.engine.parseData(componentList)
                if (data != null && data.size > 0) {
                    // The flags are checked here on the UI thread, where loadNewData also sets
                    // localCachePushed, so the push-or-skip decision is taken in order with a
                    // server push.
                    application.runOnUiThread {
                        if (homePageCacheTaken) {
                            Log.d(
                                "DSLDataloader",
                                "preload: cache data was already taken by home page, should not notice home page again in order to avoid flicker"
                            )
                            return@runOnUiThread
                        }

                        homeDataManager.dataCallback?.apply {
                            if (!localCachePushed) {
                                invoke(data, false, true)
                                Log.d(
                                    "DSLDataloader",
                                    "preload: finish loading local cache and pushed it to UI"
                                )
                            } else {
                                Log.d(
                                    "DSLDataloader",
                                    "preload: API call is faster than reading local cache, so don't call back to UI"
                                )
                            }
                        }
                    }
                }
            }
            // Runs whenever the task was not left early, so serverData and the template are in
            // place before any network payload arrives, for refreshComponentData and
            // getComponentData.
            getLocalTemplate(true)
            readCacheFile("_____leego_server.cache")?.let { serverData = JSONObject(it) }
        }
    }

    /**
     * Full rebuild. It blocks on fetchServerData, then needs the payload, the cached template and
     * a non-empty component_list, and returns null without touching componentList when any is
     * missing. Ids are laid out in server order, and the floating window and RN container are
     * appended last. The result replaces componentList and the cache file.
     */
    private fun buildComponentList(): JSONArray? {
        val serverResult = fetchServerData()
        val serverData = serverResult.data ?: return null
        val localTemplate = getLocalTemplate() ?: return null
        val serverArray = serverData.optJSONArray("component_list")
        if (serverArray == null || serverArray.length() == 0) {
            return null
        }

        val rulesContext = createRulesContext()
        val mappingRules = localTemplate.optJSONObject("___mapping_rules")
        LogUtil.debug("DSLDataloader", "Server layout id: ${serverData.optInt("layout_id")}")
        layoutId = serverData.optInt("layout_id")

        val resultArray = JSONArray()
        for (i in 0 until serverArray.length()) {
            val componentId = serverArray.optString(i) ?: continue
            // Ids whose fetch failed under failure_handling 1 or 4 reuse the whole layout object
            // from the previous componentList with the same ___s_com_id; with no previous list, or
            // no match in it, the id is dropped.
            if (serverResult.componentsToMerge?.contains(componentId) == true) {
                val localArray = componentList ?: continue
                for (j in 0 until localArray.length()) {
                    if (localArray.optJSONObject(j)?.optString("___s_com_id") == componentId) {
                        resultArray.put(localArray.optJSONObject(j))
                        break
                    }
                }
                continue
            }
            // Ids without a "data" object are skipped, but the loop index is still the position.
            // For example, with ids [a, b, c] and no data for b, a gets position 0 and c gets
            // position 2.
            val componentData =
                    serverData.optJSONObject(componentId)?.optJSONObject("data") ?: continue
            bindComponent(
                rulesContext,
                componentId,
                componentData,
                localTemplate,
                mappingRules,
                resultArray,
                i
            )
        }

        // Server components get positions equal to their server index, so Int.MAX_VALUE - 1 and
        // Int.MAX_VALUE rank the floating window and RN container after every one of them, the RN
        // container last.
        localTemplate.optJSONObject("___floating_window")?.let {
            it.put("___position", Int.MAX_VALUE - 1)
            it.put("___s_com_id", "___floating_window")
            resultArray.put(it)
        }

        localTemplate.optJSONObject("___rn_container")?.let {
            it.put("___position", Int.MAX_VALUE)
            it.put("___s_com_id", "___rn_container")
            resultArray.put(it)
        }

        // The list becomes visible to other threads before the cache write starts, and the write
        // runs under fileLock on this same thread.
        cacheLock.withLock {
            componentList = resultArray
        }
        writeCacheFile(resultArray, "_____leego.cache")
        return resultArray
    }

    /**
     * Reloads the page from the server. The partial path calls callBack once the refresh reports
     * completion, then sends the data callback an empty list with a flag that is true when
     * componentList is null or empty. The full path rebuilds on loadExecutor and reports on the UI
     * thread.
     */
    fun loadNewData(callBack: () -> Unit) {
        if (partialRefreshEnabled) {
            // The completion function runs on the serial executor when a response is empty and on
            // the UI thread when the count of pending components reaches zero, so callBack and
            // dataCallback here run on either thread.
            partialRefreshWithServerData { isEmpty ->
                callBack()
                homeDataManager.dataCallback?.let {
                    it(
                        listOf(),
                        componentList?.let { componentList ->
                            componentList.length() == 0
                        } ?: true,
                        false
                    )
                }
            }
        } else {
            loadExecutor.submit {
                Log.d(
                    "DSLDataloader",
                    "loadNewData: start loading new server data"
                )

                val newCardList = buildComponentList()?.let { localComponentList ->

                    homeDataManager.engine.parseData(localComponentList)
                }

                Log.d(
                    "DSLDataloader",
                    "loadNewData: end loading new server data"
                )
                application.runOnUiThread {
                    homeDataManager.dataCallback?.apply {
                        // Marking localCachePushed before the push stops a slower preload from
                        // later replacing these server cards with cached ones.
                        if (newCardList != null && newCardList.isNotEmpty()) {
                            localCachePushed = true
                            invoke(newCardList, false, true)
                            Log.d(
                                "DSLDataloader",
                                "loadNewData: push new data to UI"
                            )
                            callBack()
                        } else {
                            Log.d(
                                "DSLDataloader",
                                "loadNewData: server data is null"
                            )
                            // On failure the current page stays as it is. Only when there is no
                            // layout at all, neither cached nor built, does the UI get an empty
                            // list with the flag set to true.
                            callBack()
                            if (componentList == null) {
                                invoke(listOf(), true, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Position of the engine group whose ___s_com_id equals componentId, found by linear search,
     * or -1 when none matches. This is an index into the engine's groups, not into componentList
     * as in indexOfComponent.
     */
    fun indexOfCard(componentId: String): Int {
        val groups = homeDataManager.engine.getAllGroups()
        if (groups.size == 0) {
            return -1
        }
        for (i in 0 until groups.size) {
            if (groups[i].extras.optString("___s_com_id") == componentId) {
                return i
            }
        }

        return -1
    }

    /**
     * Runs on the main thread. An empty result means refreshComponentData returned null, and
     * "___error" marks a failure under strategy 1 or 4; both report "refresh failed". With
     * refreshCard, the matching group is replaced in place, a missing group still counts as
     * success, and a parse or replace exception reports "auto refresh failed".
     */
    private fun handleRefreshResponse(
        responseCallback: (JSONObject?, String?) -> Unit,
        refreshCard: Boolean,
        componentId: String,
        result: JSONObject
    ) {
        if (result.length() > 0 && result.optBoolean("___error") == false) {
            if (refreshCard) {
                try {
                    val groupIndex = indexOfCard(componentId)
                    if (groupIndex != -1) {
                        val card = homeDataManager.engine.parseSingleData(result)
                        homeDataManager.engine.replaceData(groupIndex, listOf(card))
                    }
                } catch (ex: Exception) {
                    responseCallback(null, "auto refresh failed")
                    return
                }
            }

            responseCallback(result, null)
        } else {
            responseCallback(null, "refresh failed")
        }
    }

    private fun matchesComponent(componentId: String, it: Card): Boolean {
        return componentId == it.extras.optString("___s_com_id")
    }

    /**
     * The repository may call onPayload several times with batches of component ids. function
     * gets true when the final list is empty. It is called once pendingCount reaches 0, or at once
     * with true on an empty response.
     */
    fun partialRefreshWithServerData(function: (Boolean) -> Unit) {
        HomepageRepository.requestHomepage(object : PayloadCallback {
            // Keyed by component id and filled on the first non-empty batch; an empty map marks
            // that batch. Ids that are not in that first list are ignored in later batches.
            private val componentStatuses = mutableMapOf<String, ComponentStatus>()
            @Volatile
            private var pendingCount: Int = -1

            override fun onPayload(
                componentIds: List<String>,
                result: JSONObject?,
                templateVersion: String,
                errors: List<ErrorInfo>
            ) {
                // The serial executor handles batches one at a time in arrival order, so
                // componentStatuses and resultArray are never built by two batches at once.
                serialExecutor.submit {
                    val jsonArray: JSONArray? = result?.optJSONArray("component_list")
                    Log.d("DSLDataloader", "component list is : $jsonArray")
                    // An empty or missing component_list reports an empty result at once and
                    // leaves the page, componentList and both caches untouched.
                    if (result == null || jsonArray == null || jsonArray.length() == 0) {
                        function(true)
                        return@submit
                    }
                    var isFirstAPI = false
                    //this mean is first api loading
                    if (componentStatuses.isEmpty()) {
                        isFirstAPI = true
                        pendingCount = jsonArray.length()
                        for (i in 0 until jsonArray.length()) {
                            val statue = ComponentStatus(jsonArray.getString(i), position = i)
                            componentStatuses[jsonArray.getString(i)] = statue
                        }
                        val unMatchedCards = homeDataManager.engine.findGroups {
                            isUnmatchedCard(it)
                        }

                        if (!unMatchedCards.isNullOrEmpty()) {
                            application.runOnUiThread {
                                homeDataManager.runWhenEngineReady {
                                    unMatchedCards.forEach {
                                        homeDataManager.engine.removeData(it)
                                    }
                                }
                            }
                        }
                    }
                    // Without a cached template the batch ends here, before binding or counting
                    // down any of its components.
                    val localTemplate = getLocalTemplate() ?: return@submit

                    val resultArray = JSONArray()
                    val mappingRules = localTemplate.optJSONObject("___mapping_rules")
                    val rulesContext = createRulesContext()
                    // errors is read at the same index as componentIds, so it must hold at least
                    // one entry per id in the batch.
                    for (i in componentIds.indices) {
                        val s = componentIds[i]
                        if (!errors[i].error.isEmpty()) {
                            componentStatuses[s]?.error = errors[i].error
                            // failure_handling: 1 keeps the current card, 2 removes it, and both
                            // count down and skip binding. 3 falls through and binds whatever data
                            // came. 4 keeps the card when the previous componentList has it and
                            // otherwise binds. A value that is absent or 0 logs and binds.
                            val handleStrategy = result.optJSONObject(s)?.optInt("failure_handling")
                            when (handleStrategy) {
                                1 -> {
                                    countDown()
                                    Log.d(
                                        "DSLDataloader",
                                        "partialRefreshWithServerData component : $s has error, handleing strategy is 1"
                                    )
                                    continue
                                }
                                2 -> {
                                    val removeCard = homeDataManager.engine.findGroups {
                                        matchesComponent(s, it)
                                    }
                                    application.runOnUiThread {
                                        homeDataManager.runWhenEngineReady {
                                            removeCard?.forEach {
                                                homeDataManager.engine.removeData(it)
                                            }
                                        }
                                    }
                                    countDown()
                                    Log.d(
                                        "DSLDataloader",
                                        "partialRefreshWithServerData component : $s has error, handleing strategy is 2"
                                    )
                                    continue
                                }
                                3 -> {
                                    Log.d(
                                        "DSLDataloader",
                                        "partialRefreshWithServerData component : $s has error, handleing strategy is 3"
                                    )
                                }
                                4 -> {
                                    if (componentList != null) {
                                        var findLastResult = false
                                        for (i in 0 until componentList!!.length()) {
                                            if (componentList!!.optJSONObject(i)
                                                    ?.optString("___s_com_id") == s
                                            ) {
                                                findLastResult = true
                                                break
                                            }
                                        }
                                        if (findLastResult) {
                                            countDown()
                                            Log.d(
                                                "DSLDataloader",
                                                "partialRefreshWithServerData component : $s has error, handleing strategy is 4"
                                            )
                                            continue
                                        }
                                    }
                                }
                                else -> {
                                    Log.e("DSLDataloader", "onUpdateResult: unknown strategy type")
                                }
                            }
                        }

                        // A component without a "data" object is counted down without binding, so
                        // its current card, if any, stays.
                        val data = result.optJSONObject(s)?.optJSONObject("data")
                        if (data == null) {
                            countDown()
                            continue
                        }

                        val componentStatus = componentStatuses[s] ?: continue
                        componentStatus.data = data
                        componentStatus.processed = true
                        Log.d("DSLDataloader", "partialRefreshWithServerData binding : $s")
                        //a bound component is counted down when it is applied on the UI thread
                        val lastSize = resultArray.length()
                        bindComponent(
                            rulesContext, s, data, localTemplate, mappingRules, resultArray,
                            componentStatus.position
                        )
                        //nothing was bound, so count this component down here
                        if (resultArray.length() == lastSize) {
                            countDown()
                        }
                    }
                    // Each batch's whole result replaces serverData, and the count-downs that
                    // follow write it to the server cache.
                    serverData = result
                    // The merge runs on the UI thread once the engine is ready. Each bound
                    // component is counted down, then either replaces the componentList entry with
                    // the same ___s_com_id or is inserted by position, and the engine is given the
                    // whole list again.
                    application.runOnUiThread {
                        homeDataManager.runWhenEngineReady {
                            val size = resultArray.length()
                            for (i in 0 until size) {
                                countDown()
                                val currentComponent =
                                    resultArray.optJSONObject(i) ?: return@runWhenEngineReady
                                Log.e(
                                    "DSLDataloader",
                                    "partialRefreshWithServerData: processing ${currentComponent.optString(
                                        "___s_com_id"
                                    )}"
                                )
                                cacheLock.withLock {
                                    if (componentList == null) {
                                        componentList = JSONArray()
                                    }
                                }
                                val targetArray = componentList ?: return@runWhenEngineReady
                                var oldComponent: JSONObject? = null
                                for (j in 0 until targetArray.length()) {
                                    if (targetArray.optJSONObject(j)
                                            .optString("___s_com_id") == currentComponent.optString("___s_com_id")
                                    ) {
                                        oldComponent = targetArray.optJSONObject(j)
                                        targetArray.put(j, currentComponent)
                                        break
                                    }
                                }
                                if (oldComponent != null) {
                                    homeDataManager.engine.setData(targetArray)
                                } else {
                                    //insert the new component before the first card with a larger position
                                    val componentId = currentComponent.optString("___s_com_id")
                                    // The index counts the leading engine groups whose ___position
                                    // is below this component's position. For example, with group
                                    // positions [0, 2, 5] and position 3, the index is 2, before
                                    // the group at 5. It is applied to componentList, so the two
                                    // are expected to hold the same order.
                                    val currentPositionRecord =
                                        componentStatuses[componentId]?.position
                                            ?: return@runWhenEngineReady
                                    val group = homeDataManager.engine.getAllGroups()
                                        ?: return@runWhenEngineReady
                                    var index = 0
                                    while (index < group.size) {
                                        if (currentPositionRecord > group[index].extras.optInt(
                                                "___position",
                                                -1
                                            )
                                        ) {
                                            index += 1
                                        } else {
                                            break
                                        }
                                    }
                                    targetArray.insertAt(index, currentComponent)
                                    homeDataManager.engine.setData(targetArray)
                                }
                            }
                        }
                        // Runs once per refresh, on the UI thread right after the merge is
                        // scheduled, outside runWhenEngineReady. It appends the floating window
                        // and RN container from the template when componentList lacks them, and
                        // resets the engine data only when one was added.
                        if (isFirstAPI) {
                            cacheLock.withLock {
                                if (componentList == null) {
                                    componentList = JSONArray()
                                }
                            }
                            var hasFloat = false
                            var hasNativeRN = false
                            for (i in 0 until componentList!!.length()) {
                                if (componentList!!.optJSONObject(i)
                                        .optString("___s_com_id") == "___floating_window"
                                ) {
                                    hasFloat = true
                                } else if (componentList!!.optJSONObject(i)
                                        .optString("___s_com_id") == "___rn_container"
                                ) {
                                    hasNativeRN = true
                                }
                            }
                            //add the floating window and RN container from the local template if missing
                            if (!hasFloat) {
                                val floatComponent =
                                    localTemplate.optJSONObject("___floating_window")
                                if (floatComponent != null) {
                                    floatComponent.put("___position", Int.MAX_VALUE - 1)
                                    floatComponent.put("___s_com_id", "___floating_window")
                                    componentList?.put(floatComponent)
                                }
                            }
                            if (!hasNativeRN) {
                                val nativeRNComponent =
                                    localTemplate.optJSONObject("___rn_container")
                                if (nativeRNComponent != null) {
                                    nativeRNComponent.put("___position", Int.MAX_VALUE)
                                    nativeRNComponent.put("___s_com_id", "___rn_container")
                                    componentList?.put(nativeRNComponent)
                                }
                            }

                            if (!hasFloat || !hasNativeRN) {
                                homeDataManager.engine.setData(componentList)
                            }
                        }
                    }
                }
            }

            // Matches cards other than the floating window and RN container, judged by card id,
            // whose ___s_com_id is not in the new component list; these are the cards removed on
            // the first batch.
            private fun isUnmatchedCard(it: Card): Boolean {
                val extraId = it.extras.optString("___s_com_id")

                return (extraId == null || (it.id != "___floating_window" && it.id != "___rn_container") &&
                    // the new component list no longer contains this component, so the old card is removed
                    componentStatuses[extraId] == null)
            }

            // The list is serialised on the UI thread, so the cache write queued on the serial
            // executor saves it as it was at this count-down. Both cache files are rewritten on
            // every call, and the decrement stays on the UI thread, which keeps updates to
            // pendingCount in order.
            private fun countDown() {
                application.runOnUiThread {
                    val listSnapshot = componentList?.toString()
                    serialExecutor.submit {
                        listSnapshot?.let { writeCacheFile(it, "_____leego.cache") }
                        serverData?.let { writeCacheFile(it, "_____leego_server.cache") }
                    }
                    pendingCount -= 1
                    if (pendingCount == 0) {
                        function(componentList?.let {
                            it.length() == 0
                        } ?: true)
                    }
                }
            }
        })
    }


    /**
     * Outcome of one blocking fetch: data is the payload to lay out, componentsToMerge lists ids
     * that keep their previous layout, and errorMap holds each failed id's errors.
     */
    data class ServerAPIResult(
        val data: JSONObject?,
        val componentsToMerge: Set<String>?,
        val errorMap: Map<String, Map<String, Throwable>>?
    )

    /**
     * Blocks the calling thread until the repository delivers the last batch, sends an empty
     * response or throws. On an empty response serverData is left alone, so the returned data is
     * whatever it already held, such as the payload preload loaded from cache. Ids under strategy
     * 2 are then removed from component_list, and the payload is cached.
     */
    fun fetchServerData():ServerAPIResult {
        val trace =
            NativeHomeNetworkTrace.create("get_location_and_api/v4/native/homepage")
                .build()

        /**
         * Released once: on an empty response, when pending reaches 0, or after an exception in a
         * batch. A batch that leaves pending above 0 returns without releasing it.
         */
        val latch = CountDownLatch(1)
        var errorMap: MutableMap<String, Map<String, Throwable>>? = null
        var componentsToMerge: MutableSet<String>? = null
        var frequentRetry: MutableList<String>? = null

        HomepageRepository.requestHomepage(object : PayloadCallback {
            // -1 until the first non-empty batch sets it to the component_list length; it is then
            // lowered once for every id in every batch, failed or not.
            private var pending = -1
            override fun onPayload(
                componentIds: List<String>,
                result: JSONObject?,
                templateVersion: String,
                errors: List<ErrorInfo>
            ) {
                try {
                    val jsonArray: JSONArray? = result?.optJSONArray("component_list")
                    Log.d("DSLDataloader", "component list is : $jsonArray")
                    if (result == null || jsonArray == null || jsonArray.length() == 0) {
                        latch.countDown()
                        return
                    }
                    if (pending == -1) {
                        pending = jsonArray.length()
                    }
                    for (i in componentIds.indices) {
                        val componentId = componentIds[i]
                        if (!errors[i].error.isEmpty()) {
                            errorMap()[componentId] = errors[i].error
                            val handleStrategy = result.optJSONObject(componentId)
                                ?.optInt("failure_handling")
                            when (handleStrategy) {
                                // Strategy 1 puts the previous payload's data for this id into the
                                // new result and marks the id for merge, so buildComponentList
                                // reuses the old layout object. Strategy 4 does the same only when
                                // the previous componentList holds the id.
                                1 -> {
                                    serverData?.let { old ->
                                        result.optJSONObject(componentId)
                                            ?.put(
                                                "data",
                                                old.optJSONObject(componentId)
                                                    ?.optJSONObject("data")
                                            )
                                    }
                                    componentsToMerge().add(componentId)
                                }
                                // Strategy 2 ids are removed from component_list after the wait,
                                // so buildComponentList never lays them out.
                                2 -> {
                                    retryIds().add(componentId)
                                }
                                3 -> {
                                }
                                4 -> {
                                    componentList?.let { list ->
                                        for (i in 0 until list.length()) {
                                            if (list.optJSONObject(i)
                                                    ?.optString("___s_com_id") == componentId
                                            ) {
                                                componentsToMerge().add(componentId)
                                                serverData?.let { old ->
                                                    result.optJSONObject(componentId)
                                                        ?.put(
                                                            "data",
                                                            old.optJSONObject(componentId)
                                                                ?.optJSONObject("data")
                                                        )
                                                }
                                                break
                                            }
                                        }

                                    }
                                }
                                else -> {
                                    Log.e("DSLDataloader", "onUpdateResult: unknown strategy type")
                                }
                            }
                        }
                        // For example, a four-component list delivered as batches of three and one
                        // goes 4 to 1, returns, then 1 to 0, and only the second batch's result
                        // becomes serverData.
                        pending--;
                        Log.d("DSLDataloader", "processing : $componentId");
                    }
                    if (pending > 0) {
                        return
                    } else {
                        serverData = result
                    }
                }catch (ex: Exception){
                    Log.e("DSLDataloader","onUpdateResult: ",ex)
                }
                latch.countDown()
            }

            private fun retryIds(): MutableList<String> {
                if (frequentRetry == null) {
                    frequentRetry = mutableListOf()
                }
                return frequentRetry!!
            }

            private fun componentsToMerge(): MutableSet<String> {
                if (componentsToMerge == null) {
                    componentsToMerge = mutableSetOf()
                }
                return componentsToMerge!!
            }

            private fun errorMap(): MutableMap<String, Map<String, Throwable>> {
                if (errorMap == null) {
                    errorMap = mutableMapOf()
                }
                return errorMap!!
            }
        })

        latch.await()
        trace.stop()
        /**
         * Each retry id removes only the first component_list entry that matches it, scanning from
         * the front.
         */
        if(serverData != null && frequentRetry != null){
            val serverArray = serverData!!.optJSONArray("component_list")
            for (i in frequentRetry!!.size - 1 downTo 0) {
                for (j in 0 until serverArray.length()) {
                    if (serverArray?.optString(j) == frequentRetry!![i]) {
                        serverArray.removeAt(j)
                        break
                    }
                }

            }
        }
        if(serverData != null) {
            writeCacheFile(serverData!!, "_____leego_server.cache")
        }
        return ServerAPIResult(serverData, componentsToMerge, errorMap)
    }

    /**
     * Chooses the layout: the template entry keyed by the component id, or else the template entry
     * named by evaluating that id's mapping rule with "data" bound to the component data. Rules of
     * three characters or fewer are skipped. The layout is resolved against the same context,
     * tagged when it is an object, and appended.
     */
    private fun bindComponent(
        ctx: JexlContext,
        componentId: String,
        data: JSONObject,
        localTemplate: JSONObject,
        mappingRules: JSONObject?,
        resultArray: JSONArray,
        position: Int
    ) {
        // The context is shared across the components of one build, so this overwrites the
        // previous component's data before the rule and layout are evaluated.
        ctx.set("data", data)

        var layout = localTemplate.optJSONObject(componentId)
        if (layout == null) {
            if (mappingRules == null) {
                return
            }
            val rule = mappingRules.optString(componentId);
            // For example, an empty rule or "abc" makes the component produce no layout and leaves
            // resultArray unchanged.
            if(rule.length <= 3){
                return;
            }
            layout = localTemplate.optJSONObject(
                expressionEvaluator.evaluateExpression(
                    rule,
                    ctx
                ) as? String ?: return
            ) ?: return
        }

        val resolved = expressionEvaluator.resolveRoot(layout, ctx)
        (resolved as? JSONObject)?.apply {
            put("___s_com_id", componentId)
            put("___position", position)
        }
        resultArray.put(resolved)
    }

    /**
     * Runs refreshComponentData on the IO scheduler and handles the result on the main thread. A
     * null result becomes an empty JSONObject, because RxJava 2 cannot emit null, and
     * handleRefreshResponse reads that as a failure. The subscription is added to the holder's
     * disposables.
     */
    @SuppressLint("CheckResult")
    fun refreshComponent(
        componentId: String,
        refreshEndPointId: String,
        retryParams: Map<String, String>?,
        refreshCard: Boolean,
        responseCallback: (JSONObject?, String?) -> Unit
    ) {
        val disposable = Observable.fromCallable {
            refreshComponentData(componentId, refreshEndPointId) ?: JSONObject()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleRefreshResponse(responseCallback, refreshCard, componentId, it)
            }

        homeDataManager.disposables.add(disposable)
    }

    /**
     * Replaces the componentList entry that has the same ___s_com_id and sets its ___position to
     * that entry's index in componentList, then rewrites the layout cache. It does nothing when
     * result is null, there is no list or the id is absent.
     */
    @Synchronized
    fun updateComponent(componentId: String, result: JSONObject?) {
        result ?: return
        val targetArray = componentList ?: return
        val componentIndex = indexOfComponent(componentId)
        if (componentIndex != -1) {
            result.put("___position", componentIndex)
            result.put("___s_com_id", componentId)
            targetArray.put(componentIndex, result)
            writeCacheFile(targetArray, "_____leego.cache")
        }
    }

    /**
     * Refetches one endpoint listed under the component's "refresh_data_endpoint" and waits for
     * the answer. Being synchronized, it holds the object's monitor during the network wait, so
     * refreshes and updateComponent run one at a time. On success it rebuilds the component's
     * layout and stores it through updateComponent.
     */
    @Synchronized
    fun refreshComponentData(componentId: String, endpointId: String): JSONObject? {
        val originalServer = getServerComponent(componentId) ?: return null
        val refreshendpoint = originalServer.optJSONObject("refresh_data_endpoint")
        val serverEndPoint = refreshendpoint?.optJSONObject(endpointId) ?: return null
        val originalData = originalServer.optJSONObject("data")

        var serverComponentData: JSONObject? = null
        var needRetryWhenFailed = false

        val latch = CountDownLatch(1)
        HomepageRepository.fetchEndpointFromJson(
            serverEndPoint,
            emptyList(),
            object : EndpointCallback {
                override fun onEndpointResult(result: JSONObject?, error: Throwable?) {
                    // On error, failure_handling from serverData decides: 1 and 4 with a cached
                    // card return the ___error marker, while 2, or 4 without a card, use the
                    // callback's result, and a null result then makes the method return null.
                    if (error != null) {
                        val handleStrategy = serverData?.optJSONObject(componentId)?.optInt("failure_handling")
                        when (handleStrategy) {
                            1 -> {
                                needRetryWhenFailed = true;
                            }
                            2 -> {
                                serverComponentData = result;
                            }
                            3 -> {
                            }
                            4 -> {
                                componentList?.let { list ->
                                    for (i in 0 until list.length()) {
                                        if (list.optJSONObject(i)?.optString("___s_com_id") == componentId) {
                                            needRetryWhenFailed = true
                                            break
                                        }
                                    }
                                    if(!needRetryWhenFailed){
                                        serverComponentData = result;
                                    }
                                }
                            }
                            else -> {
                                Log.e("DSLDataloader", "onUpdateResult: unknown strategy type")
                            }
                        }
                    } else {
                        serverComponentData = result;
                    }
                    latch.countDown()
                }
            }
        )

        val interrupted = try {
            latch.await()
            false
        } catch (e: InterruptedException) {
            true
        }

        if (needRetryWhenFailed || interrupted) {
            return JSONObject().apply { put("___error", true) }
        }

        val dataResult = serverComponentData ?: return null

        // The response is nested into the component's existing data object from serverData,
        // changing it in place. For example, endpointId "e1" adds {"e1": {"data": response}}
        // beside the original fields, and that whole object is bound as "data" for the rule and
        // layout.
        val originData = JSONObject()
        originData.put("data", dataResult)
        originalData?.put(endpointId, originData)

        val rulesContext = createRulesContext()
        rulesContext.set("data", originalData)

        // Takes the template from TemplateCacheManager.getTemplate, while buildComponentList and
        // partial refresh take getCachedTemplate.
        val localTemplate = getLocalTemplate(true) ?: return null
        var layout = localTemplate.optJSONObject(componentId)
        if (layout == null) {
            val mappingRules = localTemplate.optJSONObject("___mapping_rules") ?: return null
            val rule = mappingRules.optString(componentId)
            if (rule.length <= 3) {
                return null
            }
            val layoutName = expressionEvaluator.evaluateExpression(
                rule,
                rulesContext
            ) as? String ?: return null
            layout = localTemplate.optJSONObject(layoutName) ?: return null
        }

        val result = expressionEvaluator.resolveRoot(
            layout, rulesContext
        ) as JSONObject?

        serverData?.let {
            writeCacheFile(it, "_____leego_server.cache")
        }
        updateComponent(componentId, result)

        return result
    }

    /**
     * true reads TemplateCacheManager.getTemplate() and false reads getCachedTemplate(); either
     * template's json may be null, which callers treat as having no template.
     */
    private fun getLocalTemplate(isScreenshot: Boolean = false): JSONObject? {
        return if (isScreenshot) {
            TemplateCacheManager.getTemplate().json
        } else {
            TemplateCacheManager.getCachedTemplate().json
        }
    }

    private fun getServerComponent(componentId: String): JSONObject? {
        return serverData?.optJSONObject(componentId)
    }

    /**
     * Index within componentList, not within the engine groups, of the entry whose ___s_com_id
     * matches, or -1 when the list is null or has no match.
     */
    private fun indexOfComponent(componentId: String): Int {
        return componentList?.run {
            for (i in 0 until this.length()) {
                if (this.getJSONObject(i).optString("___s_com_id") == componentId) {
                    return i
                }
            }
            -1
        } ?: -1
    }

    /**
     * Data object of one component from the last known payload, or null when there is no payload,
     * component or data.
     */
    fun getComponentData(componentId: String) = serverData?.optJSONObject(componentId)?.optJSONObject("data")

    /**
     * Overwrites the app-private file with the value's toString form under the write lock; any
     * failure is logged and dropped, so callers never see an error.
     */
    private fun writeCacheFile(any: Any, fileName: String) {
        fileLock.writeLock().withLock {
            var outputStream: FileOutputStream? = null
            try {
                outputStream = application.openFileOutput(fileName, Context.MODE_PRIVATE)
                outputStream.write(any.toString().toByteArray())
            } catch (ex: Exception) {
                Log.e("DSLDataloader", "saveCache: $ex")
            } finally {
                try {
                    outputStream?.close()
                }catch (ex2: Exception){
                }
                
            }
        }
    }

    /**
     * Reads under the shared read lock, sizing the buffer from available() and reading once; any
     * exception, such as a missing file, returns null.
     */
    private fun readCacheFile(fileName: String): String? {
        fileLock.readLock().withLock {
            var inputStream: FileInputStream? = null
            return try {
                inputStream = application.openFileInput(fileName)
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                String(buffer)
            } catch (ex: Exception) {
                null
            } finally {
                try {
                    inputStream?.close()
                }catch (ex2: Exception){
                }
            }
        }
    }

    /**
     * First entry of the RN container's "items" array in the template from getTemplate, or null at
     * any missing level.
     */
    fun getRnContainerItem(): JSONObject? {
        return getLocalTemplate(true)?.optJSONObject("___rn_container")?.optJSONArray("items")?.optJSONObject(0)
    }

    /**
     * A new context for each build or refresh, exposing the mapping rule helper objects to rule
     * and layout expressions by these names; "data" is added later for each component.
     */
    private fun createRulesContext(): JexlContext {
        val context = MapContext()
        context.set("mappingRules", MappingRules(application))
        context.set("landingBannerMappingRules", LandingBannerMappingRules())
        context.set("newUserZoneRules", NewUserZoneMappingRules())
        context.set("homeCampaignMappingRules", HomeCampaignMappingRules())
        context.set("walletBarMappingRules", WalletBarMappingRules())
        return context
    }
}
