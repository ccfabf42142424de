package com.dalveren.intercomprotocol

import android.content.res.TypedArray

/**
 * Appearance of the tutorial page.
 *
 * @property images Images to be displayed on the tutorial page.
 * @property bgColor Background color of the tutorial page.
 * @property indicatorActiveColor Color of the indicator that indicates the current page.
 * @property indicatorInactiveColor Color of the indicator that indicates the other pages.
 * @property btnText Button text to be displayed on the tutorial page.
 * @property btnBgColor Background color of the button.
 * @property btnTextColor Color of the text in the button.
 */
data class TutorialSpecs(
    var images: TypedArray? = null,
    var bgColor: Int? = null,
    var indicatorActiveColor: Int? = null,
    var indicatorInactiveColor: Int? = null,
    var btnText: String? = null,
    var btnBgColor: Int? = null,
    var btnTextColor: Int? = null,
)
