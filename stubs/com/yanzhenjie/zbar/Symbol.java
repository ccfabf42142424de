/*
 * Stand-in for the ZBar Android binding (com.yanzhenjie.zbar): no registry serves it and its
 * native scanner can't load on the JVM. A Symbol is one code that ImageScanner found.
 */
package com.yanzhenjie.zbar;

import com.google.zxing.BarcodeFormat;

public class Symbol {
    public static final int NONE = 0;
    public static final int PARTIAL = 1;
    public static final int EAN8 = 8;
    public static final int UPCE = 9;
    public static final int ISBN10 = 10;
    public static final int UPCA = 12;
    public static final int EAN13 = 13;
    public static final int ISBN13 = 14;
    public static final int I25 = 25;
    public static final int DATABAR = 34;
    public static final int DATABAR_EXP = 35;
    public static final int CODABAR = 38;
    public static final int CODE39 = 39;
    public static final int PDF417 = 57;
    public static final int QRCODE = 64;
    public static final int CODE93 = 93;
    public static final int CODE128 = 128;

    private final int type;
    private final String data;

    Symbol(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    static int typeOf(BarcodeFormat format) {
        switch (format) {
            case EAN_8: return EAN8;
            case UPC_E: return UPCE;
            case UPC_A: return UPCA;
            case EAN_13: return EAN13;
            case ITF: return I25;
            case RSS_14: return DATABAR;
            case RSS_EXPANDED: return DATABAR_EXP;
            case CODABAR: return CODABAR;
            case CODE_39: return CODE39;
            case PDF_417: return PDF417;
            case QR_CODE: return QRCODE;
            case CODE_93: return CODE93;
            case CODE_128: return CODE128;
            default: return NONE;
        }
    }

    static BarcodeFormat formatOf(int type) {
        switch (type) {
            case EAN8: return BarcodeFormat.EAN_8;
            case UPCE: return BarcodeFormat.UPC_E;
            case ISBN10:
            case UPCA: return BarcodeFormat.UPC_A;
            case ISBN13:
            case EAN13: return BarcodeFormat.EAN_13;
            case I25: return BarcodeFormat.ITF;
            case DATABAR: return BarcodeFormat.RSS_14;
            case DATABAR_EXP: return BarcodeFormat.RSS_EXPANDED;
            case CODABAR: return BarcodeFormat.CODABAR;
            case CODE39: return BarcodeFormat.CODE_39;
            case PDF417: return BarcodeFormat.PDF_417;
            case QRCODE: return BarcodeFormat.QR_CODE;
            case CODE93: return BarcodeFormat.CODE_93;
            case CODE128: return BarcodeFormat.CODE_128;
            default: return null;
        }
    }
}
