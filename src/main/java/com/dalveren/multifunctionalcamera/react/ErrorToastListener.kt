/*
 * Shows a long toast whose text is ThemeIds.THEME each time the camera reports an error;
 * MultiFunCameraViewManager attaches one to every view it creates.
 */
package com.dalveren.multifunctionalcamera.react

import android.widget.Toast
import com.facebook.react.uimanager.ThemedReactContext
import com.otaliastudios.cameraview.CameraException
import com.dalveren.multifunctionalcamera.ThemeIds
import com.dalveren.multifunctionalcamera.listener.CameraEventListener

class ErrorToastListener(private val context: ThemedReactContext) : CameraEventListener() {

    override fun onCameraError(exception: CameraException) {
        Toast.makeText(context, ThemeIds.THEME, Toast.LENGTH_LONG).show()
    }
}
