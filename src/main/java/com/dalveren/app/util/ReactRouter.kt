/*
 * Hands an activity to the IReact service found through ARouter, either setting its state or
 * finishing it with a request code.
 */
package com.dalveren.app.util

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.services.react.IReact

fun openReactPrimary(activity: Activity, state: Int) {
    ARouter.getInstance()
            .navigation(IReact::class.java)
            .setActivityState(activity, state)
}

fun openReactSecondary(activity: Activity, requestCode: Int) {
    ARouter.getInstance()
            .navigation(IReact::class.java)
            .finishActivity(activity, requestCode)
}
