/*
 * The fast-sampling profile format: sDateFormat writes the date of a profile's header.
 */
package com.dalveren.luban.faststack

import java.text.SimpleDateFormat
import java.util.Locale

object FastProfile {

    val sDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
}
