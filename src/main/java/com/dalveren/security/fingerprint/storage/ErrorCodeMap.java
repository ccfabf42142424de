/*
 * Builds a lookup from each ErrorCode's numeric code to the ErrorCode constant itself, so an
 * integer code can be turned back into its constant. The map is filled once, when it is
 * constructed, and behaves as an ordinary HashMap afterwards, so entries can still be added or
 * removed.
 */
package com.dalveren.security.fingerprint.storage;

import java.util.HashMap;

public final class ErrorCodeMap extends HashMap<Integer, ErrorCode> {
    /**
     * Puts 31 entries, keyed by each constant's code field; if two constants shared a code, the
     * later put would replace the earlier one and the map would hold fewer entries.
     */
    public ErrorCodeMap() {
        put(ErrorCode.ERROR_CODE_1.code, ErrorCode.ERROR_CODE_1);
        put(ErrorCode.ERROR_CODE_2.code, ErrorCode.ERROR_CODE_2);
        put(ErrorCode.ERROR_CODE_3.code, ErrorCode.ERROR_CODE_3);
        put(ErrorCode.ERROR_CODE_4.code, ErrorCode.ERROR_CODE_4);
        put(ErrorCode.ERROR_CODE_5.code, ErrorCode.ERROR_CODE_5);
        put(ErrorCode.ERROR_CODE_6.code, ErrorCode.ERROR_CODE_6);
        put(ErrorCode.ERROR_CODE_7.code, ErrorCode.ERROR_CODE_7);
        put(ErrorCode.ERROR_CODE_8.code, ErrorCode.ERROR_CODE_8);
        put(ErrorCode.ERROR_CODE_9.code, ErrorCode.ERROR_CODE_9);
        put(ErrorCode.ERROR_CODE_10.code, ErrorCode.ERROR_CODE_10);
        put(ErrorCode.ERROR_CODE_11.code, ErrorCode.ERROR_CODE_11);
        put(ErrorCode.ERROR_CODE_12.code, ErrorCode.ERROR_CODE_12);
        put(ErrorCode.ERROR_CODE_13.code, ErrorCode.ERROR_CODE_13);
        put(ErrorCode.ERROR_CODE_14.code, ErrorCode.ERROR_CODE_14);
        put(ErrorCode.ERROR_CODE_15.code, ErrorCode.ERROR_CODE_15);
        put(ErrorCode.ERROR_CODE_16.code, ErrorCode.ERROR_CODE_16);
        put(ErrorCode.ERROR_CODE_17.code, ErrorCode.ERROR_CODE_17);
        put(ErrorCode.ERROR_CODE_18.code, ErrorCode.ERROR_CODE_18);
        put(ErrorCode.ERROR_CODE_19.code, ErrorCode.ERROR_CODE_19);
        put(ErrorCode.ERROR_CODE_20.code, ErrorCode.ERROR_CODE_20);
        put(ErrorCode.ERROR_CODE_21.code, ErrorCode.ERROR_CODE_21);
        put(ErrorCode.ERROR_CODE_22.code, ErrorCode.ERROR_CODE_22);
        put(ErrorCode.ERROR_CODE_23.code, ErrorCode.ERROR_CODE_23);
        put(ErrorCode.ERROR_CODE_24.code, ErrorCode.ERROR_CODE_24);
        put(ErrorCode.ERROR_CODE_25.code, ErrorCode.ERROR_CODE_25);
        put(ErrorCode.ERROR_CODE_26.code, ErrorCode.ERROR_CODE_26);
        put(ErrorCode.ERROR_CODE_27.code, ErrorCode.ERROR_CODE_27);
        put(ErrorCode.ERROR_CODE_28.code, ErrorCode.ERROR_CODE_28);
        put(ErrorCode.ERROR_CODE_29.code, ErrorCode.ERROR_CODE_29);
        put(ErrorCode.ERROR_CODE_30.code, ErrorCode.ERROR_CODE_30);
        put(ErrorCode.ERROR_CODE_31.code, ErrorCode.ERROR_CODE_31);
    }
}
