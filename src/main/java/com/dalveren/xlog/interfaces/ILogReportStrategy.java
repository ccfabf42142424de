package com.dalveren.xlog.interfaces;

/**
 * One way of deciding which logs to upload; run by StrategyRunner.
 */
public interface ILogReportStrategy {
    void report();
}
