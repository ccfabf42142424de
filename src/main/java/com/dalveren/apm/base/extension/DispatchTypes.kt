package com.dalveren.apm.base.extension

import com.dalveren.apm.base.api.module.DispatchType
import kotlinx.coroutines.CoroutineDispatcher

/** Kotlin form of DispatchTypeExtKt.toCoroutineDispatcher. */
fun DispatchType.toCoroutineDispatcher(): CoroutineDispatcher = DispatchTypeExtKt.toCoroutineDispatcher(this)
