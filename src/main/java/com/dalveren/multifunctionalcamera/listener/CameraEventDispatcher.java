/*
 * Fans events from one CameraView listener out to a list of CameraEventListener objects, calling
 * each in list order. A camera error whose reason is a failed picture or a failed video is not
 * forwarded, so the list sees only other errors.
 */
package com.dalveren.multifunctionalcamera.listener;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraOptions;

import java.util.List;

public class CameraEventDispatcher extends com.otaliastudios.cameraview.CameraListener {

   @NonNull
   public List<CameraEventListener> listeners;

   public CameraEventDispatcher(@NonNull List<CameraEventListener> listeners) {
      // The list is kept by reference and read again on every event, so later changes to it change
      // who gets notified.
      this.listeners = listeners;
   }

   @Override
   public void onCameraClosed() {
      for (CameraEventListener l : listeners) {
         l.onCameraClosed();
      }
   }

   @Override
   public void onCameraError(@NonNull CameraException e) {
      // Picture and video failures are left to the use cases' own listeners
      if (e.getReason() != CameraException.REASON_PICTURE_FAILED
         && e.getReason() != CameraException.REASON_VIDEO_FAILED) {
         for (CameraEventListener l : listeners) {
            l.onCameraError(e);
         }
      }
   }

   @Override
   public void onCameraOpened(@NonNull CameraOptions options) {
      for (CameraEventListener l : listeners) {
         // The CameraOptions passed in by the library are dropped, and listeners are called with
         // no arguments.
         l.onCameraOpened();
      }
   }

   @Override
   public void onOrientationChanged(int angle) {
      for (CameraEventListener l : listeners) {
         l.onOrientationChanged(angle);
      }
   }
}
