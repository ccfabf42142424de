/*
 * Builds a HeaderApi client from the shared Retrofit instance on every invoke.
 */
package com.dalveren.library.dsmodeldownloader

import com.dalveren.library.dsmodeldownloader.api.HeaderApi

internal open class LogApiProvider : () -> HeaderApi {
    override fun invoke(): HeaderApi {
        return DSModelDownloader.retrofitInstance.create(HeaderApi::class.java)
    }
}
