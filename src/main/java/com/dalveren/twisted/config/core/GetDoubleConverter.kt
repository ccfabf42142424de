/*
 * Turns a config value into a Double via asDouble; null throws NullPointerException.
 */
package com.dalveren.twisted.config.core

import com.dalveren.twisted.config.core.model.ConfigValue

object GetDoubleConverter : (ConfigValue?) -> Double {
    override fun invoke(value: ConfigValue?): Double {
        return value!!.asDouble()
    }
}
