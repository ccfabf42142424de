/*
 * Takes one picture per resume call on a bound CameraView and saves it, with a thumbnail,
 * reporting through the function's PhotoListener. The taking flag blocks a second capture until
 * the photo is saved or fails, or the camera reopens or is rebound. A five-second timer raises a
 * picture-failure error if no picture arrives. The capture listener, registered on bind, cancels
 * that timer when a picture arrives and hands decoding, rotation, scaling and JPEG writing to a
 * worker thread.
 */
package com.dalveren.multifunctionalcamera.usecase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.internal.WorkerHandler;
import com.dalveren.multifunctionalcamera.FunctionalCameraView;
import com.dalveren.multifunctionalcamera.function.TakePhotoFunction;
import com.dalveren.multifunctionalcamera.state.PhotoLifecycle;
import com.dalveren.multifunctionalcamera.utils.BitmapUtils;
import com.dalveren.multifunctionalcamera.utils.StreamUtils;
import com.dalveren.multifunctionalcamera.utils.TempFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class TakePhotoUseCase extends UseCase<TakePhotoFunction> implements PhotoLifecycle {
   @NonNull
   public com.otaliastudios.cameraview.CameraListener listener = new PhotoCaptureListener();
   @NonNull
   public AtomicBoolean taking = new AtomicBoolean(false);

   /**
    * Reports a failed picture if the capture hasn't finished within five seconds.
    */
   @NonNull
   public CountDownTimer timeoutTimer = new CountDownTimer(5_000, 5_000) {
      @Override
      public void onTick(long millisUntilFinished) {
      }

      @Override
      public void onFinish() {
         // Sends the timeout through the same listener path as a real failure, so it is reported
         // only while taking is still set.
         listener.onCameraError(new CameraException(CameraException.REASON_PICTURE_FAILED));
      }
   };

   public TakePhotoUseCase(@NonNull TakePhotoFunction function) {
      super(function);
   }

   @Override
   public void onBind(@NonNull CameraView cameraView) {
      super.onBind(cameraView);
      cameraView.addCameraListener(listener);
      // Clears any flag left over from a previous binding.
      setTaking(false, "onBind");
   }

   @Override
   public void onUnbind() {
      if (cameraView != null) {
         cameraView.removeCameraListener(listener);
      }
      setTaking(false, "onUnBind");
      // Cancelled so a pending timeout from this binding cannot fire after unbind.
      timeoutTimer.cancel();
      super.onUnbind();
   }

   @Override
   public void resume() {
      // Needs an opened camera and no capture in progress; a call made during a capture is
      // ignored, not queued.
      if (cameraView != null && cameraView.isOpened() && !isTaking()) {
         setTaking(true, "takeAction");
         // If the timer were started after takePicture, a picture delivered before the start would
         // cancel nothing, and the timeout would still fire.
         timeoutTimer.start();
         cameraView.takePicture();
      }
   }

   public boolean isTaking() {
      return taking.get();
   }

   public final void setTaking(boolean taking, String funcName) {
      // Logs each change with the caller's label, which makes it possible to trace who reset the
      // flag.
      Log.d("multifunctionalcamera", "takingAction = " + taking + ", from " + funcName);
      this.taking.set(taking);
   }

   public class PhotoCaptureListener extends com.otaliastudios.cameraview.CameraListener {

      @Nullable
      public TakePhotoFunction.PhotoListener photoCallback;
      public TakePhotoFunction.PhotoListener photoListener = new TakePhotoFunction.PhotoListener() {

         @Override
         public void onPhotoTaken(@NonNull File file, @Nullable File thumbFile) {
            // Cleared before the callback runs, so the next resume can capture even while the
            // callback is still running.
            setTaking(false, "onPhotoTaken");
            if (photoCallback != null) {
               photoCallback.onPhotoTaken(file, thumbFile);
            }
         }

         @Override
         public void onPhotoError(@NonNull CameraException e) {
            setTaking(false, "onPhotoError");
            if (photoCallback != null) {
               photoCallback.onPhotoError(e);
            }
         }
      };

      public PhotoCaptureListener() {
         this.photoCallback = function.getListener();
      }

      @Override
      public void onCameraClosed() {
         // A pending timeout is dropped when the camera closes; the taking flag is left as it is
         // until the camera opens again.
         timeoutTimer.cancel();
      }

      @Override
      public void onCameraError(@NonNull CameraException exception) {
         exception.printStackTrace();
         // Errors are ignored unless a capture is in progress, so a timeout that fires after the
         // flag was cleared has no effect.
         if (cameraView != null && taking.get()) {
            if (exception.getReason() == CameraException.REASON_PICTURE_FAILED) {
               timeoutTimer.cancel();
               photoListener.onPhotoError(exception);
               FunctionalCameraView.LOGGER.e(exception);
            }
         }
      }

      @Override
      public void onCameraOpened(@NonNull com.otaliastudios.cameraview.CameraOptions options) {
         // A fresh camera open clears any capture that never finished.
         setTaking(false, "onCameraOpen");
      }

      @Override
      public void onPictureTaken(@NonNull com.otaliastudios.cameraview.PictureResult result) {
         // A picture that arrives when no capture is pending is ignored and not saved.
         if (cameraView != null && taking.get()) {
            timeoutTimer.cancel();
            savePhoto(cameraView.getContext().getApplicationContext(), result);
         }
      }

      /**
       * Both files are created on the calling thread. Decoding and writing happen inside the
       * Runnable passed to WorkerHandler.execute.
       */
      public final void savePhoto(Context context, final com.otaliastudios.cameraview.PictureResult result) {
         // The thumbnail path is derived from the photo path, so both files are created before the
         // worker runs.
         final File photoFile = TempFileUtils.createTempFile(context, function.file);
         final File thumbFile = TempFileUtils.getThumbnailFile(photoFile);

         WorkerHandler.execute(new Runnable() {
            @Override
            public void run() {
               FunctionalCameraView.LOGGER.i("Saving photo to file...");
               int rotation = computeRotation(function.orientation, result);
               // A zero or negative limit means no limit: width 0 becomes Integer.MAX_VALUE, and
               // quality 0 becomes 100.
               int width = function.width > 0 ? function.width : Integer.MAX_VALUE;
               int height = function.height > 0 ? function.height : Integer.MAX_VALUE;
               int quality = function.quality > 0 ? function.quality : 100;
               // The thumbnail falls back to the photo's limits
               File _thumbFile = writeToFile(
                  function.thumbnailWidth > 0 ? function.thumbnailWidth : width,
                  function.thumbnailHeight > 0 ? function.thumbnailHeight : height,
                  function.thumbnailQuality > 0 ? function.thumbnailQuality : quality,
                  result, thumbFile, rotation
               );
               File _photoFile = writeToFile(
                  width,
                  height,
                  quality,
                  result, photoFile, rotation
               );
               // Only the main photo decides success; if the thumbnail fails, it is passed as null
               // and the photo is still reported.
               if (_photoFile != null) {
                  // Passes photoFile rather than _photoFile; the two are the same object whenever
                  // this branch runs.
                  photoListener.onPhotoTaken(photoFile, _thumbFile);
               } else {
                  photoListener.onPhotoError(new CameraException(CameraException.REASON_PICTURE_FAILED));
               }
            }
         });
      }

      // Picks the rotation for the saved image from the picture's rotation and size
      // and the preferred orientation; -1 when none applies
      public final int computeRotation(TakePhotoFunction.PreferOrientation orientation, com.otaliastudios.cameraview.PictureResult result) {
         // Example: rotation 0 with a 480x640 size and a LANDSCAPE preference gives 270, and
         // 640x480 with PORTRAIT gives 90. Rotation 90 or 270 with LANDSCAPE gives 0, and 180 with
         // PORTRAIT gives 90. A square picture at rotation 0, or any other rotation value, gives
         // -1.
         com.otaliastudios.cameraview.size.Size size = result.getSize();
         switch (result.getRotation()) {
            case 0:
               if (size.getWidth() < size.getHeight()) {
                  return orientation == TakePhotoFunction.PreferOrientation.LANDSCAPE ? 270 : -1;
               }
               if (size.getWidth() > size.getHeight() && orientation == TakePhotoFunction.PreferOrientation.PORTRAIT) {
                  return 90;
               }
               return -1;
            case 90:
            case 270:
               return orientation == TakePhotoFunction.PreferOrientation.LANDSCAPE ? 0 : -1;
            case 180:
               return orientation == TakePhotoFunction.PreferOrientation.PORTRAIT ? 90 : -1;
            default:
               return -1;
         }
      }

      @Nullable
      public final File writeToFile(int maxWidth, int maxHeight, int quality, com.otaliastudios.cameraview.PictureResult result, File file, int rotation) {
         FileOutputStream stream = null;
         try {
            FunctionalCameraView.LOGGER.i("writeToFile(): ", maxWidth, maxHeight, quality, rotation);
            // Decoding applies the limits and the rotation; a null bitmap means nothing is written
            // and null is returned.
            Bitmap decoded = BitmapUtils.decodeSampledBitmap(
               result.getData(),
               maxWidth,
               maxHeight,
               new BitmapFactory.Options(),
               rotation);
            if (decoded != null) {
               Bitmap scaled = BitmapUtils.scaleToFit(decoded, maxWidth, maxHeight);
               // The decoded bitmap is recycled only when scaleToFit returned a different bitmap,
               // so the one about to be compressed is never recycled.
               if (scaled != decoded) {
                  decoded.recycle();
               }
               stream = new FileOutputStream(file);
               scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
               scaled.recycle();
               return file;
            }
            return null;
         } catch (Exception e) {
            FunctionalCameraView.LOGGER.e("Error in TakePhotoUseCase.writeToFile(): ", e);
         } finally {
            // Runs on every path, including when the stream was never opened and is still null.
            StreamUtils.closeQuietly(stream);
         }
         // Reached only after an exception was logged.
         return null;
      }
   }
}
