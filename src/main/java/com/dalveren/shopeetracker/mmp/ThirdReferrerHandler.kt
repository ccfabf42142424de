package com.dalveren.shopeetracker.mmp

import android.content.pm.PackageManager
import android.net.Uri
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import com.google.gson.annotations.SerializedName

/**
 * Install referrers kept by other apps: the Meta install referrer (Facebook or Instagram app
 * provider, keyed by the app's Facebook application id from the manifest) and the vivo app store
 * referrer.
 */
internal object ThirdReferrerHandler {
    private val META_PROVIDERS = listOf(
        "com.facebook.katana.provider.InstallReferrerProvider",
        "com.instagram.contentprovider.InstallReferrerProvider"
    )
    private const val VIVO_PROVIDER = "content://com.vivo.appstore.provider.referrer"

    class MetaReferrer(
        @SerializedName("install_referrer") val installReferrer: String,
        @SerializedName("is_ct") val isCt: Int,
        @SerializedName("actual_timestamp") val actualTimestamp: Long
    )

    /** The newest Meta referrer found, or null when no provider has one. */
    fun queryMetaReferrer(): MetaReferrer? {
        val context = ShopeeTracker.getInstance().context
        val appId = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("com.facebook.sdk.ApplicationId")?.toString()
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        if (appId.isNullOrEmpty()) return null
        var result: MetaReferrer? = null
        for (authority in META_PROVIDERS) {
            try {
                if (context.packageManager.resolveContentProvider(authority, 0) == null) continue
                val uri = Uri.parse("content://$authority/$appId")
                val projection = arrayOf("install_referrer", "is_ct", "actual_timestamp")
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (!cursor.moveToFirst()) return@use
                    val referrer = cursor.getString(cursor.getColumnIndexOrThrow("install_referrer"))
                        ?: return@use
                    val item = MetaReferrer(
                        referrer,
                        cursor.getInt(cursor.getColumnIndexOrThrow("is_ct")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("actual_timestamp"))
                    )
                    if (result == null || item.actualTimestamp > result!!.actualTimestamp) {
                        result = item
                    }
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        return result
    }

    /** meta_install_referrer as JSON, or empty when there is none. */
    fun queryMetaReferrerData(): Map<String, Any> {
        val referrer = queryMetaReferrer() ?: return emptyMap()
        return mapOf("meta_install_referrer" to GsonUtils.toJson(referrer, false))
    }

    /** The vivo store referrer fields, or empty when the store has none. */
    fun queryVivoReferrerData(): Map<String, Any> {
        return try {
            val bundle = ShopeeTracker.getInstance().context.contentResolver
                .call(Uri.parse(VIVO_PROVIDER), "read_referrer", null, null) ?: return emptyMap()
            val referrer = bundle.getString("install_referrer")
            if (referrer.isNullOrEmpty()) return emptyMap()
            mapOf(
                "vivo_install_referrer" to referrer,
                "vivo_referrer_click_timestamp_seconds" to bundle.getLong("referrer_click_timestamp_seconds"),
                "vivo_download_begin_timestamp_seconds" to bundle.getLong("download_begin_timestamp_seconds"),
                "vivo_install_version" to (bundle.getString("install_version") ?: "")
            )
        } catch (e: Exception) {
            Logger.error(e)
            emptyMap()
        }
    }
}
