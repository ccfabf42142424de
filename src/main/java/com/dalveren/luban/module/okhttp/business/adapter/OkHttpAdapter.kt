/*
 * How the interceptor reads OkHttp's requests and responses (OkHttp 3 accessors), and the DNS
 * resolution mode the app marks on a request with the NetInfo.HTTP_DNS_MODE header.
 */
package com.dalveren.luban.module.okhttp.business.adapter

import com.dalveren.luban.api.network.okhttp.data.NetInfo
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

class OkHttpAdapter {

    fun responseBody(response: Response): ResponseBody? = response.body()

    fun primaryType(type: MediaType?): String? = type?.type()

    fun subType(type: MediaType?): String? = type?.subtype()

    fun requestHeaders(request: Request): Headers = request.headers()

    fun requestBody(request: Request): RequestBody? = request.body()

    fun responseHeaders(response: Response): Headers? = response.headers()

    fun resolutionMode(request: Request): String? = request.header(NetInfo.HTTP_DNS_MODE)
}
