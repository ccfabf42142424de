/*
 * Captures RangeListModel<Int> so Gson reads OS-version ranges as integers.
 */
package com.dalveren.twisted.grayscale.strategy

import com.google.gson.reflect.TypeToken
import com.dalveren.twisted.grayscale.module.RangeListModel

class OsVersionTypeToken : TypeToken<RangeListModel<Int>>() {
}
