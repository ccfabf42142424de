package com.dalveren.scanner;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Callbacks of ZBarScannerView.
 */
public final class ScannerCallbacks {

    private ScannerCallbacks() {
    }

    /** Called on the main thread with the codes of one frame: QR codes and other (bar) codes. */
    public interface DecodeListener {
        void onDecodeSucceeded(@NonNull List<String> qrResults, @NonNull List<String> barResults);
    }
}
