/*
 * Declares a config source. currentState and fetchFromRemote may be called on any thread.
 * loadFromCache, which returns the enabled flag and an optional config, and storeToCache belong on
 * a worker thread.
 */
package com.dalveren.apm.base.config

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.config.UserConfig

@SpearService
interface IConfigProxy {
    @AnyThread
    fun currentState(): String

    @AnyThread
    fun fetchFromRemote(isUserChange: Boolean)

    @WorkerThread
    fun loadFromCache(): Pair<Boolean, UserConfig?>

    @WorkerThread
    fun storeToCache(config: UserConfig)
}
