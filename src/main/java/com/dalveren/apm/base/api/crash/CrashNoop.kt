/*
 * CrashApi implementation marked @SpearNoop that just holds a fresh CallbackObserver.
 */
package com.dalveren.apm.base.api.crash

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearNoop
class CrashNoop : CrashApi {
    override var crashObserver: CallbackObserver<Any> = CallbackObserver()
}
