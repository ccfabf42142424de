/*
 * Contract for timing stay duration and logging clicks and impressions of the action box head.
 */
package com.dalveren.app.ui.actionbox2.view.head.tracking

interface ActionBoxTracking {
    fun startTiming()
    fun trackClick(position: Int)
    fun trackExpose(position: Int)
    fun reportStayTime()
    fun pause()
    fun resume()
}
