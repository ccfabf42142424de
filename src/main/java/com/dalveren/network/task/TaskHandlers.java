/*
 * Runs Runnables on one of three lazily created Handlers: the main looper (type 0), a
 * "light-thread" HandlerThread (type 1) or a "heavy-thread" HandlerThread (type 2). Every entry
 * point first calls initHandler for its type. A handler and its thread are created on first use
 * and then reused by every later call. The post helpers silently drop a null Runnable.
 */
package com.dalveren.network.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.AnyThread;

/**
 * 轻量任务 轻量分开
 */

public class TaskHandlers {

    private static Handler mainHandler;
    private static Handler lightHandler;
    private static Handler heavyHandler;

    /**
     * Synchronized on the class, so two threads asking for the same type at once still create only
     * one thread. An unknown type does nothing.
     */
    private static synchronized void initHandler(int type) {
        if (type == 0 && mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        } else if (type == 1 && lightHandler == null) {
            lightHandler =  new NamedHandlerThread("light-thread").startHandler();
        } else if(type == 2 && heavyHandler == null) {
            heavyHandler =  new NamedHandlerThread("heavy-thread").startHandler();
        }
    }

    /**
     * 获取Handler
     * @param type 类型 0 - 主线程, 1 - light 任务, 轻量级, 2 - heavy 任务, 重量级
     */
    public static Handler getHandler(int type) {
        if (type == 0) {
            initHandler(0);
            return mainHandler;
        } else if (type == 1) {
            initHandler(1);
            return lightHandler;
        } else if (type == 2) {
            initHandler(2);
            return heavyHandler;
        }
        // Any type other than 0, 1 or 2 yields null, so callers must check the result before
        // posting.
        return null;
    }

    /**
     * 使用轻量级任务循环
     */
    @AnyThread
    public static void postLightDelayed(Runnable run, long delayMillis) {
        if (run == null) {
            return;
        }

        initHandler(1);
        lightHandler.postDelayed(run, delayMillis);
    }

    /**
     * 使用主线程
     */
    @AnyThread
    public static void postMainDelayed(Runnable run, long delayMillis) {
        if (run == null) {
            return;
        }

        initHandler(0);
        mainHandler.postDelayed(run, delayMillis);
    }

    /**
     * 使用重量级任务循环
     */
    @AnyThread
    public static void postHeavy(Runnable run) {
        if (run == null) {
            return;
        }

        initHandler(2);
        heavyHandler.post(run);
    }

    /**
     * 使用轻量级任务循环
     */
    @AnyThread
    public static void postLight(Runnable run) {
        if (run == null) {
            return;
        }

        initHandler(1);
        lightHandler.post(run);
    }


    /**
     * 使用主线程
     */
    @AnyThread
    public static void postMain(Runnable run) {
        if (run == null) {
            return;
        }

        initHandler(0);
        mainHandler.post(run);
    }
}
