/*
 * Base of the use cases: holds the function settings and the CameraView the use case is attached
 * to. attach sets the view before onBind, and detach calls onUnbind before clearing it, so both
 * hooks see cameraView set.
 */
package com.dalveren.multifunctionalcamera.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraView;
import com.dalveren.multifunctionalcamera.function.CameraFunction;

public abstract class UseCase<Func extends CameraFunction> {
   @NonNull
   public Func function;

   @Nullable
   public CameraView cameraView;

   public UseCase(@NonNull Func function) {
      this.function = function;
   }

   public final void attach(@NonNull CameraView cameraView) {
      this.cameraView = cameraView;
      onBind(cameraView);
   }

   public void onBind(@NonNull CameraView cameraView) {
   }

   public final void detach() {
      onUnbind();
      cameraView = null;
   }

   public void onUnbind() {
   }

   public void resume() {
   }

   public void pause() {
   }
}
