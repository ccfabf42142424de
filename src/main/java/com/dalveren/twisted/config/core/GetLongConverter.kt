/*
 * Turns a config value into a Long via asLong; null throws NullPointerException.
 */
package com.dalveren.twisted.config.core

import com.dalveren.twisted.config.core.model.ConfigValue

object GetLongConverter : (ConfigValue?) -> Long {
    override fun invoke(value: ConfigValue?): Long {
        return value!!.asLong()
    }
}
