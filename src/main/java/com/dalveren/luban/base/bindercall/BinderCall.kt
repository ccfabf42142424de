/*
 * Loads the binder_call native library once and starts its native binder-call monitoring, with
 * limits from BinderCallConfig for the API level. initIfNeed is the entry point: it checks a
 * one-shot flag, rejects API levels below 21, then loads the library through loadSo and calls the
 * native init only if loading succeeded. Load failures are reported to the non-fatal module and
 * logged, not thrown.
 */
package com.dalveren.luban.base.bindercall

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.toggle.ToggleConfig
import java.util.concurrent.atomic.AtomicBoolean

@Keep
object BinderCall {
    const val TAG = "BinderCall"
    /**
     * Set only after loadLibrary returns, so later loadSo calls skip loading and just warn.
     */
    private var mSoLoaded: Boolean = false
    private const val soName = "binder_call"
    /**
     * One-shot guard for initIfNeed; once set it is never cleared.
     */
    private val inited = AtomicBoolean(false)

    /**
     * Returns true when the library loads now or was loaded before, and false when loading threw.
     */
    private fun loadSo(context: Context): Boolean {
        if (!mSoLoaded) {
            try {
                BasicInitializer.loadLibrary(context, soName)
                if (LLog.isEnabled()) {
                    LLog.d(TAG, "load binder_call.so success!")
                } else if (!LLog.isDisabled()) {
                    android.util.Log.d(TAG, "load binder_call.so success!")
                }
                mSoLoaded = true
            } catch (e: Throwable) {
                // Resolve the non-fatal reporter, falling back to its registered factory
                var api: NonFatalModuleApi? = null
                try {
                    // A failed lookup is swallowed so the provider registry below can be tried.
                    api = SpearLoader.load(NonFatalModuleApi::class.java)
                } catch (ignored: Throwable) {
                }
                if (api == null) {
                    // In debug builds a missing reporter counts as an init-order error and throws;
                    // release builds tolerate it and skip reporting.
                    if (ContextState.isDebug) {
                        val factory = SpearRegistry.providers()[NonFatalModuleApi::class.java] as (() -> Any?)?
                        api = factory?.invoke() as? NonFatalModuleApi
                            ?: throw RuntimeException(
                                "get " + NonFatalModuleApi::class.java.name
                                    + " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                            )
                    } else {
                        api = try {
                            val factory = SpearRegistry.providers()[NonFatalModuleApi::class.java] as (() -> Any?)?
                            factory?.invoke() as? NonFatalModuleApi
                        } catch (ignored: Throwable) {
                            null
                        }
                    }
                }
                api?.report(e)
                LLog.error(TAG, e, "loadAnrSo failed!")
                return false
            }
        } else {
            if (LLog.isEnabled()) {
                LLog.w(TAG, "$soName.so has been loaded")
            } else if (!LLog.isDisabled()) {
                android.util.Log.w(TAG, "$soName.so has been loaded")
            }
        }
        return true
    }

    /**
     * sdkInt defaults to the device level; passing another value changes both the support check
     * and the limits read from BinderCallConfig.
     */
    fun initIfNeed(context: Context, sdkInt: Int = Build.VERSION.SDK_INT) {
        if (inited.get()) {
            if (LLog.isEnabled()) {
                LLog.d(TAG, "Binder Call has init")
            } else if (!LLog.isDisabled()) {
                android.util.Log.d(TAG, "Binder Call has init")
            }
            return
        }
        // Set before the version check and the load, so an unsupported or failed first attempt is
        // not retried by later calls.
        inited.set(true)
        if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
            if (LLog.isEnabled()) {
                LLog.d(TAG, "android version api < 21, not support")
            } else if (!LLog.isDisabled()) {
                android.util.Log.d(TAG, "android version api < 21, not support")
            }
            return
        }
        if (loadSo(context)) {
            // The global toggle decides whether native monitoring is enabled; the returned status
            // is ignored.
            init(
                ToggleConfig.isEnabled,
                BinderCallConfig.maxThreads(sdkInt),
                BinderCallConfig.maxCalls(sdkInt)
            )
        } else {
            if (LLog.isEnabled()) {
                LLog.d(TAG, "load so failed")
            } else if (!LLog.isDisabled()) {
                android.util.Log.d(TAG, "load so failed")
            }
        }
    }

    /**
     * Implemented in binder_call; calling it before loadSo succeeds makes the JVM throw
     * UnsatisfiedLinkError.
     */
    @Keep
    @WorkerThread
    private external fun init(
        enable: Boolean,
        maxBinderThreads: Int = -1,
        maxBinderCalls: Int = -1
    ): Int
}
