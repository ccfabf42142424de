/*
 * Previews one file named by the FILE_URL extra. initViews binds the FilePreviewView, gets the
 * FilePreviewViewModel and observes its downloadState before calling loadUri, so states posted by
 * the download reach the view. Paths without a scheme and file: URIs are previewed directly. http
 * and https URLs are downloaded into the app's file_picker folder and shown when Success arrives.
 * A Failure state or an unknown scheme shows a network error toast and closes the screen.
 */
package com.dalveren.sz.library.livechat.view.filepreview

import android.net.Uri
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalveren.filepreview.FilePreviewFactory
import com.dalveren.sz.library.livechat.LiveChatDrawableRes
import com.dalveren.sz.library.livechat.LiveChatIds
import com.dalveren.sz.library.livechat.LiveChatLayouts
import com.dalveren.sz.library.livechat.LiveChatManager
import com.dalveren.sz.library.livechat.LiveChatStrings
import com.dalveren.sz.library.livechat.utils.ToastManager
import com.dalveren.sz.library.livechat.view.base.BaseActivity
import com.dalveren.sz.library.livechat.view.filepreview.FilePreviewViewModel.FileState
import java.io.File
import java.io.IOException

internal class FilePreviewActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LiveChatLayouts.activity_file_preview
    }

    private val tag = "FilePreviewActivity"

    private val fileController: FilePreviewFactory =
        FilePreviewFactory(LiveChatManager.appPackageName + ".fileprovider")

    override fun initViews() {
        val fileUrl = intent.getStringExtra("FILE_URL")
        val fileName = intent.getStringExtra("FILE_NAME")
        // Without a URL there is nothing to show, so the screen closes before any view or view
        // model setup.
        if (fileUrl == null) {
            Log.i(tag, "url == null")
            finish()
            return
        }
        filePreviewView = findViewById(LiveChatIds.file_preview_view)

        val viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(FilePreviewViewModel::class.java)
        viewModel.init<FilePreviewViewModel>()
        this.viewModel = viewModel

        // Success and Progress are applied only when their URL matches this screen's URL, but any
        // Failure closes the screen.
        viewModel.downloadState.observe(this, object : Observer<FileState> {
            override fun onChanged(t: FileState) {
                when (t) {
                    is FileState.Failure -> {
                        showNetworkError()
                    }
                    is FileState.Success -> {
                        if (t.fileUrl == fileUrl) {
                            filePreviewView?.showPreview(fileController, t.filePath)
                        }
                    }
                    is FileState.Progress -> {
                        if (t.fileUrl == fileUrl) {
                            filePreviewView?.setProgress(t.progress)
                        }
                    }
                }
            }
        })
        loadUri(fileUrl)
    }

    /**
     * Creates the folder when it is missing. Only when mkdirs creates it now is an empty .nomedia
     * file added, and an IOException while adding it is ignored.
     */
    private fun ensureFolder(strFolder: String) {
        val folder = File(strFolder)
        if (folder.isDirectory && folder.exists()) {
            return
        }
        if (folder.mkdirs()) {
            try {
                val noMedia = File("${folder.path}${File.separator}.nomedia")
                if (!noMedia.exists()) {
                    noMedia.createNewFile()
                }
            } catch (ex: IOException) {
                // No-op
            }
        }
    }

    private fun getDownloadDir(): String {
        // The folder is file_picker inside the app's private files directory, created on first
        // use.
        val file = File(application.filesDir.path, "file_picker")
        ensureFolder(file.path)
        return file.path
    }

    private var filePreviewView: FilePreviewView? = null

    private fun loadUri(uriString: String) {
        Log.i(tag, "setUri： $uriString")
        val uri = Uri.parse(uriString)
        when {
            // && binds tighter than ||, so this reads as (no scheme and hierarchical) or scheme
            // "file". For example, "/sdcard/a.pdf" matches and the whole string goes to
            // showPreview.
            uri.scheme.isNullOrEmpty() && uri.isHierarchical || uri.scheme == "file" -> {
                val filePreviewFile = File(uri.path!!)
                filePreviewView?.showPreview(fileController, uriString)
            }
            uri.scheme == "http" || uri.scheme == "https" -> {
                // The preview is not shown here; the Success observer shows it from the saved
                // path.
                viewModel.downloadFile(uriString, getDownloadDir())
            }
            else -> {
                showNetworkError()
            }
        }
    }

    /**
     * The toast is followed by finish, so every error path closes the screen.
     */
    private fun showNetworkError() {
        val errorMsg = resources.getString(LiveChatStrings.network_error)
        ToastManager.makeToast(this, errorMsg, LiveChatDrawableRes.ic_error)
        finish()
    }

    private lateinit var viewModel: FilePreviewViewModel
}
