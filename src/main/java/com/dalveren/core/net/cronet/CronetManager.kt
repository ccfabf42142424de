package com.dalveren.core.net.cronet

import com.dalveren.cronet.lib.CronetFactory

/**
 * App-side view of the Cronet layer: requests can go through Cronet once its engine has been
 * built in this process.
 */
object CronetManager {

    @JvmStatic
    fun canUseCronet(): Boolean = CronetFactory.get().isCronetInit()
}
