/*
 * Opens the same image search proxy screen as the "IMAGE_SEARCH" route, but for
 * "IMAGE_SEARCH_UPLOAD_PAGE", through the activity's intent builder with mode 1 and values taken
 * from the params.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.ui.search.ImageSearchProxyActivity_
import com.dalveren.navigator.routing.BaseRoute
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class ImageSearchUploadRoute : BaseRoute() {

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("IMAGE_SEARCH_UPLOAD_PAGE")

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent {
    return ImageSearchProxyActivity_.intent(activity)
      .setMode(1)
      .setImageSearchUri(params?.get("uri")?.asString ?: "")
      .setImageSearchV2Flow(params?.get("isImageSearchV2Flow")?.asBoolean ?: false)
      .get()
  }

  override fun getActivity(): Nothing? = null
}
