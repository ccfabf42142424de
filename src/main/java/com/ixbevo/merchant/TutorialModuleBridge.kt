/*
 * Routes intercom calls by method name to the most recently registered TutorialModule.
 */
package com.ixbevo.merchant

import com.dalveren.intercom.IntercomModule
import com.dalveren.intercom.ModuleRegistry
import com.dalveren.intercom.error.MethodNotFoundError
import com.dalveren.intercomprotocol.TutorialSpecsParams

object TutorialModuleBridge : IntercomModule<TutorialModule> {
    private lateinit var module: TutorialModule

    override fun getName() = TutorialModule.NAME

    /**
     * Only "getTutorialSpecs" is handled, and params must be TutorialSpecsParams. Any other name
     * throws MethodNotFoundError. It must not be called before a TutorialModule exists, because
     * module is still unset until then.
     */
    override fun <Params, Result> invoke(methodName: String, params: Params): Result {
        return when(methodName) {
            "getTutorialSpecs" -> module.buildTutorialSpecs(params as TutorialSpecsParams)
            else -> throw MethodNotFoundError()
        } as Result
    }

    /**
     * Each call registers this object with ModuleRegistry again and replaces the stored module.
     */
    fun registerModule(module: TutorialModule) {
        ModuleRegistry.registerModule(this)
        this.module = module
    }
}
