/*
 * Holds the styleable attribute array that CameraPreview reads, and the index of its single
 * codeType entry.
 */
package com.ixletra.common;

public final class ScanStyleable {
    public static final int[] attrs = {R.attr.codeType};

    public static final int codeTypeAttr = 0;

}
