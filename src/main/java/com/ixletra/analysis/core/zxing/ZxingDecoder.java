/*
 * Decodes barcodes and QR codes in camera luminance frames with ZXing. decode takes a lazily built
 * reader for the code type and crops the frame to a scan area from getScanArea. It binarizes the
 * crop with a global histogram and, on some failures, retries with a hybrid binarizer, running
 * each decode under readerLock. Counters kept across calls steer this: fullScreenCounter
 * periodically widens the crop to the whole frame, doubleScanCounter gates the retry, and
 * failCounter triggers rebuilding the one-dimensional reader. Bar and QR areas are computed from
 * the first frame and reused.
 */
package com.ixletra.analysis.core.zxing;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixletra.analysis.result.ScanResult;
import com.ixletra.utils.DensityUtils;
import com.ixletra.utils.YuvConverter;
import com.ixletra.utils.ScanLog;
import com.ixletra.view.ViewBounds;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class ZxingDecoder {

    private static final String CALLER_CLASS_NAME = "ZxingCore";

    public MultiFormatReader multiReader;
    public QRCodeReader qrReader;
    public MultiFormatOneDReader barReader;
    /**
     * Held around each reader.decode in decodeWith, so decodes from different threads through this
     * instance never overlap.
     */
    public Object readerLock = new Object();

    public ViewBounds fullScanArea;
    public ViewBounds qrScanArea;
    public ViewBounds barScanArea;

    //引入四种方式增加提交准确率：
    //1、尝试其它多种特殊规格的条形码扫描

    //2、全屏扫描：第16次起，每15次中有一次全屏扫描；
    public int fullScreenCounter = 0;
    //3、双重扫描：首次识别失败时，每2次中有一次通过不同方式转换图像格式再扫描；
    public int doubleScanCounter = 0;
    //4、每连续识别成功4次，就重新实例化一次条形码扫描器reader。
    public int failCounter = 0;

    /**
     * Returns null for null data, non-positive sizes, an unknown codeType or a frame with no
     * readable code. data must start with width*height luminance bytes, which
     * PlanarYUVLuminanceSource reads row by row. The returned ScanResult leaves from at 0.
     */
    public ScanResult decode(byte[] data, int width, int height, int codeType) {
        ScanLog.debug(CALLER_CLASS_NAME, "zxing - codeType:" + codeType);
        ScanResult result = null;
        if (data != null && width > 0 && height > 0) {

            Reader reader = getReader(codeType);

            ViewBounds scanArea = getScanArea(codeType, width, height);

            int x = scanArea.left;
            int y = scanArea.top;
            int scanW = scanArea.width;
            int scanH = scanArea.height;

            PlanarYUVLuminanceSource lum;
            try {
                // ZXing throws IllegalArgumentException when the crop rectangle does not fit
                // inside the frame; the fallback then scans the whole frame.
                lum = new PlanarYUVLuminanceSource(data, width, height, x, y, scanW, scanH, false);
            } catch (java.lang.IllegalArgumentException e) {
                ScanLog.warn(CALLER_CLASS_NAME, "scan failed! IllegalArgumentException. When new PlanarYUVLuminanceSource");
                lum = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            }

            Result binaryBitmapRet;

            BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(lum));
            binaryBitmapRet = decodeWith(reader, binaryBitmap);

            //首次识别失败且需要进行双重扫描时，尝试用不同的方式转换bitmap扫描
            if (binaryBitmapRet == null && needDoubleScan()) {
                // Because of the short-circuit, needDoubleScan advances only after a failed first
                // pass, so failures 1, 2, 3 and 4 give no retry, retry, no retry, retry.
                binaryBitmap = new BinaryBitmap(new HybridBinarizer(lum));
                binaryBitmapRet = decodeWith(reader, binaryBitmap);
            }

            // Successes increment failCounter and any failure zeroes it, so it holds the current
            // run of consecutive successes that getBarCodeReader compares with 4.
            if (binaryBitmapRet != null) {
                failCounter += 1;
                BarcodeFormat barcodeFormat = binaryBitmapRet.getBarcodeFormat();
                int type = YuvConverter.getFormatCode(barcodeFormat);
                String code = binaryBitmapRet.getText();
                ScanLog.debug(CALLER_CLASS_NAME, "zxing - type:" + barcodeFormat.name() + " code:" + code);
                result = new ScanResult(type, code);
            } else {
                failCounter = 0;
            }
        }
        return result;
    }

    /**
     * Returns null when reader is null or when decode throws one of the four caught exceptions,
     * which are printed, not rethrown; other runtime exceptions reach decode's caller.
     */
    public final Result decodeWith(Reader reader, BinaryBitmap bitmap) {
        if (reader != null) {
            try {
                synchronized (readerLock) {
                    return reader.decode(bitmap);
                }
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 是否需要进行双重扫描：进行两种不同转换格式的bitmap扫描
     *
     * @return 需要返回true，不要返回false
     */
    public final boolean needDoubleScan() {
        // True on every second call, which also resets the counter to 0: calls 2, 4 and 6 return
        // true.
        ++doubleScanCounter;
        if (doubleScanCounter >= 2) {
            doubleScanCounter = 0;
            ScanLog.debug(CALLER_CLASS_NAME, "zxing - needDoubleScan: true");
            return true;
        }
        return false;
    }

    /**
     * 是否需要全屏扫描
     *
     * @return 需要返回true，不要返回false
     */
    public final boolean needScanFullScreen() {
        ++fullScreenCounter;
        if (fullScreenCounter >= 16) {
            // Restarting at 1 rather than 0 makes the first true come on call 16 and later ones
            // every 15 calls, at 31, 46 and so on.
            fullScreenCounter = 1;
            ScanLog.debug(CALLER_CLASS_NAME, "zxing - needScanFullScreen: true");
            return true;
        }
        return false;
    }

    /**
     * Built without hints. After four consecutive successes, the next call swaps in a new instance
     * and zeroes failCounter; QR and multi-format scans never reset that count on success.
     */
    public final MultiFormatOneDReader getBarCodeReader() {
        if (barReader == null) {
            barReader = new MultiFormatOneDReader(null);
        }
        //连续识别成功达到4次时，重新实例化扫描器。
        if (failCounter >= 4) {
            failCounter = 0;
            barReader = new MultiFormatOneDReader(null);
            ScanLog.debug(CALLER_CLASS_NAME, "scan data getBarCodeReader reset.");
        }
        return barReader;
    }

    /**
     * Created once with hints that limit it to the 16 formats listed, QR_CODE not among them, plus
     * TRY_HARDER and UTF-8 text; the hints are set only at creation.
     */
    public final MultiFormatReader getMultiReader() {
        if (multiReader == null) {
            multiReader = new MultiFormatReader();
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            Collection<BarcodeFormat> formatList;
            formatList = EnumSet.noneOf(BarcodeFormat.class);
            formatList.add(BarcodeFormat.AZTEC);
            formatList.add(BarcodeFormat.CODABAR);
            formatList.add(BarcodeFormat.CODE_39);
            formatList.add(BarcodeFormat.CODE_93);
            formatList.add(BarcodeFormat.CODE_128);
            formatList.add(BarcodeFormat.DATA_MATRIX);
            formatList.add(BarcodeFormat.EAN_8);
            formatList.add(BarcodeFormat.EAN_13);
            formatList.add(BarcodeFormat.ITF);
            formatList.add(BarcodeFormat.MAXICODE);
            formatList.add(BarcodeFormat.PDF_417);
            formatList.add(BarcodeFormat.RSS_14);
            formatList.add(BarcodeFormat.RSS_EXPANDED);
            formatList.add(BarcodeFormat.UPC_A);
            formatList.add(BarcodeFormat.UPC_E);
            formatList.add(BarcodeFormat.UPC_EAN_EXTENSION);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formatList);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            multiReader.setHints(hints);
        }
        return multiReader;
    }

    public final QRCodeReader getQrCodeReader() {
        if (qrReader == null) {
            qrReader = new QRCodeReader();
        }
        return qrReader;
    }

    /**
     * codeType 1 selects the one-dimensional reader, 2 the QR reader and 3 the multi-format
     * reader; other values give null, so decode returns null.
     */
    public final Reader getReader(int codeType) {
        Reader reader;
        switch (codeType) {
            case 1:
                reader = getBarCodeReader();
                break;
            case 2:
                reader = getQrCodeReader();
                break;
            case 3:
                reader = getMultiReader();
                break;
            default:
                reader = null;
                break;
        }
        return reader;
    }

    /**
     * One object is created and then mutated, so anyone holding it sees the latest frame size
     * while its origin stays at 0,0.
     */
    public final ViewBounds getFullScanArea(int dataWidth, int dataHeight) {
        if (fullScanArea == null) {
            int left = 0;
            int top = 0;
            int width = dataWidth;
            int height = dataHeight;
            fullScanArea = new ViewBounds(left, top, width, height);
            ScanLog.debug(CALLER_CLASS_NAME, " getBarScanArea width=" + width + ", height=" + height);
        }
        fullScanArea.width = dataWidth;
        fullScanArea.height = dataHeight;
        return fullScanArea;
    }

    //宽高比例: 100% * 1 = 100%
    public final ViewBounds getQrScanArea(int dataWidth, int dataHeight) {
        // Frames narrower than they are tall get the full area, which is not cached.
        if (dataWidth < dataHeight) {
            ScanLog.warn(CALLER_CLASS_NAME, " getQrScanArea failed! dataWidth < dataHeight. use default ScanArea. dataWidth=" + dataWidth + ", dataHeight=" + dataHeight);
            return getFullScanArea(dataWidth, dataHeight);
        }

        if (qrScanArea == null) {
            // Example: if dpToPx(50) gives 150, a 1920x1080 frame yields height 1080-300=780,
            // width 780, left (1920-780)/2=570 and top 150, a centred square.
            int topSpace = DensityUtils.dpToPx(50.0F);
            int left;
            int top;
            int width;
            int height;

            height = dataHeight - topSpace * 2;
            width = height;
            left = (dataWidth - width) / 2;
            top = topSpace;

            qrScanArea = new ViewBounds(left, top, width, height);
            ScanLog.debug(CALLER_CLASS_NAME, " getQrScanArea left=" + left + ", top=" + top + ", width=" + width + ", height=" + height);
        }
        return qrScanArea;
    }

    public final ViewBounds getBarScanArea(int dataWidth, int dataHeight) {
        if (barScanArea == null) {
            // Covers the middle half of the height: for 1080 rows, top is 270 and height 540. The
            // width is the frame width less the left margin on each side.
            int top = dataHeight / 4;
            int height = dataHeight * 2 / 4;
            int left = DensityUtils.dpToPx(0.0F);
            int width = dataWidth - left * 2;
            // This fallback leaves barScanArea null, so the next call computes it again.
            if (width < 0) {
                ScanLog.warn(CALLER_CLASS_NAME, " getBarScanArea failed! use default ScanArea. dataWidth=" + dataWidth + ", dataHeight=" + dataHeight);
                return getFullScanArea(dataWidth, dataHeight);
            } else {
                ScanLog.debug(CALLER_CLASS_NAME, " getBarScanArea left=" + left + ", top=" + top + ", width=" + width + ", height=" + height);
            }
            barScanArea = new ViewBounds(left, top, width, height);
        }
        return barScanArea;
    }

    @NonNull
    public final ViewBounds getScanArea(int codeType, int width, int height) {
        ViewBounds scanArea;
        if (needScanFullScreen()) {
            scanArea = getFullScanArea(width, height);
        } else {
            switch (codeType) {
                case 1:
                    scanArea = getBarScanArea(width, height);
                    break;
                case 2:
                    scanArea = getQrScanArea(width, height);
                    break;
                default:
                    scanArea = getFullScanArea(width, height);
                    break;
            }
        }
        return scanArea;
    }
}
