/*
 * Persists a CcmsApmConfig.CommonConfig into the key-value store behind CacheHelper and rebuilds
 * it later. Each scalar field gets one key, and each list is stored as a count plus one key per
 * element. save and load must use the same prefix and key scheme, because load reads back exactly
 * the keys save writes. SSL pin items are handed to SslPinItemCache under a nested per-index
 * prefix.
 */
package com.dalveren.luban.ccms.caches.CommonConfig

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.CommonConfig.SslPinItem.SslPinItemCache

object CommonConfigCache {
    /**
     * Key suffixes shared by save and load: every stored key is the caller's prefix plus one of
     * these, so renaming a value orphans data already stored under the old key.
     */
    val useOutHttpClientTpl = "CommonConfig_useOutHttpClientTpl"

    val forceHttp11 = "CommonConfig_forceHttp11"

    val bgFgReportRate = "CommonConfig_bgFgReportRate"

    val foldingStateChangedSampleRate = "CommonConfig_foldingStateChangedSampleRate"

    val tabViewBlackList = "CommonConfig_tabViewBlackList"
    val classBlackList = "CommonConfig_classBlackList"
    val pageBlackList = "CommonConfig_pageBlackList"
    val visitedPageList = "CommonConfig_visitedPageList"
    val newClassList = "CommonConfig_newClassList"
    val newClassSampleRate = "CommonConfig_newClassSampleRate"

    val useSslPin = "CommonConfig_useSslPin"
    val sslPinList = "CommonConfig_sslPinList"


    /**
     * Writes every field under prefix-based keys. For a list it first stores the size under prefix
     * + key, then each element under prefix, underscore, key, underscore, index. With prefix "a"
     * and two tab-view entries that gives a_CommonConfig_tabViewBlackList = 2, then
     * a_CommonConfig_tabViewBlackList_0 and a_CommonConfig_tabViewBlackList_1.
     */
    fun save(commonConfig: CcmsApmConfig.CommonConfig, prefix: String = "") {
        CacheHelper.encode(prefix + useOutHttpClientTpl, commonConfig.useOutHttpClientTpl)
        CacheHelper.encode(prefix + forceHttp11, commonConfig.forceHttp11)
        CacheHelper.encode(prefix + bgFgReportRate, commonConfig.bgFgReportRate)
        CacheHelper.encode(prefix + foldingStateChangedSampleRate, commonConfig.foldingStateChangedSampleRate)
        // A null list is stored as size 0 and writes no element keys, so load cannot tell it apart
        // from an empty list.
        CacheHelper.encode(prefix + tabViewBlackList, commonConfig.tabViewBlackList?.size ?: 0)
        commonConfig.tabViewBlackList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${tabViewBlackList}_${index}", s)
        }
        CacheHelper.encode(prefix  + classBlackList, commonConfig.classBlackList?.size ?: 0)
        commonConfig.classBlackList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${classBlackList}_${index}", s)
        }
        CacheHelper.encode(prefix + pageBlackList, commonConfig.pageBlackList?.size ?: 0)
        commonConfig.pageBlackList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${pageBlackList}_${index}", s)
        }
        CacheHelper.encode(prefix + visitedPageList, commonConfig.visitedPageList?.size ?: 0)
        commonConfig.visitedPageList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${visitedPageList}_${index}", s)
        }
        CacheHelper.encode(prefix + newClassList, commonConfig.newClassList?.size ?: 0)
        commonConfig.newClassList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${newClassList}_${index}", s)
        }
        CacheHelper.encode(prefix + newClassSampleRate, commonConfig.newClassSampleRate)

        CacheHelper.encode(prefix + useSslPin, commonConfig.useSslPin)
        CacheHelper.encode(prefix + sslPinList, commonConfig.sslPinList?.size ?: 0)
        // Each pin item is saved by SslPinItemCache under its own nested prefix, such as
        // prefix_CommonConfig_sslPinList_0, and its fields take whatever keys that cache derives
        // from it.
        commonConfig.sslPinList?.forEachIndexed { index, s ->
            SslPinItemCache.save(s, "${prefix}_${sslPinList}_${index}")
        }
    }

    /**
     * Starts from a freshly constructed CommonConfig and passes its field values as decode
     * defaults, so a key that was never saved keeps the constructor value. The elvis fallbacks
     * cover a null result from CacheHelper.
     */
    fun load(prefix: String = ""): CcmsApmConfig.CommonConfig {
        val commonConfig = CcmsApmConfig.CommonConfig()
        commonConfig.useOutHttpClientTpl = CacheHelper.decodeBoolean(prefix + useOutHttpClientTpl, commonConfig.useOutHttpClientTpl) ?: false
        commonConfig.forceHttp11 = CacheHelper.decodeBoolean(prefix + forceHttp11, commonConfig.forceHttp11) ?: false
        commonConfig.bgFgReportRate = CacheHelper.decodeInt(prefix + bgFgReportRate, commonConfig.bgFgReportRate) ?: 0
        commonConfig.foldingStateChangedSampleRate = CacheHelper.decodeInt(prefix + foldingStateChangedSampleRate, commonConfig.foldingStateChangedSampleRate) ?: 0
        // Lists always come back non-null. A missing count reads as 0 and yields an empty list,
        // even when save was given null.
        commonConfig.tabViewBlackList = ArrayList<String>().apply {
            // Only the first count indices are read, so elements left over from an earlier, longer
            // save are ignored. A missing element key becomes an empty string.
            for (i in 0 until (CacheHelper.decodeInt(prefix + tabViewBlackList, 0) ?: 0)) {
                add(CacheHelper.decodeString("${prefix}_${tabViewBlackList}_${i}", "") ?: "")
            }
        }
        commonConfig.classBlackList = ArrayList<String>().apply {
            for (i in 0 until (CacheHelper.decodeInt(prefix + classBlackList, 0) ?: 0)) {
                add(CacheHelper.decodeString("${prefix}_${classBlackList}_${i}", "") ?: "")
            }
        }
        commonConfig.pageBlackList = ArrayList<String>().apply {
            for (i in 0 until (CacheHelper.decodeInt(prefix + pageBlackList, 0) ?: 0)) {
                add(CacheHelper.decodeString("${prefix}_${pageBlackList}_${i}", "") ?: "")
            }
        }
        commonConfig.visitedPageList = ArrayList<String>().apply {
            for (i in 0 until (CacheHelper.decodeInt(prefix + visitedPageList, 0) ?: 0)) {
                add(CacheHelper.decodeString("${prefix}_${visitedPageList}_${i}", "") ?: "")
            }
        }
        commonConfig.newClassList = ArrayList<String>().apply {
            for (i in 0 until (CacheHelper.decodeInt(prefix + newClassList, 0) ?: 0)) {
                add(CacheHelper.decodeString("${prefix}_${newClassList}_${i}", "") ?: "")
            }
        }
        commonConfig.newClassSampleRate = CacheHelper.decodeInt(prefix + newClassSampleRate, commonConfig.newClassSampleRate) ?: 0

        commonConfig.useSslPin = CacheHelper.decodeBoolean(prefix + useSslPin, commonConfig.useSslPin) ?: false
        commonConfig.sslPinList = ArrayList<CcmsApmConfig.CommonConfig.SslPinItem>().apply {
            for (i in 0 until (CacheHelper.decodeInt(prefix + sslPinList, 0) ?: 0)) {
                // Reads each item through the same nested prefix that save composed, so both
                // methods must build it identically or stored pins will not be found.
                add(SslPinItemCache.load("${prefix}_${sslPinList}_${i}"))
            }
        }
        return commonConfig
    }
}
