package com.google.zxing;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.scanner.ScannerCallbacks;
import com.dalveren.scanner.ZBarScannerView;

import java.util.List;

/**
 * The scanner screen's code reader: the project's ZBarScannerView (camera preview and decoding,
 * code type 1 bar codes, 2 QR codes, 3 both) that hands each code read to a BBIScannerListener.
 * A QR code of the frame comes before its bar codes.
 */
public class BBQRScannerControl extends ZBarScannerView implements ScannerCallbacks.DecodeListener {

    @Nullable
    private BBIScannerListener scannerListener;

    public BBQRScannerControl(@NonNull Context context) {
        super(context);
    }

    public BBQRScannerControl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen orientation to scan in, an ActivityInfo.SCREEN_ORIENTATION_* value. */
    public void setOrientation(int orientation) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation);
        }
    }

    public void setScannerListener(@Nullable BBIScannerListener listener) {
        scannerListener = listener;
        setListener(listener == null ? null : this);
    }

    /** Starts the camera with the given flash mode (0 off, 1 on, 2 torch). */
    public void onShow(int flash) {
        setFlash(flash);
        startCamera();
    }

    public void onHide() {
        stopCamera();
    }

    public void onDestroy() {
        setScannerListener(null);
        getCameraView().destroy();
    }

    @Override
    public void onDecodeSucceeded(@NonNull List<String> qrResults, @NonNull List<String> barResults) {
        if (scannerListener == null) {
            return;
        }
        boolean qr = !qrResults.isEmpty();
        String text = qr ? qrResults.get(0) : barResults.isEmpty() ? null : barResults.get(0);
        if (text == null) {
            return;
        }
        Result result = new Result(text, null, null, qr ? BarcodeFormat.QR_CODE : null);
        scannerListener.onScanSuccess(result, text);
    }
}
