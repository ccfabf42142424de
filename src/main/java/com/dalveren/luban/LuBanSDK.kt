/*
 * The running SDK's configuration and debug flag, for modules that need the host's providers.
 * Both are set by LuBanMulSDK when the application attaches; config stays null before that.
 */
package com.dalveren.luban

import androidx.annotation.Keep

@Keep
object LuBanSDK {

    @Volatile
    @JvmStatic
    var config: LuBanMulSDK.Config? = null
        internal set

    @Volatile
    @JvmStatic
    var sDebug: Boolean = false
        internal set
}
