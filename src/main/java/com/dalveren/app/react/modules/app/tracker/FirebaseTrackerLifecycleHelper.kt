/*
 * Passes screen names from scripts to a Firebase screen tracker, and asks the tracker to report
 * the current screen on each resume. The init, pause and destroy hooks do nothing.
 */
package com.dalveren.app.react.modules.app.tracker

import com.dalveren.app.react.IShopeeReactHost
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper
import com.dalveren.app.react.protocol.ScreenNameData
import com.dalveren.app.react.util.HelperLifecycleListener
import com.dalveren.app.tracking.firebase.FirebaseScreenTracker

private const val TAG = "FirebaseTrackerLifecycleHelper"

class FirebaseTrackerLifecycleHelper(host: IShopeeReactHost) : ShopeeReactBaseModuleHelper(), HelperLifecycleListener {
  private val handler = FirebaseScreenTracker(host.context)

  override fun onInit() {}

  override fun onResume() {
    // Resuming sends no new name, so what gets reported is whatever the tracker already holds.
    handler.reportCurrentScreen()
  }

  override fun onPause() {}

  override fun onDestroy() {}

  fun setScreenName(data: ScreenNameData) {
    // Only the name field of the request is forwarded.
    handler.updateScreen(data.name)
  }
}
