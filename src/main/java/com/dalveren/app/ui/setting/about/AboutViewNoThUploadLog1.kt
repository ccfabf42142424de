/*
 * A function object that, when invoked, vibrates using the wrapped view's context.
 */
package com.dalveren.app.ui.setting.about

import com.dalveren.app.util.VibrationUtil

class AboutViewNoThUploadLog1(val aboutView: AboutViewNoTh) : () -> Unit {
  override fun invoke() {
    VibrationUtil.vibrate(aboutView.context)
  }
}
