/*
 * Copies plain text to the Android system clipboard. Where the platform version allows, it marks
 * the clip sensitive through its description extras. It returns false only when a
 * SecurityException is thrown.
 */
package com.dalveren.addon.clipboard.impl

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import com.dalveren.addon.clipboard.ClipboardProvider

/**
 * A default implementation using Android's built-in system clipboard service
 */
open class SystemClipboardProvider(ctx: Context) : ClipboardProvider {

    /**
     * Holding the application context keeps this long-lived provider from retaining an Activity.
     */
    private val context: Context = ctx.applicationContext

    override fun copyToClipboard(text: String, sensitive: Boolean): Boolean {
        return try {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The text serves as both the clip label and its content.
            val clip = ClipData.newPlainText(text, text)
            // From Android 13 the framework constant supplies the key. From Android 7 through 12
            // the same key is written as a literal. Below 7 no extras are set, because
            // ClipDescription extras are unavailable there.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                clip.description.extras = PersistableBundle().apply {
                    putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, sensitive)
                }
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                @Suppress("DEPRECATION")
                clip.description.extras = PersistableBundle().apply {
                    putBoolean("android.content.extra.IS_SENSITIVE", sensitive)
                }
            }
            manager.setPrimaryClip(clip)
            true
        } catch (e: SecurityException) {
            false
        }
    }
}
