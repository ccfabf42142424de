/*
 * Captures RangeListModel<String> so Gson can build the generic app-version rules.
 */
package com.dalveren.twisted.grayscale.strategy

import com.google.gson.reflect.TypeToken
import com.dalveren.twisted.grayscale.module.RangeListModel

class AppVersionTypeToken : TypeToken<RangeListModel<String>>()
