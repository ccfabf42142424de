package com.dalveren.sz.mediasdk.flow.intel

import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder

/** What the media flow tells its host: page changes, playback starts, play/pause taps, errors and retries. */
interface FlowPlayerListener {
    fun onPageSelected(data: FlowDataHolder)

    fun onPlayStart()

    fun onPlayClick()

    fun onPauseClick()

    fun onError(code: Int)

    fun onRetry()
}
