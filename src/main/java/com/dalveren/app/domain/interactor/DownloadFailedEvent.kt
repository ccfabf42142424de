/*
 * Holds the URL of a failed download, null when doWork ran without one.
 */
package com.dalveren.app.domain.interactor

class DownloadFailedEvent(val url: String?)
