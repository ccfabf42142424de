/*
 * Holds configuration models for APM features, read from JSON through Gson, where each
 * SerializedName annotation binds a snake_case or camelCase key to a mutable property. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor. Gson
 * can then build the object and keep those defaults for keys missing from the payload. For
 * example, an absent launching_duration leaves 30 * 1000L, which is 30000.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own and only groups the nested CommonConfig and LaunchMonitor models under
 * one outer name.
 */
class CcmsApmConfig {

    /**
     *  通用配置
     */
    data class CommonConfig(
        //是否使用自己封装的网络框架
        @SerializedName("use_out_httpclient_tpl")
        var useOutHttpClientTpl: Boolean = false,
        //是否设置okhttp协议为http1.1
        @SerializedName("force_http1_1")
        var forceHttp11: Boolean = false,
        @SerializedName("bgFgReportRate")
        var bgFgReportRate: Int = 100,
        @SerializedName("folding_state_changed_sample_rate")
        var foldingStateChangedSampleRate: Int = 0,
        //TabView黑名单列表
        @SerializedName("tab_view_black_list")
        var tabViewBlackList: List<String> = mutableListOf(),
        //class黑名单列表
        @SerializedName("class_black_list")
        var classBlackList: List<String> = mutableListOf(),
        //页面黑名单列表
        @SerializedName("page_black_list")
        var pageBlackList: List<String> = mutableListOf(),
        //访问过页面集合
        @SerializedName("visited_page_list")
        var visitedPageList: List<String> = mutableListOf(),
        //APM接管的class
        @SerializedName("new_class_list")
        var newClassList: List<String> = listOf(),
        //新接管的class列表放量
        @SerializedName("new_class_sample_rate")
        var newClassSampleRate: Int = 0,
        //是否启用sslpin
        @SerializedName("use_ssl_pin")
        var useSslPin: Boolean = true,
        //ssl列表
        @SerializedName("ssl_pin_list")
        var sslPinList: List<SslPinItem> = listOf()
    ) {

        /**
         * Pairs one host_name with one ssl_pin string, each defaulting to an empty string;
         * CommonConfig collects these in sslPinList, which starts empty while useSslPin starts
         * true.
         */
        data class SslPinItem(
            @SerializedName("host_name")
            var hostName: String = "",
            @SerializedName("ssl_pin")
            var sslPin: String = ""
        )
    }

    /**
     * 启动监控
     */
    data class LaunchMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,
        //采样白名单
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),
        //启动过程持续时间
        @SerializedName("launching_duration")
        var launchingDuration: Long = 30 * 1000L
    ) : BaseSampleCcmsConfig()

}
