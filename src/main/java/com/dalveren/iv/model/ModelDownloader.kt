package com.dalveren.iv.model

import android.content.Context
import com.google.gson.Gson
import com.dalveren.iv.utils.EnvUtils
import com.dalveren.iv.utils.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fetches the IV SDK's algorithm files once per process, started by ModelDownloadProvider: asks
 * the algorithm service of the region which config and model archives match, downloads each one
 * whose digest differs from the last stored download, checks it (saveZipFile) and unpacks it into
 * the config or model folder (unzipModel). Config files (".json") go first, because the model
 * digests that unzipModel checks come from the model lists inside them.
 */
object ModelDownloader {
    private const val TAG = "ModelDownloader"
    private val started = AtomicBoolean(false)
    private val client: OkHttpClient by lazy { OkHttpClient() }

    fun init(context: Context) {
        if (!started.compareAndSet(false, true)) return
        val appContext = context.applicationContext
        Thread({ downloadAll(appContext) }, "iv-model-download").start()
    }

    private fun downloadAll(context: Context) {
        try {
            EnvUtils.init(context)
            val request = Request.Builder().url(ModelUtils.getAlgoUrl(EnvUtils.getRegion())).build()
            val result = client.newCall(request).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) null
                else Gson().fromJson(body.string(), ConfigResult::class.java)
            }
            val entries = result?.data?.configList
                ?.filter { !it.name.isNullOrEmpty() && !it.url.isNullOrEmpty() && !it.messageDigest5.isNullOrEmpty() }
            if (entries.isNullOrEmpty()) {
                Logger.info(TAG, "no algorithm files: code=${result?.code} msg=${result?.msg}")
                return
            }
            val (configs, models) = entries.partition { it.name.endsWith(".json") }
            configs.forEach { fetch(context, it, false, ConcurrentHashMap()) }
            val modelDigests = readModelDigests(context)
            models.forEach { fetch(context, it, true, modelDigests) }
        } catch (e: Exception) {
            Logger.error(TAG, "model download failed", e)
        }
    }

    /**
     * Model file name -> md5, from every model list of the stored config files.
     */
    private fun readModelDigests(context: Context): ConcurrentHashMap<String, String> {
        val digests = ConcurrentHashMap<String, String>()
        val configDir = ModelUtils.getSdkDir(context, false)
        configDir.listFiles()?.filter { it.isFile && it.name.endsWith(".json") }?.forEach { file ->
            val config = try {
                Gson().fromJson(ModelUtils.readJsonFromDir(configDir, file.name), ModelConfig::class.java)
            } catch (e: Exception) {
                null
            }
            config?.response?.featureAndModel?.forEach { feature ->
                feature?.model?.forEach { model ->
                    if (model != null && !model.name.isNullOrEmpty() && !model.messageDigest5.isNullOrEmpty()) {
                        digests[model.name] = model.messageDigest5
                    }
                }
            }
        }
        return digests
    }

    private fun fetch(
        context: Context,
        entry: ConfigResult.Response.ConfigList,
        isModel: Boolean,
        modelDigests: ConcurrentHashMap<String, String>
    ) {
        val name = entry.name
        val target = File(ModelUtils.getSdkDir(context, isModel), name)
        if (target.exists() && ModelUtils.getPreferenceString(context, name) == entry.messageDigest5) return
        val zipName = "$name.zip"
        try {
            val saved = client.newCall(Request.Builder().url(entry.url).build()).execute().use { response ->
                val body = response.body()
                response.isSuccessful && body != null &&
                    ModelUtils.saveZipFile(context, body, zipName, entry.messageDigest5)
            }
            if (!saved) {
                Logger.info(TAG, "download failed: $name")
                return
            }
            ModelUtils.unzipModel(context, zipName, name, isModel, modelDigests)
            if (target.exists()) {
                ModelUtils.putPreference(context, name, entry.messageDigest5)
            } else {
                ModelUtils.removePreference(context, name)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "download of $name failed", e)
        }
    }
}
