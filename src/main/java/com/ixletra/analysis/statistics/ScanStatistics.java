/*
 * Accumulates scan counters in atomic fields so that record can run from several threads; reset
 * zeroes all five.
 */
package com.ixletra.analysis.statistics;

import com.ixletra.analysis.result.ScanResult;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 扫码统计记录
 */
public class ScanStatistics {

    public AtomicLong totalMillis;
    public AtomicInteger successCount;
    public AtomicInteger barCount;
    public AtomicInteger qrCount;
    public AtomicInteger totalCount;

    public ScanStatistics(){
        totalMillis = new AtomicLong();
        successCount = new AtomicInteger();
        barCount = new AtomicInteger();
        qrCount = new AtomicInteger();
        totalCount = new AtomicInteger();

        reset();
    }

    /**
     * Null results are ignored entirely. A non-zero type counts as a success, is tallied as bar or
     * QR by from, where other values count in neither, and adds millis; every non-null result
     * increments totalCount.
     */
    public void record(ScanResult result, long millis){
        if (result == null){
            return;
        }
        if (result.type != 0) {
            successCount.incrementAndGet();
            if (result.from == 1) {
                barCount.incrementAndGet();
            } else if (result.from == 2) {
                qrCount.incrementAndGet();
            }
            totalMillis.addAndGet(millis);
        }
        totalCount.incrementAndGet();
    }

    public void reset(){
        totalMillis.set(0);
        successCount.set(0);
        barCount.set(0);
        qrCount.set(0);
        totalCount.set(0);
    }
}
