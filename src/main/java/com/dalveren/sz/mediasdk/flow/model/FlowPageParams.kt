package com.dalveren.sz.mediasdk.flow.model

/**
 * Paging of the media flow: pageSize is the window of pages kept around the current one (the pager
 * keeps (pageSize - 1) / 2 on each side), preloadSize how many videos ahead are fetched in advance.
 */
class FlowPageParams(private val pageSize: Int = 5, private val preloadSize: Int = 2) {
    fun pageSize(): Int = pageSize

    fun preloadSize(): Int = preloadSize
}
