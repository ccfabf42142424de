/*
 * Test hooks that trigger a native crash or an ANR trace dump through the matching modules.
 * getNativeCrashModuleApi and getAnrModuleApi run the same resolution: SpearLoader first, then the
 * SpearRegistry factory, then a default instance. The lookup runs again on every call, so each
 * kept test method acts on whatever module is registered at that moment. api() is not used and
 * throws.
 */
package com.dalveren.luban.api

import androidx.annotation.Keep
import com.dalveren.luban.api.anr.AnrModuleApi
import com.dalveren.luban.api.anr.DefaultAnrModuleApi
import com.dalveren.luban.api.nativecrash.DefaultNativeCrashModuleApi
import com.dalveren.luban.api.nativecrash.NativeCrashModuleApi
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState

class TestApi : BaseApi<Any>() {

    /**
     * In debug (ContextState.isDebug), a missing or wrong-typed factory raises a RuntimeException
     * that reaches the caller. In release, any failure is caught and DefaultNativeCrashModuleApi
     * is returned instead, so the result is never null.
     */
    fun getNativeCrashModuleApi(): NativeCrashModuleApi {
        // look up the module, falling back to its registered factory
        var result: NativeCrashModuleApi? = null
        try {
            result = SpearLoader.load(NativeCrashModuleApi::class.java)
        } catch (t: Throwable) {
            // ignore
        }
        if (result == null) {
            if (ContextState.isDebug) {
                @Suppress("UNCHECKED_CAST")
                val factory = SpearRegistry.factories()[NativeCrashModuleApi::class.java] as (() -> Any?)?
                result = factory?.invoke() as? NativeCrashModuleApi
                    ?: throw RuntimeException("get ${NativeCrashModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                // Catching Throwable here covers a factory that throws as well as a failing
                // registry read.
                result = try {
                    @Suppress("UNCHECKED_CAST")
                    val factory = SpearRegistry.factories()[NativeCrashModuleApi::class.java] as (() -> Any?)?
                    factory?.invoke() as? NativeCrashModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        return result ?: DefaultNativeCrashModuleApi()
    }

    /**
     * Same resolution as getNativeCrashModuleApi, but for AnrModuleApi, falling back to
     * DefaultAnrModuleApi.
     */
    fun getAnrModuleApi(): AnrModuleApi {
        // look up the module, falling back to its registered factory
        var result: AnrModuleApi? = null
        try {
            result = SpearLoader.load(AnrModuleApi::class.java)
        } catch (t: Throwable) {
            // ignore
        }
        if (result == null) {
            if (ContextState.isDebug) {
                @Suppress("UNCHECKED_CAST")
                val factory = SpearRegistry.factories()[AnrModuleApi::class.java] as (() -> Any?)?
                result = factory?.invoke() as? AnrModuleApi
                    ?: throw RuntimeException("get ${AnrModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                result = try {
                    @Suppress("UNCHECKED_CAST")
                    val factory = SpearRegistry.factories()[AnrModuleApi::class.java] as (() -> Any?)?
                    factory?.invoke() as? AnrModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        return result ?: DefaultAnrModuleApi()
    }

    @Keep
    fun testNativeCrash() {
        // Not wrapped in a try, so anything testNativeCrash throws propagates to the caller.
        getNativeCrashModuleApi().testNativeCrash()
    }

    @Keep
    fun testDumpAnrTrace(logcatFilePath: String?, suffix: String) =
        getAnrModuleApi().dumpAnrTrace(logcatFilePath, suffix)

    /**
     * Always throws; the test methods use the two getters instead.
     */
    override fun api(): Any = throw RuntimeException("Not yet implemented")
}
