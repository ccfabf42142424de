/*
 * Runs a zbar scan on a grayscale frame and returns the first symbol found as a ScanResult, or
 * null when nothing is found or the scan throws.
 */
package com.ixletra.analysis.core.zbar;

import com.ixletra.analysis.result.ScanResult;
import com.ixletra.utils.ScanLog;

import java.util.Iterator;

public class ZbarCore {

    public static final String SO_NAME = "apazbar";
    private static final String TAG = "ZbarCore";
    public static final int X_DENSITY = 256,
            Y_DENSITY = 257;
    private ImageScanner mImageScanner;

    private ImageScanner getImageScanner() {
        // One ImageScanner is created on first use and reused, with the value 3 set for both
        // density settings.
        if (mImageScanner == null) {
            mImageScanner = new ImageScanner();
            mImageScanner.setConfig(0,
                    X_DENSITY,
                    3);
            mImageScanner.setConfig(0,
                    Y_DENSITY,
                    3);
        }

        return this.mImageScanner;
    }

    public ScanResult scan(byte[] data, int w, int h, int scanType) {
        ScanLog.debug(TAG, "scanByZbar - w:" + w + " h:" + h);
        ScanResult result = null;
        if (data != null && w > 0 && h > 0) {
            try {
                // Y800 is zbar's 8-bit grayscale format, so the buffer is read as one byte per
                // pixel; for NV21 input that is the leading luminance plane.
                Image barcode = new Image(w, h, "Y800");
                barcode.setData(data);
                int d = getImageScanner().scanImage(barcode);
                // scanImage returns the number of symbols found; only the first one is kept, even
                // when several are decoded.
                if (d != 0) {
                    Iterator symIter = getImageScanner().getResults().iterator();
                    if (symIter.hasNext()) {
                        Symbol sym = (Symbol) symIter.next();
                        int type = sym.getType();
                        String code = sym.getData();
                        ScanLog.debug(TAG, "zbar - type:" + type + " code:" + code);
                        result = new ScanResult(type, code);
                    }
                }
                barcode.destroy();
            } catch (Exception err) {
                ScanLog.error(TAG, "scanByZbar - Exception:" + err);
            } catch (Error err) {
                ScanLog.error(TAG, "scanByZbar - Error:" + err);
            }
        }
        return result;
    }
}
