package com.dalveren.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.yanzhenjie.zbar.Config;
import com.yanzhenjie.zbar.Image;
import com.yanzhenjie.zbar.ImageScanner;
import com.yanzhenjie.zbar.Symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * Barcode scanner view: the camera preview (the cameraview library stands for the camera device)
 * under any child views of the layout, such as a ViewfinderView. Each preview frame's luminance is
 * scanned by ZBar and the codes found are sent to the DecodeListener on the main thread.
 * Code type: 1 bar codes, 2 QR codes, 3 both.
 */
public class ZBarScannerView extends FrameLayout {

    private final CameraView cameraView;
    private final ImageScanner scanner = new ImageScanner();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int codeType = 3;
    @Nullable
    private ScannerCallbacks.DecodeListener listener;

    private final FrameProcessor frameProcessor = new FrameProcessor() {
        @Override
        public void process(@NonNull Frame frame) {
            if (listener == null || frame.getDataClass() != byte[].class) {
                return;
            }
            byte[] data = frame.getData();
            Image image = new Image(frame.getSize().getWidth(), frame.getSize().getHeight(), "Y800");
            image.setData(data);
            final List<String> qr = new ArrayList<>();
            final List<String> bar = new ArrayList<>();
            synchronized (scanner) {
                if (scanner.scanImage(image) == 0) {
                    return;
                }
                for (Symbol symbol : scanner.getResults()) {
                    if (symbol.getData() == null) {
                        continue;
                    }
                    if (symbol.getType() == Symbol.QRCODE) {
                        qr.add(symbol.getData());
                    } else {
                        bar.add(symbol.getData());
                    }
                }
            }
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onDecodeSucceeded(qr, bar);
                }
            });
        }
    };

    public ZBarScannerView(@NonNull Context context) {
        this(context, null);
    }

    public ZBarScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cameraView = new CameraView(context);
        addView(cameraView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cameraView.addFrameProcessor(frameProcessor);
        applyCodeType();
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
        applyCodeType();
    }

    public int getCodeType() {
        return codeType;
    }

    private void applyCodeType() {
        synchronized (scanner) {
            scanner.setConfig(Symbol.NONE, Config.ENABLE, codeType == 2 ? 0 : 1);
            scanner.setConfig(Symbol.QRCODE, Config.ENABLE, codeType == 1 ? 0 : 1);
        }
    }

    public void setListener(@Nullable ScannerCallbacks.DecodeListener listener) {
        this.listener = listener;
    }

    public void startCamera() {
        cameraView.open();
    }

    public void stopCamera() {
        cameraView.close();
    }

    /** 0 off, 1 on (when taking pictures), 2 torch. */
    public void setFlash(int flash) {
        cameraView.setFlash(flash == 2 ? Flash.TORCH : flash == 1 ? Flash.ON : Flash.OFF);
    }

    public CameraView getCameraView() {
        return cameraView;
    }
}
