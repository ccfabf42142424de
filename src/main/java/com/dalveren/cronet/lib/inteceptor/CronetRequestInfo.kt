package com.dalveren.cronet.lib.inteceptor

import com.dalveren.cronet.lib.metrics.NetWorkMetrics

import org.chromium.net.UrlRequest

/**
 * 记录与请求有关的实例，主要是cronet请求实例
 * */
data class CronetRequestInfo constructor(
    val urlRequest: UrlRequest,
    val metrics: NetWorkMetrics
)
