/*
 * The launch module: reportNow sends the launch event at once, tagged with the source that asked
 * for it.
 */
package com.dalveren.luban.api.launch

interface LaunchModuleApi {
    fun reportNow(source: Int)
}
