/*
 * Drives a file preview from a URI string. Local paths are previewed at once, http and https URLs
 * go to the download interactor, and download events then update the attached view with progress,
 * a preview or an error. uriString filters those events so that only this preview's download is
 * handled. file and uri record what openFile hands to other apps.
 */
package com.dalveren.app.ui.filepreview

import android.net.Uri
import com.ixtefen.android.appkit.eventbus.EventHandler
import com.ixtefen.andriod.appkit.eventbus.EventBusRegistry
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.domain.interactor.DownloadFailedEvent
import com.dalveren.app.domain.interactor.DownloadProgressEvent
import com.dalveren.app.domain.interactor.DownloadSuccessData
import com.dalveren.app.domain.interactor.FileDownloadInteractor
import com.dalveren.app.ui.base.BasePresenter
import com.dalveren.filepreview.FilePreviewFactory
import java.io.File

class FilePreviewPresenter(private val interactor: FileDownloadInteractor) : BasePresenter<FilePreviewView>() {
    private val eventBus: EventHandler = EventBusRegistry.get(this)
    private val controller: FilePreviewFactory = FilePreviewFactory("${ShopeeApplication.get().packageName}.fileprovider")

    var uriString: String? = null
    var uri: Uri? = null
    var file: File? = null

    override fun onInit() {
        eventBus.register()
    }

    fun onDownloadStatus(status: DownloadFailedEvent) {
        // A null url never matches, so a failure event with no url does not close the screen, even
        // while uriString is still null.
        if(status.url == uriString && status.url != null) {
            view.showErrorAndClose()
        }
    }

    fun onDownloadProgress(progress: DownloadProgressEvent) {
        if(progress.url == uriString) {
            view.setProgress(progress.progress)
        }
    }

    fun onDownloadSuccess(status: DownloadSuccessData) {
        if(status.url == uriString) {
            file = File(status.filePath)
            view.showPreview(controller, status.filePath)
        }
    }

    fun openFile() {
        val f = file
        val u = uri
        when {
            // A downloaded or local file is shared first. A remote uri with no finished download
            // falls back to a chooser. With neither, nothing happens.
            f != null -> controller.shareFile(view.context, f)
            u != null -> controller.openWithChooser(view.context, u)
        }
    }

    fun loadUri(uriString: String) {
        this.uriString = uriString
        uri = Uri.parse(uriString)
        when {
            // Local paths are previewed directly, remote ones are downloaded first
            ((uri?.scheme.isNullOrEmpty() && uri?.isHierarchical ?: false) || uri?.scheme == "file") -> {
                file = File(uri?.path!!)
                view.showPreview(controller, uriString)
            }
            uri?.scheme == "http" || uri?.scheme == "https" -> {
                interactor.setUrl(uriString)
            }
            else -> {
                view.showErrorAndClose()
            }
        }
    }

    override fun onDestroy() {
        // The download is cancelled before the presenter unregisters from the event bus.
        interactor.cancelDownload()
        eventBus.unregister()
    }

}
