/*
 * Builds the presenter of the magic-effect edit page for one video or for the multi-clip edit job.
 */
package com.dalveren.sz.mediasdk.magicedit.factory

import android.view.View
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.magicedit.mvp.MagicEffectPresenter

class MagicEffectPresenterFactory {

    fun createPresenter(activity: SSZBasePlayerActivity, rootView: View, isMultiVideo: Boolean): MagicEffectPresenter {
        return MagicEffectPresenter(activity, rootView, isMultiVideo)
    }
}
