/*
 * Converts via asJsonObject. For CcmsConfigValue, a parse failure gives an empty JsonObject, and
 * null input throws NullPointerException.
 */
package com.dalveren.twisted.config.core

import com.google.gson.JsonObject
import com.dalveren.twisted.config.core.model.ConfigValue

object GetJsonConverter : (ConfigValue?) -> JsonObject {
    override fun invoke(value: ConfigValue?): JsonObject {
        return value!!.asJsonObject()
    }
}
