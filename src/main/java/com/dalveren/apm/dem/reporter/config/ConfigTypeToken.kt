/*
 * Gives Gson the SpecConfig type for reading the stored spec config.
 */
package com.dalveren.apm.dem.reporter.config

import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.api.config.SpecConfig

internal class ConfigTypeToken : TypeToken<SpecConfig>()
