package com.google.zxing;

/**
 * Receives the codes read by a BBQRScannerControl: the decoded result and its text.
 */
public interface BBIScannerListener {
    void onScanSuccess(Result result, String myResult);
}
