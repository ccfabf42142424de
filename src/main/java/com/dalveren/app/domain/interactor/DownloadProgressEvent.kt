/*
 * Pairs a download URL with a percent value from FileDownloadInteractor.
 */
package com.dalveren.app.domain.interactor

class DownloadProgressEvent(val url: String, val progress: Int)
