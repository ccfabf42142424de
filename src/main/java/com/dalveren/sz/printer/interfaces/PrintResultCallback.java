package com.dalveren.sz.printer.interfaces;

/**
 * Result of one print job; code 0 printed, other codes failures.
 */
public interface PrintResultCallback {
    void onPrintResult(int resultCode, String message);
}
