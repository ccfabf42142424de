/*
 * Keeps one ExecutorService wrapper per pool Type in a static map and delegates every call to the
 * wrapped pool. getManagerWithSize creates the wrapper and its java.util.concurrent pool on the
 * first request for a type. Later requests return that same pool and ignore size. Pool threads
 * carry a handler that logs uncaught exceptions. schedule delays a task only on a SCHEDULED pool
 * and otherwise submits it at once.
 */
package com.dalveren.offlinepackage.pool;

import com.dalveren.offlinepackage.utils.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadManager extends AbstractExecutorService {

    private static final Map<Type, ThreadManager> managers = new ConcurrentHashMap<>();

    public static ThreadManager getManager(Type type) {
        // Size 0 suits CACHE and SINGLE. A FIXED pool must already have been created through
        // getManagerWithSize with a positive size, because newFixedThreadPool rejects 0 with
        // IllegalArgumentException.
        return getManagerWithSize(type, 0);
    }

    private static ExceptionHandler getExceptionHandler(ThreadManager manager) {
        return manager.exceptionHandler;
    }

    /**
     * 根据需要获取一个特定类型的管理器。
     *
     * @param type 管理器类型：缓存线程管理器、单线程管理器、固定线程数管理器或计划线程管理器。
     * @param size 线程数，仅在FIXED和SCHEDULED类型中使用，其他类型忽略。
     * @return 指定类型的管理器
     */
    public static synchronized ThreadManager getManagerWithSize(Type type, int size) {
        // The method is synchronized, so two first calls for the same type cannot create two
        // managers or two pools.
        ThreadManager manager = managers.get(type);
        if (manager == null) {
            manager = new ThreadManager();
            managers.put(type, manager);
        }
        switch (type) {
            case FIXED:
                // Size matters only when the pool is first built. For example, requesting FIXED
                // with 4 and then FIXED with 8 still gives the 4-thread pool.
                if (manager.executor == null) {
                    manager.executor = Executors.newFixedThreadPool(size, manager.threadFactory);
                }
                break;
            case SCHEDULED:
                if (manager.executor == null) {
                    manager.executor = Executors.newScheduledThreadPool(size, manager.threadFactory);
                }
                break;
            case SINGLE:
                if (manager.executor == null) {
                    manager.executor = Executors.newSingleThreadExecutor(manager.threadFactory);
                }
                break;
            case CACHE:
            default:
                if (manager.executor == null) {
                    manager.executor = Executors.newCachedThreadPool(manager.threadFactory);
                }
                break;
        }
        return manager;
    }

    public enum Type {
        CACHE,
        SINGLE,
        FIXED,
        SCHEDULED
    }

    /**
     * This stays null until getManagerWithSize fills it. Only submit and schedule check for null;
     * the other delegating methods use it directly.
     */
    private ExecutorService executor;
    private ExceptionHandler exceptionHandler = new ExceptionHandler();
    /**
     * The inner factory is bound to this manager, so the threads it makes use this manager's
     * exception handler.
     */
    private NamedThreadFactory threadFactory = new ThreadManager.NamedThreadFactory();

    private ThreadManager() {
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    public Future<?> schedule(Runnable task, int delay, TimeUnit units) {
        // Of the four pool kinds, only newScheduledThreadPool returns a ScheduledExecutorService.
        // Any other pool runs the task immediately and ignores the delay.
        if (executor != null && executor instanceof ScheduledExecutorService) {
            return ((ScheduledExecutorService) executor).schedule(task, delay, units);
        } else {
            return submit(task);
        }
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        // Callers get null rather than an exception when no pool exists, so they must check the
        // returned Future.
        if (executor != null) {
            return executor.submit(runnable);
        }
        return null;
    }

    private class NamedThreadFactory implements ThreadFactory {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);

            // A per-thread handler takes precedence over the default one, so an exception escaping
            // a task run via execute is logged here. Tasks given to submit keep their exception
            // inside the Future and never reach this handler.
            t.setUncaughtExceptionHandler(ThreadManager.getExceptionHandler(ThreadManager.this));
            return t;
        }
    }

    private class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        public void uncaughtException(Thread t, Throwable e) {
            LogUtils.error("uncaught exception" + e.toString());
        }
    }
}
