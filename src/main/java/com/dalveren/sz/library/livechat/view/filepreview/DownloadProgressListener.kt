/*
 * Callback for ProgressResponseBody that posts each percentage as a Progress state tagged with the
 * interceptor's URL.
 */
package com.dalveren.sz.library.livechat.view.filepreview

internal class DownloadProgressListener(private val interceptor: DownloadInterceptor) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        interceptor.viewModel.downloadState.postValue(FilePreviewViewModel.FileState.Progress(interceptor.fileUrl, progress))
    }
}
