package com.dalveren.sz.msstarter;

import androidx.annotation.NonNull;

/**
 * 多任务调度器具体实现接口
 */
public interface TaskSchedulerProvider {
    /**
     * 添加任务到调度器中
     * @param task 任务
     */
    void addTask(@NonNull Task task);

    /**
     * 启动调度器
     * @param callback 执行结果回调
     */
    void start(TaskScheduler.ResultCallback callback);

    /**
     * 设置任务派发器
     * @param runner 任务派发器
     */
    void set(@NonNull ITaskRunner runner);

    /**
     * 设置日志输出
     * @param logger 日志输出器
     */
    void set(ILogger logger);

    boolean isCompleted(Class<?>... classes);

    /**
     * Like set(ILogger), the implementation keeps this in a static holder shared by all
     * schedulers.
     */
    void set(ITracingController controller);
}
