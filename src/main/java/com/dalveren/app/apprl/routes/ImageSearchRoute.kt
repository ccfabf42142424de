/*
 * Route that maps the exact path "IMAGE_SEARCH" to ImageSearchProxyActivity_, using the base
 * class's launch behavior.
 */
package com.dalveren.app.apprl.routes

import com.dalveren.app.ui.search.ImageSearchProxyActivity_
import com.dalveren.navigator.routing.BaseRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class ImageSearchRoute : BaseRoute() {

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("IMAGE_SEARCH")

  override fun getActivity(): Class<ImageSearchProxyActivity_> = ImageSearchProxyActivity_::class.java
}
