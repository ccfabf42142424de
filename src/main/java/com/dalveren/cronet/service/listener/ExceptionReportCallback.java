/*
 * Callback that receives an exception report as a title and an info string.
 */
package com.dalveren.cronet.service.listener;

public interface ExceptionReportCallback {
    void onReport(String title, String info);
}
