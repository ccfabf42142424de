/*
 * Loads the effect-text list shown to the user and keeps each entry's downloadable resource in
 * step with a local resource cache. fetchRemoteEffectTextList reads a cached JSON list on a
 * background task and appends the entries to effectTextList, which is published through LiveData.
 * It then checks each entry against the cache and downloads and unzips what is missing. Status
 * changes of single entries go out through entityData. ensureResourceReady reports through
 * resultData whether an entry's files are complete enough to use. Background work runs on Bolts
 * tasks, and every LiveData write is moved to the main thread by runOnMainThread.
 */
package com.dalveren.sz.mediasdk.effecttext.data

import android.os.Looper
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bolts.Task
import com.ixtefen.android.appkit.thread.ThreadManager
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextEntity
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerConfig
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerTextConfig
import com.dalveren.sz.mediasdk.effecttext.entity.SSZMediaEffectTextModel
import com.dalveren.sz.mediasdk.effecttext.utils.EffectTextConfigParser
import com.dalveren.sz.mediasdk.effecttext.utils.EffectTextViewUtils
import com.dalveren.sz.mediasdk.load.DataProvider
import com.dalveren.sz.mediasdk.load.LoadCallback
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager
import com.dalveren.sz.mediasdk.mediautils.cache.callback.CacheCallback
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadListener
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadManager
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadRequest
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList

class EffectTextDataViewModel : ViewModel() {

    companion object {
        private const val TAG = "EffectTextDataViewModel"
        /**
         * Ids of the two built-in entries that initDefaultEntities creates locally; getNoneEntity
         * finds the None entry by EFFECT_TEXT_ID_NONE.
         */
        private const val EFFECT_TEXT_ID_NONE = "-1000"
        private const val EFFECT_TEXT_ID_ORIGINAL = "-1001"
        /**
         * Passed through CacheFileNameUtils.getFileName before use, so the file on disk may not
         * carry this exact name.
         */
        private const val EFFECT_TEXT_CACHE_FILE_NAME = "effect_text_cache_list_from_network.0"

        /**
         * It lives in the companion object, so it is shared by every instance in the process and
         * picks which branch fetchRemoteEffectTextList takes.
         */
        private var hasFetchedRemoteList = false

        /**
         * A null owner gives a fresh instance that no ViewModelStore holds, so no store will call
         * onCleared on it. With an owner, repeated calls return the instance already in that
         * owner's store.
         */
        fun getInstance(owner: ViewModelStoreOwner?): EffectTextDataViewModel {
            return if (owner == null) {
                EffectTextDataViewModel()
            } else {
                ViewModelProvider(
                    owner,
                    ViewModelFactory
                )[EffectTextDataViewModel::class.java]
            }
        }
    }

    /**
     * Must be set before fetchRemoteEffectTextList, which otherwise logs and returns; onCleared
     * sets it back to null.
     */
    var provider: DataProvider? = null

    /**
     * Marked volatile so that a client created on one background thread is seen by others; it is
     * written only inside the synchronized getDownloadClient.
     */
    @Volatile
    private var downloadClient: DownloadManager? = null

    /**
     * Copy-on-write, so getNoneEntity and other readers can iterate while the main thread appends.
     * The list object itself is set as the LiveData value, so observers receive this mutable list
     * rather than a snapshot.
     */
    private val effectTextList = CopyOnWriteArrayList<EffectTextEntity>()

    private val effectTextListLiveData = MutableLiveData<List<EffectTextEntity>>()
    val effectTextListData: LiveData<List<EffectTextEntity>>
        get() = effectTextListLiveData

    // 更新单个特效文字
    private val entityLiveData = MutableLiveData<EffectTextEntity?>()
    val entityData: LiveData<EffectTextEntity?>
        get() = entityLiveData

    // 某个特效文字下载完成后，检查是否可用的结果
    // Boolean：是否可用；EffectTextEntity：对应的特效文字实体
    private val resultLiveData = MutableLiveData<Pair<Boolean, EffectTextEntity>?>()
    val resultData: LiveData<Pair<Boolean, EffectTextEntity>?>
        get() = resultLiveData

    private val toastMessageLiveData = MutableLiveData<String>()
    val toastMessageData: MutableLiveData<String>
        get() = toastMessageLiveData

    /**
     * When the flag is set, the provider is asked only if the cache is missing, unreadable or
     * empty. Otherwise any cached entries are shown first and the provider is queried afterwards
     * anyway. In both branches, cached entries are appended on the main thread and their resources
     * are checked on the background task.
     */
    fun fetchRemoteEffectTextList() {
        val mProvider = provider
        if (mProvider == null) {
            Logger.warn(TAG, "fetchRemoteEffectTextList, provider is null")
            return
        }
        Logger.info(TAG, "fetchRemoteEffectTextList, hasFetchRemoteList: $hasFetchedRemoteList")
        if (hasFetchedRemoteList) {
            // The cache read is file IO, so it stays off the main thread.
            runOnBackground {
                val list = readEffectTextListFromCache()
                if (list.isNullOrEmpty()) {
                    Logger.info(TAG, "fetchRemoteEffectTextList, read cache, return empty")
                    fetchEffectTextsFromProvider(mProvider)
                } else {
                    Logger.info(TAG, "fetchRemoteEffectTextList, read cache, return size: ${list.size}")
                    val entities = ArrayList<EffectTextEntity>(list.size)
                    list.forEach {
                        entities.add(EffectTextEntity(it))
                    }
                    // The LiveData value setter needs the main thread. addAll appends after the
                    // existing entries, such as the defaults from initDefaultEntities.
                    runOnMainThread {
                        effectTextList.addAll(entities)
                        effectTextListLiveData.value = effectTextList
                    }
                    // Runs on the background task without waiting for the append posted to the
                    // main thread.
                    downloadResources(entities)
                }
            }
        } else {
            runOnBackground {
                val list = readEffectTextListFromCache()
                Logger.info(TAG, "fetchRemoteEffectTextList, read cache, return size: ${list?.size}")
                if (!list.isNullOrEmpty()) {
                    val entities = ArrayList<EffectTextEntity>(list.size)
                    list.forEach {
                        entities.add(EffectTextEntity(it))
                    }
                    runOnMainThread {
                        effectTextList.addAll(entities)
                        effectTextListLiveData.value = effectTextList
                    }
                    downloadResources(entities)
                }
                // Called even when the cache supplied entries.
                fetchEffectTextsFromProvider(mProvider)
            }
        }
    }

    /**
     * Runs on a background task, so the toast text goes out with postValue. With no network, the
     * localized network-unavailable message is posted and the provider is not called.
     */
    private fun fetchEffectTextsFromProvider(provider: DataProvider) {
        Logger.info(TAG, "fetchByProvider")
        if (!NetworkUtils.isNetworkAvailable()) {
            toastMessageLiveData.postValue(ResourceUtils.getString(StringRes.networkUnavailable))
            return
        }
        provider.load(object : LoadCallback<List<SSZMediaEffectTextModel>> {
            override fun onSuccess(result: List<SSZMediaEffectTextModel>) {
                Logger.info(TAG, "fetchByProvider onSuccess, size: ${result.size}")
                runOnBackground {
                    writeEffectTextListToCache(result)
                    hasFetchedRemoteList = true
                    // Entries the cache already supplied are not added twice.
                    val entities = result.filter { model -> effectTextList.none { it.id == model.id } }
                        .map { EffectTextEntity(it) }
                    runOnMainThread {
                        effectTextList.addAll(entities)
                        effectTextListLiveData.value = effectTextList
                    }
                    downloadResources(entities)
                }
            }

            override fun onFailure(code: Int, message: String?) {
                Logger.warn(TAG, "fetchByProvider onFailure, code: $code, message: $message")
                toastMessageLiveData.postValue(ResourceUtils.getString(StringRes.networkUnavailable))
            }
        })
    }

    /** Keeps the list the provider gave, for the next fetch to show at once. */
    @WorkerThread
    private fun writeEffectTextListToCache(list: List<SSZMediaEffectTextModel>) {
        try {
            val file = effectTextCacheFile()
            file.parentFile?.mkdirs()
            file.writeText(JsonUtils.toJson(list))
        } catch (e: Exception) {
            Logger.error(TAG, "writeEffectTextListToCache ERROR", e)
        }
    }

    private fun effectTextCacheFile(): File =
        File(MediaCacheManager.getInstance().cache.getFilePath(1002, EFFECT_TEXT_CACHE_FILE_NAME))

    /**
     * 读取本地缓存的特效文字列表，读取失败返回 null
     */
    private fun readEffectTextListFromCache(): List<SSZMediaEffectTextModel>? {
        // Returns null both when the file is absent and when parsing throws. Callers check with
        // isNullOrEmpty, so null and an empty list are handled the same way.
        val file = effectTextCacheFile()
        if (file.exists() && file.isFile) {
            try {
                // The TypeToken keeps the generic element type that JSON deserialization needs for
                // a List of models.
                val type: Type = object : TypeToken<List<SSZMediaEffectTextModel>>() {}.type
                // use closes the reader even when fromJson throws.
                return file.inputStream().reader().use { reader ->
                    JsonUtils.fromJson<List<SSZMediaEffectTextModel>>(reader, type)
                }
            } catch (e: Exception) {
                Logger.error(TAG, "getEffectTextListFromCache ERROR", e)
            }
        }
        return null
    }

    /**
     * Replaces the whole list with the None and Original entries. clear and addAll run on the
     * caller's thread; only the LiveData update is moved to the main thread.
     */
    fun initDefaultEntities() {
        val entities = ArrayList<EffectTextEntity>()
        entities.add(createNoneEntity())
        entities.add(createOriginalEntity())
        effectTextList.clear()
        effectTextList.addAll(entities)
        runOnMainThread {
            effectTextListLiveData.value = effectTextList
        }
    }

    /**
     * Marked as downloaded up front because it has no remote resource.
     */
    private fun createNoneEntity(): EffectTextEntity {
        return EffectTextEntity(
            SSZMediaEffectTextModel(
                EFFECT_TEXT_ID_NONE,
                ResourceUtils.getString(StringRes.noneEffectTextName)
            )
        ).apply {
            downloadSuccess()
        }
    }

    /**
     * If the list holds no None entry, for example before initDefaultEntities, a new entity is
     * built, so the result may not be the instance stored in the list.
     */
    fun getNoneEntity(): EffectTextEntity {
        return effectTextList.find { it.id == EFFECT_TEXT_ID_NONE }
            ?: createNoneEntity()
    }

    /**
     * Gets an inline config of default background configs and a default text config, so it can
     * render without any downloaded files.
     */
    private fun createOriginalEntity(): EffectTextEntity {
        return EffectTextEntity(
            SSZMediaEffectTextModel(
                EFFECT_TEXT_ID_ORIGINAL,
                ResourceUtils.getString(StringRes.originalEffectTextName)
            )
        ).apply {
            downloadSuccess()
            config = EffectTextInnerConfig(
                bgConfigs = EffectTextViewUtils.getDefaultBgConfigs(true),
                textConfig = EffectTextInnerTextConfig()
            )
        }
    }

    /**
     * Synchronized so that concurrent background downloads create only one client, which is then
     * reused for every download.
     */
    @Synchronized
    private fun getDownloadClient(): DownloadManager {
        val client = downloadClient
        return if (client == null) {
            Logger.info(TAG, "initDownloadClient")
            val c = DownloadManager(MediaSDKSupportLibrary.get().applicationContext)
            downloadClient = c
            c
        } else {
            client
        }
    }

    /**
     * On the main thread the action runs inline, so the LiveData update is synchronous; on other
     * threads it is posted to the UI thread and runs later.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            action()
        } else {
            ThreadManager.getInstance().postOnUiThread {
                action()
            }
        }
    }

    /**
     * The returned Task is discarded, so an exception thrown by action is captured in that task
     * and not seen by the caller.
     */
    private fun runOnBackground(action: () -> Unit) {
        Task.callInBackground {
            action()
        }
    }

    /**
     * Drops the provider and cancels the shared client's downloads, but only if a client was ever
     * created.
     */
    override fun onCleared() {
        super.onCleared()
        provider = null
        downloadClient?.pauseAll()
    }

    private fun describeEntity(entity: EffectTextEntity): String {
        return "[id: ${entity.id}, name: ${entity.name}]"
    }

    /**
     * Every state change publishes the same mutable entity object again, so observers should read
     * its current state.
     */
    private fun postEntity(entity: EffectTextEntity?) {
        runOnMainThread {
            entityLiveData.value = entity
        }
    }

    /**
     * Goes straight to a download and skips the cache check that downloadResource performs.
     */
    fun downloadResourceManually(entity: EffectTextEntity) {
        Logger.info(TAG, "downloadResourceManually, entity: ${describeEntity(entity)}")
        runOnBackground {
            downloadRemoteResource(entity)
        }
    }

    /**
     * 使用当前资源，检测本地缓存是否存在
     */
    fun ensureResourceReady(entity: EffectTextEntity) {
        // An entry that is not downloaded starts a download and reports false at once; its later
        // progress arrives through entityData. A downloaded entry is checked against the cache on
        // a background task.
        if (!entity.isDownloaded()) {
            runOnBackground {
                downloadRemoteResource(entity)
            }
            postResult(false to entity)
        } else {
            runOnBackground {
                // The cache matches the entry by file name, md5 and id under the same type code
                // that downloadRemoteResource uses.
                MediaCacheManager.getInstance().cache.checkCache(110, entity.id, entity.md5,
                    object : CacheCallback {
                        override fun onComplete(localPath: String?) {
                            Logger.debug(
                                TAG,
                                "useResource onCheckedSuccess, entity: ${describeEntity(entity)}, path: $localPath"
                            )
                            // An empty or null path counts as missing, so it leads to a new
                            // download.
                            if (localPath.isNullOrEmpty()) {
                                downloadRemoteResource(entity)
                                postResult(false to entity)
                            } else {
                                // The config is parsed from the unpacked resource directory and
                                // then has to pass checkConfigCompleteness.
                                val config = EffectTextConfigParser.parseConfig(
                                    MediaSDKSupportLibrary.get().applicationContext,
                                    localPath
                                )
                                val complete = checkConfigCompleteness(entity, config)
                                // This is the only path that reports true. filePath, config and
                                // the downloaded state are set before posting, so observers see an
                                // entry that is ready.
                                if (complete) { // 可用
                                    entity.filePath = localPath
                                    entity.config = config
                                    entity.downloadSuccess()
                                    postEntity(entity)
                                    postResult(true to entity)
                                } else {
                                    downloadRemoteResource(entity)
                                    postResult(false to entity)
                                }
                            }
                        }

                        override fun onMissed() {
                            Logger.debug(
                                TAG,
                                "useResource onCheckedFailed, entity: ${describeEntity(entity)}"
                            )
                            downloadRemoteResource(entity)
                            postResult(false to entity)
                        }
                    })
            }
        }
    }

    private fun postResult(result: Pair<Boolean, EffectTextEntity>?) {
        runOnMainThread {
            resultLiveData.value = result
        }
    }

    /**
     * 下载远端资源
     */
    @WorkerThread
    private fun downloadRemoteResource(entity: EffectTextEntity) {
        val client = getDownloadClient()
        // The resource is unpacked into the cache folder of its id (type 110), which is where
        // onCompleted takes the path from and where checkCache looks later.
        val path = MediaCacheManager.getInstance().cache.getCachePath(110, entity.id)
        val request =
            DownloadRequest.DownloadRequestBuilder().url(entity.getZipUrl()).fileName(entity.fileName)
                .totalSize(0L).cacheType(110).taskTag(entity.id)
                .md5(entity.md5).targetDir(path).autoUnzip(true).build()
        val listener = object : DownloadListener {
            // Only the path and state are stored here; the config is parsed later, when
            // ensureResourceReady checks the entry.
            override fun onCompleted(url: String?, filesize: Long) {
                val filePath = path
                Logger.info(
                    TAG,
                    "startDownloadRemoteResource onCompleted, entity: ${describeEntity(entity)}, path: $filePath, total: $filesize"
                )
                entity.filePath = filePath
                entity.downloadSuccess()
                postEntity(entity)
            }

            override fun onCancel(url: String?, currentPos: Long, totalSize: Long, e: Exception?) {
                Logger.warn(
                    TAG,
                    "startDownloadRemoteResource onCancel, entity: ${describeEntity(entity)}, url: $url"
                )
                // Cancel and error both reset the entry, so it can be downloaded again through
                // downloadResourceManually or ensureResourceReady.
                entity.resetDownload()
                postEntity(entity)
            }

            override fun onProgress(url: String?, currentPos: Long, totalSize: Long) {
                // no-op
            }

            override fun onError(url: String?, currentPos: Long, totalSize: Long, e: Exception?) {
                Logger.error(
                    TAG,
                    "startDownloadRemoteResource onError, entity: ${describeEntity(entity)}, url: $url",
                    e
                )
                entity.resetDownload()
                postEntity(entity)
            }

            override fun onPause(url: String?, currentPos: Long, totalSize: Long) {
                // no-op
            }

            override fun onStart(url: String?) {
                Logger.info(
                    TAG,
                    "startDownloadRemoteResource onStart, entity: ${describeEntity(entity)}, url: $url"
                )
                // Moves the entry into its downloading state and publishes it so the UI can show
                // progress.
                entity.downloading()
                postEntity(entity)
            }
        }
        // A failure to build or enqueue the call is handled like a download error: the entry is
        // reset and published.
        try {
            val taskId = client.createTask(request)
            client.startTask(taskId, listener)
        } catch (e: Exception) {
            Logger.error(
                TAG,
                "startDownloadRemoteResource enqueueCall error, entity: ${describeEntity(entity)}, url: ${entity.getZipUrl()}",
                e
            )
            entity.resetDownload()
            postEntity(entity)
        }
    }

    /** 如果存在本地资源文件查询，检查文件是否存在 */
    private fun checkConfigCompleteness(
        entity: EffectTextEntity,
        config: EffectTextInnerConfig?
    ): Boolean {
        // Returns false only for a null config or a background file path that is not a regular
        // file. An empty or null bgConfigs and entries with a null bgFilePath count as complete.
        // Example: with paths a and b where only a exists, a passes and b returns false.
        if (config == null) {
            Logger.warn(
                TAG,
                "checkConfigCompleteness, entity: ${describeEntity(entity)}, config is null, maybe file is not exist"
            )
            return false
        } else if (!config.bgConfigs.isNullOrEmpty()) {
            val paths = ArrayList<String>()
            config.bgConfigs?.forEach {
                it.bgFilePath?.let { path -> paths.add(path) }
            }
            paths.forEach {
                val file = File(it)
                if (!FileUtils.isFile(file)) {
                    Logger.warn(
                        TAG,
                        "checkConfigCompleteness, entity: ${describeEntity(entity)}, error file: $it, file exist: ${
                            FileUtils.exists(
                                file
                            )
                        }, is file: ${FileUtils.isFile(file)}"
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * 逐个下载指定远端特效文字资源
     */
    @WorkerThread
    private fun downloadResources(entities: List<EffectTextEntity>) {
        // Each call only queues a cache check, so an entry whose check fails starts its own
        // download without waiting for the others.
        for (entity in entities) {
            downloadResource(entity)
        }
    }

    /**
     * 下载指定远端特效文字资源
     */
    @WorkerThread
    private fun downloadResource(entity: EffectTextEntity) {
        // Unlike ensureResourceReady, a successful check here takes the path without checking the
        // config; a null localPath is stored as it is.
        Logger.debug(TAG, "downloadResource start, entity: ${describeEntity(entity)}")
        MediaCacheManager.getInstance().cache.checkCache(110, entity.id, entity.md5,
            object : CacheCallback {
                override fun onComplete(localPath: String?) {
                    Logger.debug(
                        TAG,
                        "downloadResource onCheckedSuccess, entity: ${describeEntity(entity)}, path: $localPath"
                    )
                    entity.filePath = localPath
                    entity.downloadSuccess()
                    postEntity(entity)
                }

                override fun onMissed() {
                    Logger.debug(
                        TAG,
                        "downloadResource onCheckedFailed, entity: ${describeEntity(entity)}"
                    )
                    downloadRemoteResource(entity)
                }
            })
    }

    /**
     * ViewModelProvider calls create only when the owner's store has no instance yet. It always
     * builds an EffectTextDataViewModel, so the cast holds only when that class is requested, as
     * getInstance does.
     */
    object ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EffectTextDataViewModel() as T
        }
    }
}
