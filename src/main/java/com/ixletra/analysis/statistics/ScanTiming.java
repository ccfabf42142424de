/*
 * Plain mutable holder for two long timing values that callers set and read directly.
 */
package com.ixletra.analysis.statistics;

public class ScanTiming {

    public long elapsedMillis;
    public long cameraMillis;
}
