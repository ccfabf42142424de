/*
 * Wraps the value that ActivityLauncher.getLValue reads from a JSON request in a LunaResponse.
 */
package com.dalveren.app.util.luna

import com.google.gson.JsonObject
import com.dalveren.app.util.ActivityLauncher

object LunaResponseMapper {
    fun toResponse(request: JsonObject): LunaResponse {
        return LunaResponse(ActivityLauncher.getLValue(request))
    }
}
