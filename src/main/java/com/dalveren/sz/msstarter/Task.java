/*
 * Base of each scheduled unit. By default it is named by its simple class name, has no
 * dependencies and runs off the main thread. dependencies() must list concrete classes of other
 * added tasks, and anything run() throws counts as a failure.
 */
package com.dalveren.sz.msstarter;

import java.util.Collection;
import java.util.Collections;

/**
 * 多任务的抽象接口
 */
public abstract class Task implements IDependence {


    /**
     * @return 任务的名称，主要用于在打印日志时用到
     */
    public String name() {
        return getClass().getSimpleName();
    }

    /**
     * 获取任务的依赖项
     * @return 依赖项
     */
    public Collection<Class<? extends IDependence>> dependencies() {
        return Collections.emptySet();
    }

    /**
     * @return 代表该任务是否依赖在主线程
     */
    public boolean isOnMainThread() {
        return false;
    }

    /**
     * 任务执行体
     * @throws Throwable
     */
    public abstract void run() throws Throwable;
}
