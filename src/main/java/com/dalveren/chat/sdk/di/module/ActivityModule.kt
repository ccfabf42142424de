package com.dalveren.chat.sdk.di.module

import android.app.Activity

/** Supplies a screen's activity to the component built for that screen. */
class ActivityModule(private val activity: Activity) {
    fun provideActivity(): Activity = activity
}
