/*
 * Chooses a preview view for a path string and offers helpers that hand a file to another app.
 * createPreview parses the path as a Uri and checks the extension only for file-scheme or
 * scheme-less hierarchical paths; anything else gets the unsupported view with false. shareFile
 * turns a File into a content Uri through FileProvider with the given authority, then passes it to
 * openWithChooser.
 */
package com.dalveren.filepreview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import com.dalveren.filepreview.pdf.PdfPreviewView
import com.dalveren.filepreview.text.TextPreviewView
import com.dalveren.filepreview.unsupported.UnsupportedPreviewView
import java.io.File

class FilePreviewFactory(
    val authority: String
) {

    fun createPreview(
        context: Context,
        lifecycle: Lifecycle,
        filePath: String
    ): View {
        val uri = Uri.parse(filePath)
        val isFileUri = (uri.scheme.isNullOrEmpty() && uri.isHierarchical) || uri.scheme == "file"
        if (isFileUri) {
            val file = File(uri.path!!)
            // The match is case-sensitive, so "REPORT.PDF" falls to the else branch.
            when (file.extension) {
                "txt", "csv", "tsv" -> {
                    return TextPreviewView(context, lifecycle, file)
                }
                "pdf" -> {
                    // PdfPreviewView requires API 21, so older devices get the unsupported view
                    // for PDFs.
                    return if (Build.VERSION.SDK_INT < 21) {
                        UnsupportedPreviewView(context, this, file.path, true)
                    } else {
                        PdfPreviewView(context, lifecycle, file)
                    }
                }
                else -> {
                    return UnsupportedPreviewView(context, this, file.path, true)
                }
            }
        }
        return UnsupportedPreviewView(context, this, filePath, false)
    }

    fun openWithChooser(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // Any exception from starting the chooser is caught and shown as a short toast.
            context.startActivity(Intent.createChooser(intent, ""))
        } catch (e: Exception) {
            Toast.makeText(context, PreviewStrings.noAppToOpen, Toast.LENGTH_SHORT).show()
        }
    }

    fun shareFile(context: Context, file: File) {
        val uri: Uri = FileProvider.getUriForFile(context, authority, file)
        openWithChooser(context, uri)
    }
}
