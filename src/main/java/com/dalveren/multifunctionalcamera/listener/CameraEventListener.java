/*
 * Base for camera event receivers whose callbacks are all empty defaults, so a subclass overrides
 * only the events it needs.
 */
package com.dalveren.multifunctionalcamera.listener;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraException;

public abstract class CameraEventListener {

   public void onCameraClosed() {
   }

   public void onCameraError(@NonNull CameraException exception) {
   }

   public void onCameraOpened() {
   }

   public void onOrientationChanged(int orientation) {
   }
}
