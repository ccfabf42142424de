/*
 * Reads fields out of a portal event's JSON text.
 */
package com.dalveren.luban.common.utils.portal

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.portal.PortalInfo

object PortalUtils {

    /** The first event's eventUuid, or null when the text does not parse or holds none. */
    fun parseEventId(portalInfo: String): String? =
        GsonHelper.fromJson(portalInfo, PortalInfo::class.java)?.events?.firstOrNull()?.eventUuid
}
