/*
 * Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which the registry here
 * does not serve: a payment service is not rebuilt, so Google Pay always answers "not ready to pay"
 * and every payment request fails.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    /**
     * No payment sheet exists to resolve the task in, so a failed task's error is thrown back to the
     * caller at once.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        if (task.isComplete() && !task.isSuccessful()) {
            Exception e = task.getException();
            throw new IllegalStateException(e == null ? "Payment request failed" : e.getMessage(), e);
        }
    }
}
