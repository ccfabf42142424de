/*
 * Supplies the Detector for each run; MMCDetectDispatcher.start asks it for a new instance every
 * time.
 */
package com.dalveren.sz.endpoint.dialtest;

import com.dalveren.sz.endpoint.dialtest.defaultdetect.DefaultDetectImpl;
import com.dalveren.sz.endpoint.dialtest.detect.Detector;

public class DetectorFactory {

    public static Detector createDetector(int type) {
        // 当前只有默认实现, type 未使用
        return new DefaultDetectImpl();
    }

}
