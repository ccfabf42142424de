/*
 * Records video on a bound CameraView and reports recording events to the function's listener.
 * resume starts a recording into a temp file when none is running, and pause stops any running
 * recording. The inner listener is registered on bind and removed on unbind, and forwards start,
 * end, saved-file and video-failure events.
 */
package com.dalveren.multifunctionalcamera.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.dalveren.multifunctionalcamera.function.RecordVideoFunction;
import com.dalveren.multifunctionalcamera.state.VideoLifecycle;
import com.dalveren.multifunctionalcamera.utils.TempFileUtils;

import java.io.File;

public class RecordVideoUseCase extends UseCase<RecordVideoFunction> implements VideoLifecycle {
   @NonNull
   public com.otaliastudios.cameraview.CameraListener listener = new VideoRecordListener();

   public RecordVideoUseCase(@NonNull RecordVideoFunction function) {
      super(function);
   }

   @Override
   public void resume() {
      super.resume();

      if (cameraView != null) {
         if (!cameraView.isTakingVideo()) {
            // The target file comes from function.file through TempFileUtils and the application
            // context. This branch is skipped while a recording is running, so repeated resume
            // calls don't start a second take.
            File videoFile = TempFileUtils.createTempFile(
               cameraView.getContext().getApplicationContext(), function.file);
            cameraView.takeVideo(videoFile);
         }
      }
   }

   @Override
   public void pause() {
      super.pause();
      if (cameraView != null && cameraView.isTakingVideo()) {
         cameraView.stopVideo();
      }
   }

   @Override
   public void onBind(@NonNull CameraView cameraView) {
      super.onBind(cameraView);

      cameraView.addCameraListener(listener);
   }

   @Override
   public void onUnbind() {
      if (cameraView != null) {
         cameraView.removeCameraListener(listener);
         // Must run before super.onUnbind clears cameraView, because pause only stops a recording
         // while cameraView is set.
         pause();
      }
      super.onUnbind();
   }

   public class VideoRecordListener extends com.otaliastudios.cameraview.CameraListener {

      @Nullable
      public RecordVideoFunction.RecordListener callback;

      public VideoRecordListener() {
         // The callback is read once, so a listener set on function after construction is never
         // used.
         this.callback = function.getListener();
      }

      @Override
      public void onCameraError(@NonNull CameraException exception) {
         if (cameraView != null) {
            if (callback != null) {
               // Only video failures reach the callback, and errors with any other reason are
               // ignored here.
               if (exception.getReason() == CameraException.REASON_VIDEO_FAILED) {
                  callback.onRecordingError(exception);
               }
            }
         }
      }

      @Override
      public void onVideoRecordingEnd() {
         // Every callback here checks cameraView, so events that arrive after detach are dropped.
         if (cameraView != null) {
            if (callback != null) {
               callback.onRecordingStopped();
            }
         }
      }

      @Override
      public void onVideoRecordingStart() {
         if (cameraView != null) {
            if (callback != null) {
               callback.onRecordingStarted();
            }
         }
      }

      @Override
      public void onVideoTaken(@NonNull VideoResult videoResult) {
         if (cameraView != null) {
            if (callback != null) {
               callback.onVideoSaved(videoResult.getFile());
            }
         }
      }
   }
}
