/*
 * A bare base for the about view with the same injectable fields and event-bus lifecycle hooks as
 * AboutView, but with no layout or init block. Its protected no-argument constructor passes a null
 * context to LinearLayout.
 */
package com.dalveren.app.ui.setting.about

import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.appkit.eventbus.EventHandler
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.services.react.IReact
import com.dalveren.app.ui.base.ViewLifecycleListener
import com.dalveren.app.util.Navigator

open class AboutViewNoTh protected constructor() : LinearLayout(null), ViewLifecycleListener {
  open lateinit var navigator: Navigator

  open lateinit var cleanTemporaryFilesInteractor: CleanTemporaryFilesInteractor

  open lateinit var userInfo: UserInfo

  /**
   * Nothing in this class assigns it, so it must be set before onShowView, onHideView or
   * onDestroy, or those calls throw.
   */
  lateinit var eventBusHandler: EventHandler

  private val userReadableVersionName: String
    get() = "v" + AppManagerHelper.getAppVersionName() + "." +
        ARouter.getInstance().navigation(IReact::class.java).versionProvider.rnVersion

  override fun onHideView() {
    eventBusHandler.unregisterUI()
  }

  override fun onDestroy() {
    eventBusHandler.unregister()
  }

  override fun onShowView() {
    eventBusHandler.registerUI()
  }
}
