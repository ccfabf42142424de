/*
 * Progress (0 to 1) and result (0 success, anything else an error code) of an activated function.
 */
package com.dalveren.sz.mediasdk.function.base;

public interface FunctionCallback {
    void onProgressUpdate(float progress);

    void onFunctionResult(int status);
}
