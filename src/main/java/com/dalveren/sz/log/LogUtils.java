package com.dalveren.sz.log;

import android.util.Log;

/**
 * 与 LogSetup 相同的日志入口，带打印选项的错误日志。
 */
public class LogUtils extends LogSetup {

    /**
     * @param printStack 是否带上异常堆栈
     * @param warnOnly   是否按警告级别输出
     */
    public static void error(Throwable t, String msg, boolean printStack, boolean warnOnly) {
        String text = printStack || t == null ? String.valueOf(msg) : msg + ": " + t;
        Throwable tr = printStack ? t : null;
        if (warnOnly) {
            Log.w(TAG, text, tr);
        } else {
            Log.e(TAG, text, tr);
        }
    }
}
