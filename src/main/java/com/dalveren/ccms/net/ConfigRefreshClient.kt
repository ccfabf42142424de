/*
 * Fetches remote configuration changes for the CCMS client and hands them to storage.
 * refreshConfig drives the flow. Under a lock it loads the throttle settings once and may skip the
 * call. It then posts the local module versions to the diff endpoint, works out which modules and
 * nodes changed, posts those nodes in size-limited batches to the node endpoint and passes the
 * results to storage.updateModules. Every request goes through postRequest, which signs headers
 * with buildHeaders and, on a 403, records the offset between the server clock and elapsedRealtime
 * that later signatures use. A successful diff resets the minimum refresh interval and the
 * last-refresh time in memory and in localVersionStorage.
 */
package com.dalveren.ccms.net

import android.os.SystemClock
import androidx.annotation.WorkerThread
import com.dalveren.app.util.ServerConfig
import com.dalveren.ccms.CcmsConfig
import com.dalveren.ccms.net.model.GetDiffModuleInfoResponse
import com.dalveren.ccms.net.model.ModifyModuleData
import com.dalveren.ccms.net.model.ModuleReportRequest
import com.dalveren.ccms.net.model.NodeListResponse
import com.dalveren.ccms.net.model.ConfigItem
import com.dalveren.ccms.net.model.RuleReportRequest
import com.dalveren.ccms.storage.CachedBundle
import com.dalveren.ccms.storage.CcmsStorage
import com.dalveren.ccms.storage.LocalModuleVersionData
import com.dalveren.ccms.storage.NodeInfo
import com.dalveren.ccms.util.CcmsLogger
import com.dalveren.ccms.util.HashUtil
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

private const val TAG = "ccmsNet"
/**
 * Keys in localVersionStorage. The first two are read in loadSettings and written in
 * setUpdateInterval. The delta key is written after a 403 and read in buildHeaders, where -1 means
 * no offset has been recorded.
 */
private const val KEY_LAST_REFRESH_TIME_MS = "key_last_refresh_time_ms"
private const val KEY_MIN_UPDATE_INTERVAL_MS = "min_update_interval_ms"
private const val KEY_DELTA_TIME_MS = "server_delta_time_ms"

/**
 * These paths are appended to ServerConfig.BASE_URL after its trailing slashes are trimmed, so
 * exactly one slash separates base and path.
 */
private const val GET_MODULE_DIFF_INFO_URL = "/core/app/diff"
private const val GET_NODE_DETAIL_URL = "/core/app/nodes"

private const val HTTP_POST = "POST"
private const val CONTENT_TYPE = "Content-Type"
private const val POST_JSON_ENCODE_TYPE = "application/json:charset=UTF-8"
/**
 * Only a 200 has its body read, and a 403 triggers clock calibration; every other status yields an
 * empty body.
 */
private const val HTTP_OK = 200
private const val HTTP_FORBIDDEN = 403

internal class ConfigRefreshClient(
    private val config: CcmsConfig,
    private val storage: CcmsStorage
) {
    /**
     * Set by loadSettings so the stored settings are read at most once per instance; after that
     * the fields below hold the current values.
     */
    @Volatile
    private var loaded = false
    /**
     * Written only by setUpdateInterval after a successful diff; the initial 0 lets the first
     * refresh through.
     */
    private var minUpdateIntervalMs: Long =
        0 // 刷新配置最小间隔时间, 单位ms
    /**
     * Keeps its old value when a diff fails, so a failed request does not delay the next attempt.
     */
    private var lastRefreshTimeMs: Long = 0 // ms，上一次成功请求getDiff的时间戳

    /**
     * 刷新配置的执行状态，true 表示正在刷新配置，false表示没有在刷新配置。
     */
    @Volatile
    private var refreshing = false // 正在刷新配置

    /**
     * 配置刷新结果回调。
     */
    interface RefreshCallback {

        /**
         * This callback is only passed on to storage.updateModules; nothing calls it here when the
         * diff fails or no node changed.
         */
        fun onResult(result: String, nodeList: List<String>)
    }


    /**
     * 请求 CCMS 配置服务所需的公共请求头。
     * 签名为 appKey、时间戳、随机串与 appSecret 拼接后的 SHA-256 值。
     * @return 请求头 Map
     */
    private fun buildHeaders(): Map<String, String> {
        val appSecret = config.appSecret
        val appKey = config.appId
        // With an offset, the timestamp is server time estimated from the monotonic clock.
        // Example: server 5000000 ms at elapsedRealtime 1000000 stores 4000000; at elapsedRealtime
        // 1003000 the timestamp is 5003000 / 1000 = 5003 seconds.
        val delta = storage.localVersionStorage.getConfigValue(KEY_DELTA_TIME_MS, -1L)
        // 存在服务端时间差时，使用校准后的服务端时间（秒）
        val timestamp =
            if (delta == -1L) System.currentTimeMillis() / 1000 else (SystemClock.elapsedRealtime() + delta) / 1000
        // A new random UUID on every call, so two requests in the same second still produce
        // different signatures.
        val randomStr = UUID.randomUUID()
        // The four values are concatenated in this exact order with no separator; changing the
        // order or adding separators changes the signature.
        val hashSource = appKey + timestamp + randomStr + appSecret
        val sign: String = HashUtil.sha256(hashSource)
        val headers = HashMap<String, String>()
        headers["CCMS-APP-appkey"] = appKey
        headers["CCMS-APP-timestamp"] = timestamp.toString()
        headers["CCMS-APP-auth-signature"] = randomStr.toString()
        headers["CCMS-APP-auth-param"] = sign
        return headers
    }


    /**
     * 从本地存储加载刷新配置的最小间隔、上一次成功请求getDiff()的时间戳等数据。
     */
    @WorkerThread
    private fun loadSettings() {
        // Only called inside refreshConfig's synchronized block, so this check and the loads do
        // not race with another refreshConfig call.
        if (loaded) {
            return
        }
        // 拉取上次配置的刷新时间戳和刷新的最小间隔时间。
        minUpdateIntervalMs = storage.localVersionStorage.getConfigValue(KEY_MIN_UPDATE_INTERVAL_MS, 0)
        lastRefreshTimeMs = storage.localVersionStorage.getConfigValue(KEY_LAST_REFRESH_TIME_MS, 0)
        loaded = true
    }


    /**
     * Keeps only nodes whose content changes. A local node missing from the diff is kept only if
     * its matched rule differs from the cached one or it lost its cached rule. Every node in
     * modifyModulesMap is added with its server etag. Each added node raises its module's
     * lastUpdateTime by the rule's updatedAt or the node's expireTime, and splitIntoBatches
     * compares that sum with sizeLimit.
     */
    private fun buildChangedModules(
        getDiffModuleInfoResponse: GetDiffModuleInfoResponse,
        localVersionMap: Map<Long, LocalModuleVersionData>,
    ): MutableMap<Long, LocalModuleVersionData> {
        val changedModules = mutableMapOf<Long, LocalModuleVersionData>()
        val modifyModulesMap = getDiffModuleInfoResponse.modifyModulesMap

        localVersionMap.forEach { (moduleId, local) ->
            local.nodes.forEach { (nodeId, node) ->
                when {
                    // Case: 模块存在该节点的更新，跳过该节点，由下方统一处理
                    containsNode(moduleId, nodeId, modifyModulesMap) -> {
                        // Returns from the inner node lambda only, so the loop moves on to the
                        // next node; that node is added by the second loop instead.
                        return@forEach
                    }

                    // Case: 确保配置差异
                    else -> {
                        // Example: local items with versions 7 and 9 and rulesMap {9: "v2"}, where
                        // item 9 has itemName "v2", match item 9.
                        val item = findMatchingNode(node.items, getDiffModuleInfoResponse.rulesMap)
                        when {
                            // 没有匹配的规则版本且本地节点有规则，表示本地节点规则需要被清除
                            item == null && node.item != null -> {
                                changedModules.getOrCreateModule(moduleId, local).apply {
                                    lastUpdateTime += node.expireTime
                                    nodes[nodeId] = CachedBundle(
                                        node.key, // take localNodeKey
                                        null, // no target
                                        node.items,
                                        node.expireTime,
                                    )
                                }
                            }

                            // Case: item == localNode.item 表示配置文件不变，无需更新
                            else -> if (item != null && item.item != node.item) {
                                changedModules.getOrCreateModule(moduleId, local).apply {
                                    lastUpdateTime += item.updatedAt
                                    nodes[nodeId] = CachedBundle(
                                        node.key, // take localNodeKey
                                        item.item, // take targetNode
                                        node.items,
                                        item.updatedAt,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // A module absent locally gets a new entry with the server's version and name, or empty
        // strings when these are null. It is added even when modifyNodes is null, which makes the
        // result non-empty and triggers fetchNodeDetails.
        modifyModulesMap.forEach { (moduleId, module) ->
            val builder = changedModules[moduleId] ?: LocalModuleVersionData(
                moduleId = moduleId,
                version = module.version.orEmpty(),
                moduleName = module.name.orEmpty(),
                nodes = mutableMapOf(),
                lastUpdateTime = 0L,
            ).also { changedModules[moduleId] = it }

            module.modifyNodes?.forEach { node ->
                val item = findMatchingNode(node.items, getDiffModuleInfoResponse.rulesMap)
                when {
                    // With no matching rule, expireTime is counted instead of updatedAt, the same
                    // choice the first loop makes.
                    item == null -> builder.lastUpdateTime += node.expireTime
                    else -> builder.lastUpdateTime += item.updatedAt
                }
                // Keyed by node.version, the value containsNode matches against local node ids,
                // and stored with the server etag as the node key.
                builder.nodes[node.version] = CachedBundle(
                    node.etag,
                    item?.item,
                    node.items,
                    node.expireTime,
                )
            }
        }
        return changedModules
    }

    /**
     * 在给定的规则项列表中查找规则 ID 与版本都在版本映射表中匹配的规则项。
     *
     * @param items 规则项列表，用于筛选。
     * @param versionMap 版本映射表，包含规则 ID 和对应的版本号。
     * @return 匹配的规则项，如果没有找到符合条件的项则返回 null。
     */
    private fun findMatchingNode(
        items: List<ConfigItem>,
        versionMap: Map<Long, String>,
    ): ConfigItem? = items.firstNotNullOfOrNull { item ->
        val ruleId = item.version
        // The item's version serves as the rule id and itemName as the rule version. Only the
        // first matching item is returned, rebuilt as a ConfigItem carrying those two values and
        // updatedAt.
        val version = item.itemName
        // Case：过滤出目标Rule且查询版本一致
        if (versionMap.containsKey(ruleId) && versionMap[ruleId] == version) {
            // Case：只返回匹配的 Rule 版本
            ConfigItem(
                RuleVersionInfo(ruleId, version),
                item.updatedAt
            )
        } else null
    }

    /**
     * 获取指定 moduleId 对应的 LocalModuleVersionData；如果不存在则创建一个
     * 新的 LocalModuleVersionData 并放入 map。
     */
    private fun MutableMap<Long, LocalModuleVersionData>.getOrCreateModule(
        moduleId: Long,
        source: LocalModuleVersionData
    ) = this[moduleId] ?: LocalModuleVersionData(
        moduleId = moduleId,
        version = source.version,
        moduleName = source.moduleName,
        nodes = mutableMapOf()
    ).also { this[moduleId] = it }

    /**
     * 判断给定 moduleId 的模块在模块信息中是否包含指定的节点。
     *
     * @param moduleId 要查找的模块 ID。
     * @param nodeId 要查找的节点 ID。
     * @param modules 模块信息，包含模块的详细信息。
     * @return 如果该模块包含指定的节点，则返回 true；否则返回 false。
     */
    private fun containsNode(moduleId: Long, nodeId: Long, modules: Map<Long, ModifyModuleData>): Boolean =
        modules[moduleId].takeIf {
            // A missing module or a null modifyNodes yields false, so such nodes go through the
            // rule comparison in buildChangedModules.
            modules.containsKey(moduleId)
        }?.modifyNodes?.any { node -> node.version == nodeId } ?: false

    /**
     * 执行网络请求，更新远端配置。是个耗时操作，比如网络请求，避免在主线程使用。
     */
    @WorkerThread
    fun refreshConfig(callback: RefreshCallback, ignoreInterval: Boolean) {
        // 已经请求了更新远端配置，直接 return。
        synchronized(this) {
            // The check and the later set of refreshing share one lock, so two concurrent calls
            // cannot both pass; the second logs and returns without any callback.
            if (refreshing) {
                CcmsLogger.logInfo(TAG, "refreshConfig returned. mIsRefreshing = true.")
                return
            }

            loadSettings()
            // 请求太频繁不允许更新远端配置，直接 return。
            if (!ignoreInterval && isRefreshTooFrequent()) {
                // A throttled call still lets storage retry incomplete downloads but makes no
                // network request.
                storage.retryIncompleteDownloads()
                return
            }
            // Set inside the lock but cleared in finally outside it; because the field is
            // volatile, the next caller sees the cleared value.
            refreshing = true
        }
        try {

        val localVersionMap: MutableMap<Long, LocalModuleVersionData> = storage.localVersionStorage.getModules()
        val getDiffModuleInfoResponse = requestDiff(localVersionMap)

        // Needs both HTTP success and errno 0. Otherwise only a warning is logged, the interval is
        // not reset and storage is untouched.
        if (getDiffModuleInfoResponse.isSuccess && getDiffModuleInfoResponse.errno == 0) {
            // frequencyLimit is in minutes: 5 becomes 5 * 60 * 1000 = 300000 ms.
            val interval = getDiffModuleInfoResponse.frequencyLimit * 60 * 1000L
            setUpdateInterval(interval)
            // Case：如果需要更新的模块为空，则不再请求节点详情
            val localModuleVersionDataList = buildChangedModules(getDiffModuleInfoResponse, localVersionMap)
            when {
                localModuleVersionDataList.isNotEmpty() -> {
                    val allNodes = fetchNodeDetails(
                        sizeLimit = getDiffModuleInfoResponse.sizeLimit,
                        localModuleVersionDataList
                    )
                    // Nodes from failed batches are absent from allNodes; the original local map
                    // is passed alongside the changed modules.
                    storage.updateModules(localModuleVersionDataList, allNodes, localVersionMap, callback)
                }
                else -> {
                    storage.retryIncompleteDownloads()
                    CcmsLogger.logInfo(TAG, "no node to update")
                }
            }
        } else {
            // 请求远端配置发生错误。
            val httpCode = getDiffModuleInfoResponse.code
            val errorCode = getDiffModuleInfoResponse.errno
            val errMsg = getDiffModuleInfoResponse.errorMsg
            CcmsLogger.logWarning(
                TAG, "getDiff is error, httpCode is $httpCode, errorCode is $errorCode, errMsg is $errMsg"
            )
        }
        } finally {
            // Runs even when a request or storage call throws, so one failure cannot block later
            // refreshes.
            refreshing = false
        }
    }

    /**
     * 判断当前请求是否过于频繁。
     *
     * @return 如果请求过于频繁返回 `true`，否则返回 `false`。
     */
    private fun isRefreshTooFrequent(): Boolean {
        // Example: last refresh at T, an interval of 300000 ms and now T + 120000 give 120000 <
        // 300000, so the call is skipped. A clock set back makes the difference negative, which
        // also counts as too frequent.
        val timeInterval = System.currentTimeMillis() - lastRefreshTimeMs
        return if (timeInterval < minUpdateIntervalMs) {
            CcmsLogger.logInfo(
                TAG, "refreshConfig returned. refresh too frequently. UpdateInterval=" + minUpdateIntervalMs + " (ms)"
            )
            true
        } else {
            false
        }
    }

    /**
     * 发送带JSON内容的 POST 请求，并处理服务器时间差校准。
     *
     * @param url 发送请求目标URL
     * @param requestBody 待发送内容
     * @return 请求结果
     */
    private fun postRequest(url: String, requestBody: String): Pair<Int, String> {
        // Step1：检查URL有效性避免后续请求失败。
        CcmsLogger.logDebug(TAG, "request Url is $url")
        // The headers, timestamp included, are built before the URL is parsed, so every call draws
        // a new random string.
        val headerMap = buildHeaders()

        val dstUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            CcmsLogger.logWarning(TAG, "url = $url is not format")
            // 100 (malformed URL) and 101 (I/O failure) are returned in place of an HTTP status,
            // each with an empty body; callers build their response models from this pair.
            return 100 to ""
        }

        return try {
            // Step2：初始化请求基础配置信息
            val connection =
                (dstUrl.openConnection() as HttpURLConnection).apply {
                    requestMethod = HTTP_POST
                    doOutput = true
                    doInput = true
                    // Connect and read both time out after 5000 ms; a timeout surfaces as an
                    // IOException and therefore as 101.
                    connectTimeout = 5000
                    readTimeout = 5000
                    setRequestProperty(CONTENT_TYPE, POST_JSON_ENCODE_TYPE)
                }.also { client ->
                    // Step3：每个请求添加一个共用的请求头
                    headerMap.forEach {
                        client.addRequestProperty(it.key, it.value)
                    }
                }
            CcmsLogger.logInfo(TAG, "requestHeader : $headerMap, \nrequestBody : $requestBody")
            connection.connect()
            // Step4：写入请求消息体并向服务器发送。
            connection.outputStream.use { it.write(requestBody.toByteArray()) }

            val responseCode = connection.responseCode
            CcmsLogger.logWarning(TAG, "responseCode : $responseCode, responseHeader : ${connection.headerFields}")
            // Step5：校准服务端与客户端之间的时间差，以便于校验请求头中时间戳的有效性。
            if (responseCode == HTTP_FORBIDDEN) {
                // Dots are removed from the header before parsing, so "1234.567" becomes 1234567.
                // The stored delta is server time minus elapsedRealtime, which buildHeaders adds
                // back later. The current request is not retried and still returns 403 with an
                // empty body.
                val serverTimeMs = connection.getHeaderField("CCMS-SERVER-TIME").replace(".", "").toLong()
                storage.localVersionStorage
                    .hasConfig(KEY_DELTA_TIME_MS, serverTimeMs - SystemClock.elapsedRealtime())
            }
            // Step6：处理请求结果。
            val rspData = if (responseCode == HTTP_OK) {
                val builder = StringBuilder()
                // Lines are appended without separators, so line breaks in the body are dropped.
                connection.inputStream.bufferedReader().use { reader -> reader.lineSequence().forEach(builder::append) }
                builder.toString().also { CcmsLogger.logInfo(TAG, "rspData is $it") }
            } else ""
            connection.disconnect()
            responseCode to rspData
        } catch (e: IOException) {
            CcmsLogger.logErrorWithThrowable(TAG, e)
            101 to ""
        }
    }


    /**
     * 向服务器发送获取差异（diff）的请求，并返回差异响应对象。
     *
     * @param localVersionMap 包含模块唯一标识 ID 与其对应版本数据的映射关系。
     * @return 返回一个包含差异信息的响应对象 [GetDiffModuleInfoResponse]。
     */
    private fun requestDiff(localVersionMap: Map<Long, LocalModuleVersionData>): GetDiffModuleInfoResponse {
        // Step1：按请求要求封装本地模块的ID与版本数组对象。
        val versions = localVersionMap.mapNotNull { (_, module) ->
            ModuleVersionInfo(id = module.moduleId, version = module.version)
        }

        // Step2：构造请求负载数据
        val modulePayload = ModuleReportRequest(
            appVersion = config.appVersion,
            deviceId = config.deviceId.orEmpty(),
            tags = config.headers + mapOf("env" to config.env, "region" to config.region),
            mids = versions
        )

        // Step3：发起服务器请求并将原始返回结果按 Pair<Int, String>封装成统一基础JSON返回模型。
        return postRequest(
            url = ServerConfig.BASE_URL.trimEnd('/') + GET_MODULE_DIFF_INFO_URL,
            requestBody = modulePayload.toJsonString()
        ).let {
            // The model is built from the raw status and body. In the payload's tags, env and
            // region are added after config.headers, so they replace header entries with the same
            // names.
            GetDiffModuleInfoResponse(it.first, it.second)
        }
    }

    /**
     * 根据本地模块版本数据封装批量请求，从服务器获取节点信息。
     *
     * @param sizeLimit 单批请求的大小上限。
     * @param localModuleVersionDataList 本地模块版本数据。
     * @return 返回一个映射，其中值是对应的节点信息对象。
     */
    private fun fetchNodeDetails(
        sizeLimit: Long,
        localModuleVersionDataList: Map<Long, LocalModuleVersionData>
    ): Map<Long, NodeInfo> =
        // Step1：按照服务器要求配置分割列出请求集合。
        splitIntoBatches(sizeLimit, localModuleVersionDataList)
            .mapNotNull { nodeMap ->
                when {

                    // Case：避免空请求
                    nodeMap.isEmpty() -> null
                    else -> {
                        // Step2：封装节点版本与规则版本的请求数据。
                        val payload = RuleReportRequest(nodeMap).toJsonString()
                        // Step3：发起服务器请求并将原始返回结果按 Pair<Int, String>封装成统一基础JSON返回模型。
                        val response =
                            postRequest(
                                ServerConfig.BASE_URL.trimEnd('/') + GET_NODE_DETAIL_URL, payload
                            ).let {
                                // One request per non-empty batch. A failed batch is logged with
                                // its payload and dropped, and the fold merges the rest with
                                // putAll, so a later batch wins on a duplicate node id.
                                NodeListResponse(it.first, it.second)
                            }

                        // Step4：失败返回空，并记录错误请求日志
                        when {
                            response.isSuccess -> response.nodes
                            else -> {
                                CcmsLogger.logWarning(
                                    TAG, "getNodeDetail is error, " +
                                        "request is {$payload}\n" +
                                        " errorCode is ${response.errno}, \n" +
                                        " errMsg is ${response.errorMsg}"
                                )
                                null
                            }
                        }
                    }
                }
            }.fold(mutableMapOf<Long, NodeInfo>()) { acc, next ->
                acc.apply { putAll(next) }
            }

    /**
     * 将本地模块版本数据按请求要求切分成多个请求批次数据。
     *
     * @param sizeLimit 单批请求的大小上限。
     * @param localModuleVersionDataList 本地模块版本数据。
     * @return 返回节点版本与规则版本数据列表，每个子项代表一批节点信息。
     */
    private fun splitIntoBatches(
        sizeLimit: Long,
        localModuleVersionDataList: Map<Long, LocalModuleVersionData>
    ): List<Map<NodeVersionInfo, RuleVersionInfo?>> {
        // A batch is closed only after a whole module, once the summed lastUpdateTime reaches
        // sizeLimit. A module is therefore never split, and a batch can exceed the limit. Example
        // with sizeLimit 100 and modules summing 60, 50 and 30: the first two form one batch (110
        // >= 100) and the third becomes the leftover batch.
        val batches = mutableListOf<Map<NodeVersionInfo, RuleVersionInfo?>>()
        var totalSize = 0L
        var currentMap = mutableMapOf<NodeVersionInfo, RuleVersionInfo?>()

        // Step1：迭代本地模块版本数据内全部节点
        localModuleVersionDataList.forEach { (_, module) ->
            totalSize += module.lastUpdateTime
            // Each node is keyed by its map id and its key, with its rule, possibly null, as the
            // value.
            module.nodes.forEach { (newVersion, node) ->
                currentMap[NodeVersionInfo(id = newVersion, version = node.key)] = node.item
            }

            // Step2：按照请求数据量要求分批
            if (totalSize >= sizeLimit) {
                // A module with no nodes can close an empty batch here, for example when sizeLimit
                // is 0; fetchNodeDetails skips such batches.
                batches.add(currentMap)
                // 重置
                currentMap = mutableMapOf()
                totalSize = 0L
            }
        }

        // Step3：避免无效空请求
        if (currentMap.isNotEmpty()) {
            batches.add(currentMap)
        }

        return batches
    }

    /**
     * 设置刷新配置最小间隔时间。
     *
     * @param interval 配置刷新下次的最小间隔时间，单位是 ms
     */
    private fun setUpdateInterval(interval: Long) {
        // A negative limit is clamped to 0, which disables throttling. lastRefreshTimeMs becomes
        // now, so the interval counts from this successful diff.
        var ccmsInterval = interval
        if (ccmsInterval < 0) {
            ccmsInterval = 0
        }
        CcmsLogger.logInfo(TAG, "setUpdateInterval: $ccmsInterval (ms)")
        minUpdateIntervalMs = ccmsInterval
        lastRefreshTimeMs = System.currentTimeMillis()
        // Both values are passed to hasConfig under the same keys loadSettings reads with
        // getConfigValue.
        storage.localVersionStorage.hasConfig(KEY_MIN_UPDATE_INTERVAL_MS, minUpdateIntervalMs)
        storage.localVersionStorage.hasConfig(KEY_LAST_REFRESH_TIME_MS, lastRefreshTimeMs)
    }

}
