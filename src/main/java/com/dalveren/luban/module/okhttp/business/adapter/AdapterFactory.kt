/*
 * Makes the OkHttp adapter of the interceptors.
 */
package com.dalveren.luban.module.okhttp.business.adapter

object AdapterFactory {

    fun create(): OkHttpAdapter = OkHttpAdapter()
}
