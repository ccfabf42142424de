package com.dalveren.sz.mediasdk.flow

import com.dalveren.sz.mediasdk.flow.intel.FlowFragmentFactory

/** Makes plain player pages when the host gives no factory. */
class DefaultPlayerFragmentFactory : FlowFragmentFactory {
    override fun create(): SSZMediaFlowPlayerFragment = SSZMediaFlowPlayerFragment()
}
