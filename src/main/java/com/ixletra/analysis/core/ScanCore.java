/*
 * Decodes a frame or a bitmap by trying ZXing first and falling back to zbar, and marks each hit
 * with its source in ScanResult.from (1 ZXing, 2 zbar). Camera data falls back to zbar only for
 * barcodes and only on every third attempt, counted by retryCounter. Bitmaps are converted to NV21
 * and always get both passes, using scan type 3.
 */
package com.ixletra.analysis.core;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;

import com.ixletra.analysis.core.zbar.ZbarCore;
import com.ixletra.analysis.core.zxing.ZxingDecoder;
import com.ixletra.analysis.result.ScanResult;
import com.ixletra.utils.ScanLog;
import com.ixletra.utils.YuvConverter;

public class ScanCore {

    /**
     * Shared across calls and reset only when a zbar retry is granted; every call that grants no
     * retry increments it.
     */
    public int retryCounter = 0;

    public ZxingDecoder zxingScanner;
    public ZbarCore zbarScanner;

    public ScanCore() {
        this.zxingScanner = new ZxingDecoder();
        this.zbarScanner = new ZbarCore();
    }

    public final boolean isBlacklistedModel() {
        String blacklist = "SM-N981B,";
        // True when Build.MODEL occurs in this fixed list string; such devices never get the zbar
        // retry for camera data.
        return blacklist.contains(Build.MODEL);
    }

    // 一维码每第三次才用 zbar 再扫一次
    public final boolean shouldRetryZbar(int type){
        if (isBlacklistedModel()) {
            return false;
        }
        // Example for repeated barcode misses: the counter goes 0→1 (false), then 1→2 (false),
        // then at 2 it resets to 0 and returns true, so zbar runs on every third miss. QR calls
        // also advance the counter, so a barcode call that follows two QR misses is retried at
        // once.
        if (1 == type && retryCounter >= 2){
            retryCounter = 0;
            return true;
        }
        retryCounter++;
        return false;
    }

    @Nullable
    public ScanResult scanBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            ScanLog.error("ScanCore", "scan bitmap failed - bitmap is invailed");
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        byte[] data = null;
        try {
            // Large bitmaps can make the conversion throw OutOfMemoryError; that is caught and
            // reported as no result.
            data = YuvConverter.bitmapToNv21(w, h, bitmap);
        } catch (OutOfMemoryError e) {
            ScanLog.error("ScanCore", "get YUV oom! -  w:" + w + " h:" + h);
            return null;
        }
        ScanResult result = scanWithZxing(data, w, h, 3);
        if (result != null) {
            return result;
        }
        return scanWithZbar(data, w, h, 3);
    }

    @Nullable
    public ScanResult scanData(byte[] data, int width, int height, int scanType) {
        if (data == null || width <= 0 || height <= 0) {
            ScanLog.error("ScanCore", "scan data failed - data is invailed");
            return null;
        }
        ScanResult result = scanWithZxing(data, width, height, scanType);
        if (result != null) {
            return result;
        }

        // Consulted only after ZXing misses, so successful decodes do not advance the counter.
        if (shouldRetryZbar(scanType)){
            return scanWithZbar(data, width, height, scanType);
        }
        return null;
    }

    public ScanResult scanWithZbar(byte[] data, int w, int h, int scanType) {
        if (this.zbarScanner != null) {
            ScanResult res = this.zbarScanner.scan(data, w, h, scanType);
            if (res != null) {
                res.from = 2;
            }
            return res;
        }
        return null;
    }


    public ScanResult scanWithZxing(byte[] data, int w, int h, int scanType) {
        if (this.zxingScanner != null) {
            ScanResult res = this.zxingScanner.decode(data, w, h, scanType);
            if (res != null) {
                res.from = 1;
            }
            return res;
        }
        return null;
    }

}
