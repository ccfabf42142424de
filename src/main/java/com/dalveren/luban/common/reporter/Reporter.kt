/*
 * The SDK's report sampling: a sample rate is a percentage (0 never, 100 or more always), and each
 * call draws anew.
 */
package com.dalveren.luban.common.reporter

import kotlin.random.Random

object Reporter {

    @JvmStatic
    fun isSampled(rate: Int): Boolean = rate >= 100 || (rate > 0 && Random.nextInt(100) < rate)
}
