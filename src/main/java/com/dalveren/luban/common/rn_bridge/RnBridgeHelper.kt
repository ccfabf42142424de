/*
 * Hands an RN crash payload (portal JSON) with its event type to the RN crash module, taken from
 * SpearLoader or else from its registered provider.
 */
package com.dalveren.luban.common.rn_bridge

import com.dalveren.luban.api.rncrash2.RnCrash2ModuleApi
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry

object RnBridgeHelper {

    @JvmStatic
    fun crash(type: String, data: String) {
        val api = SpearLoader.load(RnCrash2ModuleApi::class.java)
            ?: SpearRegistry.providers()[RnCrash2ModuleApi::class.java]?.invoke() as? RnCrash2ModuleApi
        api?.collectAndReport(data, type)
    }
}
