package com.dalveren.sz.mediasdk.flow.intel

import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder

/**
 * The host's source of media flow items: loads the batch that follows lastData (null for the first
 * batch) and answers through the callback.
 */
interface FlowPlayerProvider {
    fun loadVideoList(callback: FlowListCallback, lastData: FlowDataHolder?)
}
