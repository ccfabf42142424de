package com.dalveren.sz.mediasdk.flow.intel

import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder

/** The answer to one FlowPlayerProvider.loadVideoList: the next items (isEnd when no more follow), or a failure code. */
interface FlowListCallback {
    fun onVideoListLoaded(list: ArrayList<FlowDataHolder>?, isEnd: Boolean)

    fun onFailure(code: Int)
}
