/*
 * Groups fixed integer constants with three arrays of attribute references, almost all taken from
 * the app's R.attr. Each group of plain constants fits the positions of one array, as traced
 * below.
 */
package com.dalveren.scanner;

import com.dalveren.app.R;

public final class ScannerStyleable {
    /**
     * 0, 1, 2, 61 and 62 are all valid positions in attributes. That array holds 63 entries, one
     * literal and 62 from R.attr, so 62 is its last position.
     */
    public static final int valueZero = 0;
    public static final int valueOne = 1;
    public static final int valueTwo = 2;
    public static final int valueSixtyOne = 61;
    public static final int valueSixtyTwo = 62;
    /**
     * 0 and 1 are the only positions in optionalAttributes, which holds two entries.
     */
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    /**
     * 0 through 3 cover each position of layoutAttributes, which holds four entries.
     */
    public static final int kindZero = 0;
    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final int kindThree = 3;
    /**
     * Inserting or removing an entry before the end moves the entries that now sit at positions 61
     * and 62.
     */
    public static final int[] attributes = { 16843038, R.attr.attr7f04005c, R.attr.attr7f04005f, R.attr.attr7f0400c5, R.attr.attr7f0400c6, R.attr.attr7f0400c7, R.attr.attr7f0400c8, R.attr.attr7f0400c9, R.attr.attr7f0400cb, R.attr.attr7f0400cc, R.attr.attr7f0400cd, R.attr.attr7f0400ce, R.attr.attr7f0400cf, R.attr.attr7f0400d0, R.attr.attr7f0400d1, R.attr.attr7f0400d2, R.attr.attr7f0400d3, R.attr.attr7f0400d4, R.attr.attr7f0400d6, R.attr.attr7f0400d7, R.attr.attr7f0400d8, R.attr.attr7f0400d9, R.attr.attr7f0400da, R.attr.attr7f0400db, R.attr.attr7f0400dc, R.attr.attr7f0400dd, R.attr.attr7f0400e0, R.attr.attr7f0400e1, R.attr.attr7f0400e2, R.attr.attr7f0400e3, R.attr.attr7f0400e4, R.attr.attr7f0400e5, R.attr.attr7f0400e6, R.attr.attr7f0400e7, R.attr.attr7f0400e8, R.attr.attr7f0400e9, R.attr.attr7f0400ea, R.attr.attr7f0400eb, R.attr.attr7f0400ec, R.attr.attr7f0400ed, R.attr.attr7f0400ee, R.attr.attr7f0400ef, R.attr.attr7f0400f0, R.attr.attr7f0400f1, R.attr.attr7f0400f2, R.attr.attr7f0400f3, R.attr.attr7f0400f7, R.attr.attr7f0400f8, R.attr.attr7f0400f9, R.attr.attr7f0400fa, R.attr.attr7f0400fb, R.attr.attr7f0400fc, R.attr.attr7f0400fd, R.attr.attr7f0400fe, R.attr.attr7f0400ff, R.attr.attr7f040100, R.attr.attr7f040101, R.attr.attr7f040102, R.attr.attr7f040103, R.attr.attr7f040104, R.attr.attr7f040105, R.attr.attr7f040293, R.attr.attr7f0402a3 };
    public static final int[] optionalAttributes = { R.attr.attr7f040159, R.attr.attr7f040968 };
    public static final int[] layoutAttributes = { R.attr.attr7f04021f, R.attr.attr7f040220, R.attr.attr7f040229, R.attr.attr7f04022a };
}
