/*
 * Implements ReactApi with no behaviour: each call either does nothing or returns an empty result.
 */
package com.dalveren.apm.base.api.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.dalveren.android.spear.SpearNoop

@SpearNoop
class ReactNoop : ReactApi {

    /**
     * The same tracker instance is returned on every call.
     */
    private val noopTracker = NoopPageTracker()

    override fun obtainPageTracker(): ReactPageTracker {
        return noopTracker
    }

    /**
     * A new empty list on each call, so no React Native modules are added.
     */
    override fun getRnModule(context: ReactApplicationContext): ArrayList<ReactContextBaseJavaModule> {
        return arrayListOf()
    }

    override fun setRnContext(context: ReactContext) {
    }

    override fun lifecycleInitFinish() {
    }

    override fun setStrategy(strategy: ReactMonitorStrategy?) {
    }

    override fun handleCustomException(msg: String, exception: Throwable) {
    }
}
