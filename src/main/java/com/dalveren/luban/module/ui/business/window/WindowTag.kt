/*
 * The monitors whose latest record the debug window can show; tag is the key the monitor caches
 * that record under and names its button with.
 */
package com.dalveren.luban.module.ui.business.window

enum class WindowTag(val tag: String) {
    FPS("FPS"),
    LCP("LCP"),
    FULL_LOAD("FullLoad"),
    RN_LAG("RNLag"),
    PAGE_LOADING("PAGE_LOADING"),
    CUSTOM("CUSTOM"),
}
