package com.dalveren.react.sdk.config;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * Code 0 means success, 1 is unknown, 1001 and 1002 are copy and unzip failures, and 2001 is the
 * built-in bundle. Both callbacks are marked main thread. The default onError does nothing, so an
 * implementor that only writes onReady drops errors silently.
 */
public interface InitListener {

    /**
     * sdk 初始化成功
     */
    int ERROR_CODE_OK = 0;

    /**
     * sdk 初始化时未知错误
     */
    @SuppressWarnings("WeakerAccess")
    int ERROR_CODE_UNKNOWN = 1;

    /**
     * sdk 初始化时，复制 bundle 文件错误
     */
    @SuppressWarnings("WeakerAccess")
    int ERROR_CODE_COPY = 1001;

    /**
     * sdk 初始化时，解压 bundle 文件错误
     */
    int ERROR_CODE_UNZIP = 1002;

    /**
     * sdk 初始化时，解压内置 bundle 文件错误
     */
    int ERROR_CODE_BUILT_IN_BUNDLE = 2001;

    /**
     * 初始化准备就绪
     * <p>
     * 该方法会在 main 线程回调，可以进行 UI 操作。
     */
    @MainThread
    void onReady();

    /**
     * 初始化过程中的异常
     *
     * @see InitListener#ERROR_CODE_UNKNOWN
     * @see InitListener#ERROR_CODE_COPY
     * @see InitListener#ERROR_CODE_UNZIP
     * @see InitListener#ERROR_CODE_BUILT_IN_BUNDLE
     */
    @MainThread
    default void onError(int errorCode, @Nullable String errorMessage) {
        // Do nothing
    }

}
