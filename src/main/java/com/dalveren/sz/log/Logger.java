package com.dalveren.sz.log;

/**
 * 与 LogSetup 相同的日志入口。
 */
public class Logger extends LogSetup {
}
