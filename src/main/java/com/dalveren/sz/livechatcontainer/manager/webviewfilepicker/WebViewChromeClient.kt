/*
 * Extends WebChromeClient to answer a page's media capture requests using the app's own runtime
 * permissions. It grants only the requested resources whose Android permission is already held,
 * and denies the request when none qualify. Console messages go on to the default handling.
 */
package com.dalveren.sz.livechatcontainer.manager.webviewfilepicker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

open class WebViewChromeClient(val context: Context) : WebChromeClient() {
    /**
     * Only checks the current grant state for the stored context; it never prompts the user.
     */
    private fun hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.apply {
            when (messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR -> {
                    // Source location of the failing script; it is not reported anywhere
                    val location = "${sourceId()}:${lineNumber()}"
                }
                else -> {
                }
            }
        }

        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Each resource maps to one Android permission: audio capture needs RECORD_AUDIO and video
     * capture needs CAMERA. For example, a page asking for both while only CAMERA is held is
     * granted the video resource alone.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequest(request: PermissionRequest?) {
        // Media capture is granted only when the app holds the matching permission
        if (request != null) {
            val resources = ArrayList<String>()

            request.resources.forEach { res ->
                when (res) {
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                        if (hasPermission(
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            resources.add(res)
                        }
                    }
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                        if (hasPermission(
                                Manifest.permission.CAMERA
                            )
                        ) {
                            resources.add(res)
                        }
                    }
                    else -> {
                        // MIDI_SYSEX and PROTECTED_MEDIA_ID are not granted.
                    }
                }
            }

            // An empty list means no requested resource qualified, so the request is denied rather
            // than granted with an empty array.
            if (resources.isEmpty()) {
                request.deny()
            } else {
                request.grant(resources.toTypedArray())
            }
        } else {
            // A null request is passed to the base class unchanged.
            super.onPermissionRequest(request)
        }
    }
}
