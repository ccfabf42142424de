/*
 * Shows a text file as a scrolling list of lines. The view inflates its layout, shows a progress
 * bar and reads the whole file on a new thread. The lines come back through the main looper and
 * are used only while the lifecycle has not been destroyed; if the view is not yet attached to a
 * window, it waits for the attach event. Applying the lines hides the progress bar and sets a
 * TextFileAdapter over them.
 */
package com.dalveren.filepreview.text

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalveren.filepreview.databinding.TextPreviewBinding
import java.io.File

@SuppressLint("ViewConstructor")
class TextPreviewView(context: Context, lifecycle: Lifecycle, file: File) : FrameLayout(context) {

    /**
     * Set false on ON_DESTROY and checked on the main thread before the loaded lines are used.
     */
    private var active = true;

    init {
        val binding = TextPreviewBinding.inflate(LayoutInflater.from(context), this)
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                active = false
            }
        })
        binding.textList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.textList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.progressBar.visibility = VISIBLE
        Thread(LoadLinesTask(file, binding)).start()
    }

    private inner class LoadLinesTask(private val file: File, private val binding: TextPreviewBinding) : Runnable {

        override fun run() {
            try {
                // Reads the whole file into memory on the background thread, split into lines.
                val lines = file.readLines()
                // Hands the result to the main thread, where the active flag and the view's attach
                // state are checked.
                Handler(Looper.getMainLooper()).post {
                    if (active) {
                        if (ViewCompat.isAttachedToWindow(this@TextPreviewView)) {
                            post(ApplyLinesTask(lines))
                        } else {
                            addOnAttachStateChangeListener(ViewAttachListener(this@TextPreviewView, lines))
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        private inner class ViewAttachListener(private val target: View, private val lines: List<String>) : OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View?) {
                // Removes itself so the lines are applied on the first attach only.
                target.removeOnAttachStateChangeListener(this)
                post {
                    binding.progressBar.visibility = GONE
                    binding.textList.adapter = TextFileAdapter(lines)
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {
            }
        }

        private inner class ApplyLinesTask(private val lines: List<String>) : Runnable {

            override fun run() {
                binding.progressBar.visibility = GONE
                binding.textList.adapter = TextFileAdapter(lines)
            }
        }
    }
}
