/*
 * Route that matches the exact path "ABOUT_PAGE" and names AboutActivity as its screen, leaving
 * intent building to BaseRoute.
 */
package com.dalveren.app.apprl.routes

import com.dalveren.app.ui.setting.about.AboutActivity
import com.dalveren.navigator.routing.BaseRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class AboutRoute : BaseRoute() {

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("ABOUT_PAGE")

  override fun getActivity(): Class<AboutActivity> = AboutActivity::class.java
}
