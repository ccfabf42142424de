/*
 * Exposes an initialize call that takes a Context; its body does no work.
 */
package com.dalveren.app.flipper

import android.content.Context

object FlipperInitializer {

    fun initialize(applicationContext: Context) {}
}
