/*
 * Returns RxJava schedulers from one place: the Android main-thread scheduler and the shared IO
 * scheduler.
 */
package com.jallarex.wifiprinter.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    public static Scheduler mainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

}
