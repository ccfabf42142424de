/*
 * Decodes barcodes from camera preview frames while scanning is on. A frame processor added on
 * bind checks the scanning flag and tries the Play Services barcode detector first, then ZBar on
 * the same bytes. On the first frame with any code it turns scanning off and posts the QR and
 * other results to the function's listener on the main thread. resume and pause only flip the
 * flag, so after a hit scanning stays off until resume is called again.
 */
package com.dalveren.multifunctionalcamera.usecase;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.dalveren.multifunctionalcamera.FunctionalCameraView;
import com.dalveren.multifunctionalcamera.frameprocessor.CameraFrame;
import com.dalveren.multifunctionalcamera.frameprocessor.ImageFrameProcessor;
import com.dalveren.multifunctionalcamera.function.BarcodeFunction;
import com.dalveren.multifunctionalcamera.state.CameraStateListener;
import com.yanzhenjie.zbar.Config;
import com.yanzhenjie.zbar.Image;
import com.yanzhenjie.zbar.ImageScanner;
import com.yanzhenjie.zbar.Symbol;
import com.yanzhenjie.zbar.SymbolSet;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScanUseCase extends UseCase<BarcodeFunction> implements CameraStateListener {

   @NonNull
   public FrameProcessor frameProcessor = new ScanFrameProcessor();

   @NonNull
   public ImageScanner scanner;

   /**
    * Shared between the frame thread, which reads it on every frame, and the callers of resume and
    * pause.
    */
   public AtomicBoolean scanning = new AtomicBoolean(false);

   public ScanUseCase(@NonNull BarcodeFunction function) {
      super(function);

      scanner = new ImageScanner();
      // A density of 1 on both axes makes ZBar scan every pixel row and column instead of skipping
      // lines.
      scanner.setConfig(0, Config.X_DENSITY, 1);
      scanner.setConfig(0, Config.Y_DENSITY, 1);
   }

   @Override
   public void resume() {
      // The flag changes only while bound, so before attach it stays false and frames are ignored.
      if (cameraView != null) {
         if (!scanning.get()) {
            scanning.set(true);
         }
      }
   }

   @Override
   public void pause() {
      if (cameraView != null) {
         if (scanning.get()) {
            scanning.set(false);
         }
      }
   }

   @Override
   public void onBind(@NonNull CameraView cameraView) {
      super.onBind(cameraView);
      cameraView.addFrameProcessor(frameProcessor);
   }

   @Override
   public void onUnbind() {
      if (cameraView != null) {
         cameraView.removeFrameProcessor(frameProcessor);
      }
      super.onUnbind();
   }

   public class ScanFrameProcessor extends ImageFrameProcessor {
      @Nullable
      public BarcodeFunction.DecodeListener callback;
      public Handler handler;

      public ScanFrameProcessor() {
         this.callback = function.getListener();
         handler = new Handler(Looper.getMainLooper());
      }

      @Override
      public void onFrame(@NonNull CameraFrame frame) {
         // Frames are dropped while scanning is off, including every frame after a hit until
         // resume is called.
         if (!ScanUseCase.this.scanning.get()) {
            return;
         }
         // Any exception from decoding is printed and the frame is skipped, so the next frame is
         // tried.
         try {
            processFrame(frame);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Tries the Play Services detector first, then ZBar
      public final void processFrame(@NonNull CameraFrame frame) {
         ScanResult scanResult2 = decodeFrame(frame);
         if (!scanResult2.hasCodes()) {
            scanResult2 = decodeWithYuv(frame);
         }
         if (scanResult2.hasCodes()) {
            // Cleared before posting, so frames checked after this point are skipped.
            scanning.set(false);
            postResult(scanResult2.qrCodes, scanResult2.otherCodes);
         }
      }

      public final ScanResult decodeWithYuv(@NonNull CameraFrame frame) {
         ScanResult scanResult = new ScanResult();
         // The YuvImage only wraps the NV21 bytes for ZBar. Y800 makes ZBar read 8-bit grayscale,
         // which matches the luminance plane at the start of NV21: the first width times height
         // bytes.
         YuvImage yuvImage = new YuvImage(frame.data, ImageFormat.NV21, frame.size.getWidth(), frame.size.getHeight(), null);
         Image image = new Image(yuvImage.getWidth(), yuvImage.getHeight(), "Y800");
         image.setData(yuvImage.getYuvData());
         // Zero means no symbol was found, so both lists stay null and hasCodes returns false.
         if (scanner.scanImage(image) != 0) {
            SymbolSet results = scanner.getResults();
            String resultStr;
            List<String> otherScanResults = new ArrayList<>();
            List<String> qrScanResults = new ArrayList<>();
            for (Symbol symbol : results) {
               // Symbols with null data are skipped, so a hit made only of such symbols yields
               // empty lists.
               if ((resultStr = symbol.getData()) != null) {
                  if (symbol.getType() == Symbol.QRCODE) {
                     qrScanResults.add(resultStr);
                  } else {
                     otherScanResults.add(resultStr);
                  }
               }
            }
            scanResult.otherCodes = otherScanResults;
            scanResult.qrCodes = qrScanResults;
         }
         return scanResult;
      }

      public final void postResult(List<String> qrCodes, List<String> otherCodes) {
         // The callback runs on the main looper, and cameraView is checked when it runs, so a
         // result arriving after detach is dropped.
         handler.post(new Runnable() {
            @Override
            public void run() {
               if (cameraView != null) {
                  if (callback != null) {
                     callback.onDecodeSucceeded(qrCodes, otherCodes);
                  }
               }
            }
         });
      }
   }

   /**
    * Builds a new BarcodeDetector for every frame and releases it afterwards. When the detector is
    * not operational, or anything throws (including a null cameraView), the result keeps null
    * lists, which makes processFrame fall back to ZBar.
    */
   public final ScanResult decodeFrame(CameraFrame frame) {
      ScanResult scanResult = new ScanResult();
      BarcodeDetector detector = null;
      try {
         detector = new BarcodeDetector.Builder(cameraView.getContext())
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build();

         if (!detector.isOperational()) {
            FunctionalCameraView.LOGGER.e("ScanUseCase: Detector is not operational!");
            return scanResult;
         }

         // The raw NV21 bytes are wrapped without copying and sent with the frame's size and
         // rotation.
         SparseArray<Barcode> dectedResults = detector.detect(
            new Frame.Builder().setImageData(ByteBuffer.wrap(frame.data), frame.size.getWidth(), frame.size.getHeight(), ImageFormat.NV21)
               .setRotation(frame.rotation)
               .build()
         );

         List<String> qrScanResults = new ArrayList<>();
         List<String> otherScanResults = new ArrayList<>();

         for (int i = 0; i < dectedResults.size(); i++) {
            Barcode barcode = dectedResults.valueAt(i);

            // QR codes go in one list and every other format in the other, the same split as the
            // ZBar path.
            if (barcode.format == Barcode.QR_CODE) {
               qrScanResults.add(barcode.rawValue);
            } else {
               otherScanResults.add(barcode.rawValue);
            }
         }
         scanResult.qrCodes = qrScanResults;
         scanResult.otherCodes = otherScanResults;
      } catch (Exception e) {
         FunctionalCameraView.LOGGER.e(e);
      } finally {
         if (detector != null) {
            // Released in finally, so the early return and any exception still free the detector.
            detector.release();
         }
      }
      return scanResult;
   }

   public class ScanResult {
      @Nullable
      public List<String> qrCodes;

      @Nullable
      public List<String> otherCodes;

      /**
       * True if either list is non-null and non-empty; the result of a failed decode has both
       * lists null and so has no codes.
       */
      public boolean hasCodes() {
         return (qrCodes != null && qrCodes.size() > 0)
            || (otherCodes != null && otherCodes.size() > 0);
      }
   }
}
