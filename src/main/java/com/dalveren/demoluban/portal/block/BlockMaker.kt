/*
 * Blocks the main thread on purpose for the block monitor's tests: the sleep runs on the main
 * looper, whichever thread asks, and lasts well past the monitor's default lag threshold (1 s).
 */
package com.dalveren.demoluban.portal.block

import android.os.Handler
import android.os.Looper
import com.dalveren.luban.base.logger.LLog

object BlockMaker {

    private const val BLOCK_MS = 3000L

    @JvmStatic
    fun makeBlock() {
        Handler(Looper.getMainLooper()).post {
            LLog.d("BlockMaker", "block main thread ${BLOCK_MS}ms")
            Thread.sleep(BLOCK_MS)
        }
    }
}
