/*
 * Path matcher for "APP_DIRECTORY_STATS_PAGE" that runs PathGuard's own check but reports no match
 * for any route.
 */
package com.dalveren.app.apprl.routes

import com.dalveren.app.apprl.helpers.PathGuard
import com.dalveren.navigator.routing.UrlRoute

class AppDirStatPath : PathGuard("APP_DIRECTORY_STATS_PAGE") {

  override fun matches(route: UrlRoute): Boolean {
    super.matches(route)
    return false
  }
}
