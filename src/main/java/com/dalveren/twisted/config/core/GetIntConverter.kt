/*
 * Turns a config value into an Int via asInt; null throws NullPointerException.
 */
package com.dalveren.twisted.config.core

import com.dalveren.twisted.config.core.model.ConfigValue

object GetIntConverter : (ConfigValue?) -> Int {
    override fun invoke(value: ConfigValue?): Int {
        return value!!.asInt()
    }
}
