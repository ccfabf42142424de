/*
 * Shows a centred vertical card for content with no dedicated preview: a name, an optional size
 * and one action button. The isFile flag picks the mode: a local path is read as a File and shared
 * through the callback, otherwise the string is shown as given and parsed into a Uri to open with
 * a chooser.
 */
package com.dalveren.filepreview.unsupported

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalveren.filepreview.FilePreviewFactory
import com.dalveren.filepreview.R
import com.dalveren.filepreview.databinding.UnsupportedPreviewBinding
import java.io.File

@SuppressLint("ViewConstructor")
internal class UnsupportedPreviewView(
    context: Context,
    private val callback: FilePreviewFactory,
    private val filePath: String,
    isFile: Boolean
) : LinearLayout(context) {
    private val binding = UnsupportedPreviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        val paddingSize = context.resources.getDimensionPixelSize(R.dimen.file_preview_ext_padding)
        // No top padding; the same size pads left, right and bottom.
        setPadding(paddingSize, 0, paddingSize, paddingSize)

        if (isFile) {
            val file = File(filePath)
            binding.fileName.text = file.name
            // File.length() is 0 for a missing file, so such a path shows a zero size rather than
            // failing.
            binding.fileSize.text = Formatter.formatFileSize(context, file.length())

            binding.actionButton.setOnClickListener {
                callback.shareFile(context, file)
            }
        } else {
            binding.fileName.text = filePath
            binding.fileSize.visibility = GONE

            binding.actionButton.setOnClickListener {
                val uri = Uri.parse(filePath)
                callback.openWithChooser(context, uri)
            }
        }
    }
}
