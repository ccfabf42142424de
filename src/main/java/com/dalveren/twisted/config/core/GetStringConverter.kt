/*
 * Returns asString of the value; null input throws NullPointerException.
 */
package com.dalveren.twisted.config.core

import com.dalveren.twisted.config.core.model.ConfigValue

object GetStringConverter : (ConfigValue?) -> String {
    override fun invoke(value: ConfigValue?): String {
        return value!!.asString()
    }
}
