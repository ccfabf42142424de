/*
 * Maps each IPrinterLogger level onto the matching LogUtil call. PrinterValidator, given this
 * instance, decides whether logging is allowed.
 */
package com.dalveren.app.printer;

import com.dalveren.log.LogUtil;
import com.dalveren.sz.printer.IPrinterLogger;
import com.dalveren.sz.printer.PrinterValidator;

/**
 * Routes printer library logs to LogUtil.
 */
public class PrinterLogger implements IPrinterLogger {
    @Override
    public void d(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        // With a throwable, the exception overload is used, which takes only the tag and the
        // throwable.
        if (throwable == null) {
            LogUtil.error(tag, msg);
        } else {
            LogUtil.exception(tag, throwable);
        }
    }

    @Override
    public void i(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    @Override
    public boolean isAllowed() {
        return PrinterValidator.isAllowed(this);
    }
}
