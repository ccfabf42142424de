/*
 * Builds Retrofit services that use a Gson converter and RxJava2 call adapters. Each service is
 * cached in a thread-safe map keyed by its interface's class name.
 */
package com.dalveren.sz.livechat.addon.http

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {

	// Created services, keyed by the service interface's class name
	private val serviceCache = ConcurrentHashMap<String, Any>()
	/**
	 * Shared builder set to 30-second connect, read and write timeouts. Each build() on it makes a
	 * new client with those settings.
	 */
	val httpClientBuilder = OkHttpClient.Builder()
		.connectTimeout(30, TimeUnit.SECONDS)
		.readTimeout(30, TimeUnit.SECONDS)
		.writeTimeout(30, TimeUnit.SECONDS)

	fun <S> createService(client: OkHttpClient, baseUrl: String, serviceClass: Class<S>): S {

		val retrofit = Retrofit.Builder()
			.baseUrl(baseUrl)
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.client(client)
			.build()

		return getOrCreateService(retrofit, serviceClass)
	}

	fun <S> getOrCreateService(retrofit: Retrofit, serviceClass: Class<S>): S {

		// The key is only the class name, so a later call with a different baseUrl or client gets
		// back the service created first.
		return if (serviceCache.containsKey(serviceClass.name)) {
			serviceCache[serviceClass.name] as S
		} else {
			retrofit.create(serviceClass).also {
				serviceCache[serviceClass.name] = it as Any
			}
		}
	}

}
