/*
 * Value object pairing an integer code type with decoded text; from is a separate source marker
 * that callers set.
 */
package com.ixletra.analysis.result;

import androidx.annotation.Nullable;

public class ScanResult {

    public int from = 0;//1=bar; 2=qr
    public int type;//类型
    public String code;

    public ScanResult(int type, String code) {
        this.type = type;
        this.code = code;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof ScanResult)) {
            return false;
        }
        ScanResult r = (ScanResult) obj;
        // A result with a null code never equals anything, not even another such result.
        return (type == r.type) && (code != null && code.equals(r.code));
    }
}
