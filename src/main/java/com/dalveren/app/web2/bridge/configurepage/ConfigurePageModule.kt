/*
 * Bridge module named configurePage that applies a page configuration request to the hosting
 * WebPageActivity2. The config part goes to applyConfigMessage. The navbar part is serialized back
 * to JSON and passed as the action bar title update.
 */
package com.dalveren.app.web2.bridge.configurepage

import android.content.Context
import com.dalveren.app.web2.WebPageActivity2
import com.dalveren.web.sdk.bridge.internal.JsonUtils
import com.dalveren.web.sdk.bridge.module.configurepage.BaseConfigurePageModule
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest

class ConfigurePageModule(context: Context) : BaseConfigurePageModule(context) {

    override fun onBridgeCalled(request: ConfigurePageRequest?) {
        if (request == null) {
            return
        }

        val activity = getContext()
        // The bridge context must be the WebPageActivity2 itself; with any other context the
        // request is ignored and nothing is sent back.
        if (!(activity is WebPageActivity2)) {
            return
        }

        with(activity) {
            request.config?.run {
                // Both updates are posted with runOnUiThread because they change views; config is
                // posted before navbar, and either part is skipped when null.
                runOnUiThread {
                    applyConfigOnUi(activity, this)
                }
            }
            request.navbar?.run {
                runOnUiThread {
                    applyNavbarOnUi(activity, this)
                }
            }
        }
    }

    override fun getModuleName(): String = "configurePage"

    companion object {
        private fun applyConfigOnUi(
                activity: WebPageActivity2,
                config: ConfigurePageRequest.ConfigMessage
        ) {
            activity.applyConfigMessage(config)
        }

        private fun applyNavbarOnUi(
                activity: WebPageActivity2,
                navbar: ConfigurePageRequest.NavbarMessage
        ) {
            // updateActionBarTitle takes a string, so the navbar object is turned into JSON text
            // with the shared GSON instance.
            activity.updateActionBarTitle(JsonUtils.GSON.toJson(navbar))
        }
    }
}
