/*
 * Returns the value's raw text unchanged; null input throws NullPointerException.
 */
package com.dalveren.twisted.config.core

import com.dalveren.twisted.config.core.model.ConfigValue

object GetFileConverter : (ConfigValue?) -> String {
    override fun invoke(value: ConfigValue?): String {
        return value!!.raw
    }
}
