package com.dalveren.sz.log;

/**
 * 与 LogSetup 相同的日志入口，log() 为普通信息日志。
 */
public class SzLog extends LogSetup {

    public static void log(String msg) {
        info(msg);
    }
}
