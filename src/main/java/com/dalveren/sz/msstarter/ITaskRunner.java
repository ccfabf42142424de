package com.dalveren.sz.msstarter;

/**
 * 任务的派发器
 */
public interface ITaskRunner {

    /**
     * 派发任务
     * @param r task
     */
    void postTask(Runnable r);

    /**
     * 获取最大线程数量
     * @return 最大线程数量
     */
    int maxThreadCount();
}
