/*
 * Printing gate that always returns false, whatever logger is passed.
 */
package com.dalveren.sz.printer;

/**
 * 打印功能管控
 */
public final class PrinterValidator {

    //关闭打印功能
    public static boolean isAllowed(Logger log) {
        return false;
    }

}
