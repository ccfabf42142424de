/*
 * Builds the tutorial's images and colors from the caller's context resources. Creating an
 * instance registers it with TutorialModuleBridge.
 */
package com.ixbevo.merchant

import com.dalveren.intercomprotocol.TutorialSpecs
import com.dalveren.intercomprotocol.TutorialSpecsParams

class TutorialModule{
    companion object {
        const val NAME = "TutorialModule"
    }

    init {
        TutorialModuleBridge.registerModule(this)
    }

    fun buildTutorialSpecs(tutorialParams: TutorialSpecsParams): TutorialSpecs {
        val context = tutorialParams.context
        // The images are returned as a TypedArray taken from the caller's context resources.
        return TutorialSpecs().apply {
            context.resources.run {
                images = obtainTypedArray(LayoutIds.tutorialImages)
                bgColor = getColor(ColorIds.tutorialBgColor)
                indicatorActiveColor = getColor(ColorIds.tutorialActiveIndicatorColor)
                btnBgColor = getColor(ColorIds.tutorialButtonBgColor)
                btnTextColor = getColor(ColorIds.tutorialButtonTextColor)
            }
        }
    }
}
