/*
 * Holds two launch durations, both zero by default, and @Keep stops code shrinking from removing
 * it.
 */
package com.dalveren.luban.threads

import androidx.annotation.Keep

@Keep
data class LaunchItem (var mDur: Long = 0, var sDur: Long = 0)
