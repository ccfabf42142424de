package com.ixletra.analysis.result;

/**
 * 扫描结果回调接口
 */
public interface ScanCallback {

    /**
     * 扫描成功的回调接口
     */
    void onScanCompleted(int code_type, String code);

    /**
     * 扫描失败的回调接口
     */
    void onScanFailed();
}
