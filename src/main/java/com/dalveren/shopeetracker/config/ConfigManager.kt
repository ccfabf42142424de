package com.dalveren.shopeetracker.config

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.config.model.Config
import com.dalveren.shopeetracker.data.CacheManager
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The remote tracker configuration: the last fetched JSON (kept in the tracker's preferences)
 * until refresh() fetches the tracker's config URL again.
 */
object ConfigManager {
    private const val SP_KEY = "tracker_remote_config"

    @Volatile
    private var config: Config? = null

    @JvmStatic
    fun getConfigInstance(): Config {
        config?.let { return it }
        val cached = try {
            CacheManager.querySPString(SP_KEY)?.let { GsonUtils.gson.fromJson(it, Config::class.java) }
        } catch (e: Exception) {
            null
        }
        return (cached ?: Config()).also { config = it }
    }

    /** Fetches the config URL (blocking; call on a background thread). */
    fun refresh() {
        val url = ShopeeTracker.getInstance().configUrl
        if (url.isNullOrEmpty()) return
        try {
            OkHttpClient().newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val body = response.body()?.string()
                if (!response.isSuccessful || body.isNullOrEmpty()) return
                val parsed = GsonUtils.gson.fromJson(body, Config::class.java) ?: return
                config = parsed
                CacheManager.setSPString(SP_KEY, body)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
