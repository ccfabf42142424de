/*
 * No-op static bodies for every ResultCallback method, each taking the callback as its first
 * argument, so calling one changes nothing.
 */
package com.dalveren.sz.msstarter;

public final class ResultCallbackDefaults {
    public static void $default$onTaskCompleted(TaskScheduler.ResultCallback _this, Task task) {}
    public static void $default$onTaskFailed(TaskScheduler.ResultCallback _this, Task task, Throwable e) {}
    public static void $default$onCompleted(TaskScheduler.ResultCallback _this) {}
    public static void $default$onFailed(TaskScheduler.ResultCallback _this) {}
    public static void $default$onCyclicDepend(TaskScheduler.ResultCallback _this, CyclicDepsException e) {}
}
