/*
 * Records how long each named LuBan start-up step took, so the launch report can carry them.
 * collect returns the steps recorded so far and reset clears them.
 */
package com.dalveren.luban.threads

import java.util.concurrent.ConcurrentHashMap

object LubanExtraInfo {

    private val costs = ConcurrentHashMap<String, Long>()

    fun record(name: String, cost: Long) {
        costs[name] = cost
    }

    fun collect(): Map<String, Long> = HashMap(costs)

    fun reset() {
        costs.clear()
    }
}
