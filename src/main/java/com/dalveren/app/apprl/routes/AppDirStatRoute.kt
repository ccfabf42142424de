/*
 * Builds the intent for the app directory stats screen, optionally aimed at an entry below the
 * app's data directory. The "path" param becomes a deque of nested directory paths sent as a
 * SearchResultItem; a nonexistent path shows a toast and the screen opens without it.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.appdirstat.AppDirStatActivity
import com.dalveren.appdirstat.data.SearchResultItem
import com.dalveren.log.LogUtil
import com.dalveren.navigator.NavigationJson
import com.dalveren.navigator.routing.BaseRoute
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.PathMatcher
import java.io.File
import java.util.ArrayDeque

class AppDirStatRoute : BaseRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent {
    val intent = Intent(activity, AppDirStatActivity::class.java)

    try {
      val param: AppDirStatParam? = NavigationJson.gson.fromJson(
        params, AppDirStatParam::class.java
      )
      // For "/files/logs" the leading slash is dropped and the segments are "files" and "logs".
      param?.path?.removePrefix("/")?.also {
        val path = ArrayDeque<String>()
        // Without an activity there is no base directory, and no extra is added.
        var dirPath = activity?.filesDir?.parent ?: return@also
        path.add(dirPath)
        it.split("/").forEach { segment ->
          dirPath = dirPath + "/" + segment
          // push adds at the head, so the deque ends as <base>/files/logs, <base>/files, <base>.
          path.push(dirPath)
        }
        val testDir = File(dirPath)
        if (!testDir.exists()) {
          Toast.makeText(
            activity,
            "The path parameter is not valid",
            Toast.LENGTH_SHORT
          ).apply { show() }
          return@also
        }

        if (testDir.isFile) {
          // A file is dropped from the head, so peek gives its parent directory.
          path.pop()
        }

        intent.putExtra(
          "search-result-key",
          SearchResultItem(path, path.peek().orEmpty(), true)
        )
      }
    } catch (e: Exception) {
      // Failures are only logged; the intent is still returned.
      LogUtil.logException("AppDirStatRoute", e)
    }

    return intent
  }

  override fun getPath(): PathMatcher = AppDirStatPath()

  override fun getActivity(): Nothing? = null

  data class AppDirStatParam(
    @SerializedName("path") val path: String? = null
  )
}
