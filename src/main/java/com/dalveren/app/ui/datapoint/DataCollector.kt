/*
 * Contract for data collectors: reset and teardown hooks, plus a listener that receives each
 * finished CollectDataEvent.
 */
package com.dalveren.app.ui.datapoint

import com.dalveren.app.ui.datapoint.data.CollectDataEvent

interface DataCollector {
    companion object

    fun reset()

    fun onDestroy()

    interface ResultListener {
        fun onDone(data: CollectDataEvent)
    }
}
