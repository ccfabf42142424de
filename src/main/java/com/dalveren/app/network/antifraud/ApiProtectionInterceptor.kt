package com.dalveren.app.network.antifraud

import android.os.Build

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.services.ILogin
import com.dalveren.app.services.react.IReact
import com.dalveren.app.util.FabricClient
import com.dalveren.log.LogUtil
import com.dalveren.shpssdk.SHPSSDK

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

/**
 * Adds defense headers to requests marked with X-TSS: true when the feature setting is on.
 */
class ApiProtectionInterceptor : Interceptor {
    private val TAG = "ApiProtectionInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtil.info(TAG, "intercept")
        var request = chain.request()
        val needsProtection = needsProtection(request)
        LogUtil.info(TAG, "intercept:needsProtection=$needsProtection")
        if (!needsProtection) {
            return chain.proceed(request)
        }
        // Any failure is logged and reported, and the unmodified request is sent, because request
        // is reassigned only after a full build.
        try {
            val builder = request.newBuilder()
            // header() replaces any User-Agent already set instead of adding a second one.
            builder.header("User-Agent", buildUserAgent(request))

            val login =
                ARouter.getInstance().navigation(ILogin::class.java)
            val oft = login.getSpcOft()
            // Without an oft value, SPC-B-OFT is left as the caller set it, or absent.
            if (oft != null) {
                builder.header("SPC-B-OFT", oft)
            }

            // The marker header is not forwarded. Clearing X-SAP-Type keeps addHeader below from
            // adding a second copy if the envelope contains that name.
            builder.removeHeader("X-TSS")
            builder.removeHeader("X-SAP-Type")

            val rawBody = readRequestBody(request)

            val tssEnvelope = SHPSSDK.getInstance().requestDefense(
                request.url().toString(),
                rawBody
            )

            for (entry in tssEnvelope.entries) {
                builder.addHeader(entry.key, entry.value)
            }
            request = builder.build()
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
            FabricClient.getInstance().reportException(e)
        }

        return chain.proceed(request)
    }

    /**
     * Returns null for a missing body and for a length of 0 or -1 (unknown), so such bodies are
     * never buffered.
     */
    fun readRequestBody(request: Request): ByteArray? {
        var rawBody: ByteArray? = null
        val requestBody = request.body()
        if (requestBody != null && requestBody.contentLength() > 0) {
            Buffer().use { buffer ->
                requestBody.writeTo(buffer)
                rawBody = buffer.readByteArray()
            }
        }
        return rawBody
    }

    /**
     * needsProtection
     * tss protection filter for
     * request with `X-TSS: true` header
     * None Multipart request
     */
    fun needsProtection(request: Request): Boolean {
        if (!ShopeeApplication.get().component.settingConfigStore().isTssEnable) {
            return false
        }

        // Multipart bodies are never protected, so they are never read into memory here.
        val isMultipart = request.body()?.contentType()?.subtype() ==
            MultipartBody.FORM.subtype()
        if (isMultipart) {
            return false
        }

        // Kotlin's toBoolean ignores case, so "TRUE" qualifies; a missing header or any other
        // value means no protection.
        return request.headers().get("X-TSS")?.toBoolean() ?: false
    }

    /**
     * Appends each parameter after a space. Example: "UA" becomes "UA appver=31500 secid=4002
     * (Linux; ...) food_rn_ver=N spp_rn_ver=M"; with no User-Agent header the result starts with a
     * space.
     */
    fun buildUserAgent(request: Request): String {
        val userAgent = StringBuilder(request.header("User-Agent") ?: "")
            .apply {
                val params = listOf(
                    "appver=31500",
                    "secid=4002",
                    "(Linux; Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} Build/${Build.ID})",
                    "food_rn_ver=${getRnVersion("merchant-food")}",
                    "spp_rn_ver=${getShopeePayRnVersion()}"
                )
                for (param in params) {
                    append(" $param")
                }
            }
            .toString()

        return userAgent
    }

    fun getShopeePayRnVersion(): Int {
        return getRnVersion("shopeepay-merchant")
    }

    /**
     * A module with no known bundle version reports 0.
     */
    fun getRnVersion(moduleName: String): Int {
        val versions =
            ARouter.getInstance().navigation(IReact::class.java).bundleVersions
        return versions[moduleName] ?: 0
    }
}
