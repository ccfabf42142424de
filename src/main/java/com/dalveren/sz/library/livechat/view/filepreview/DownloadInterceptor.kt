/*
 * OkHttp interceptor that wraps each response body so that reading it reports percent progress for
 * fileUrl to the view model.
 */
package com.dalveren.sz.library.livechat.view.filepreview

import okhttp3.Interceptor
import okhttp3.Response

internal class DownloadInterceptor(
    val viewModel: FilePreviewViewModel,
    val fileUrl: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // A response without a body is returned unchanged and reports no progress.
        val body = originalResponse.body() ?: return originalResponse
        return originalResponse.newBuilder()
            .body(FilePreviewViewModel.ProgressResponseBody(body, DownloadProgressListener(this)))
            .build()
    }
}
