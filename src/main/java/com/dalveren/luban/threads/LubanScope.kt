/*
 * The coroutine scope of LuBan's module work; it shares the context of CoroutineDispatchers.scope.
 */
package com.dalveren.luban.threads

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object LubanScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = CoroutineDispatchers.scope.coroutineContext
}
