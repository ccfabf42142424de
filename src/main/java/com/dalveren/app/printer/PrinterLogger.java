package com.dalveren.app.printer;

import com.dalveren.log.LogUtil2;
import com.dalveren.sz.printer.IPrinterLogger;
import com.dalveren.sz.printer.PrinterValidator;

/**
 * Routes printer library logs to LogUtil2.
 */
public class PrinterLogger implements IPrinterLogger {
    @Override
    public void d(String tag, String msg) {
        LogUtil2.debug(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        // When a throwable is given, only the exception is logged and msg is dropped.
        if (throwable == null) {
            LogUtil2.error(tag, msg);
        } else {
            LogUtil2.exception(tag, throwable);
        }
    }

    @Override
    public void i(String tag, String msg) {
        LogUtil2.info(tag, msg);
    }

    @Override
    public boolean isAllowed() {
        return PrinterValidator.isAllowed(this);
    }
}
