package com.dalveren.sz.mediasdk.flow.intel

import com.dalveren.sz.mediasdk.flow.SSZMediaFlowPlayerFragment

/** Makes the page fragments of the media flow, so a host can show its own page subclass. */
interface FlowFragmentFactory {
    fun create(): SSZMediaFlowPlayerFragment
}
