/*
 * Counts its latch down once when the attached job completes, whatever the cause.
 */
package com.dalveren.luban.module.nativecrash.business

import java.util.concurrent.CountDownLatch

internal class LatchCountdownCallback(
    private val latch: CountDownLatch
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        latch.countDown()
    }

}
