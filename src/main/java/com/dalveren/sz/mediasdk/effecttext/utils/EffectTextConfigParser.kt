package com.dalveren.sz.mediasdk.effecttext.utils

import android.content.Context
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerConfig
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import java.io.File

/**
 * Reads an unpacked effect-text resource: its JSON description (config.json, else the first .json
 * file in the folder) as an EffectTextInnerConfig, with each background file's path made absolute
 * inside the folder. Null when the folder has no readable description.
 */
object EffectTextConfigParser {
    private const val TAG = "EffectTextConfigParser"
    private const val CONFIG_FILE = "config.json"

    @JvmStatic
    fun parseConfig(context: Context, dirPath: String): EffectTextInnerConfig? {
        val dir = File(dirPath)
        val file = File(dir, CONFIG_FILE).takeIf { it.isFile }
            ?: dir.listFiles { f -> f.isFile && f.name.endsWith(".json") }?.firstOrNull()
            ?: return null
        val config = try {
            file.reader().use { JsonUtils.fromJson<EffectTextInnerConfig>(it, EffectTextInnerConfig::class.java) }
        } catch (e: Exception) {
            Logger.error(TAG, "parseConfig error, dir: $dirPath", e)
            null
        } ?: return null
        config.bgConfigs = config.bgConfigs?.map { bg ->
            val path = bg.bgFilePath
            if (path.isNullOrEmpty() || File(path).isAbsolute) bg else bg.copy(bgFilePath = File(dir, path).path)
        }
        return config
    }
}
