/*
 * Plain CameraView subclass that gives the React view manager its own view type.
 */
package com.dalveren.app.react.view.camera

import android.content.Context
import com.otaliastudios.cameraview.CameraView

class RNCameraView(context: Context) : CameraView(context) {
}
