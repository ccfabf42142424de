package com.dalveren.apm.base.thread

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Runs [block] on [dispatcher]; returns at once. */
fun runOn(dispatcher: CoroutineDispatcher, block: suspend () -> Unit) {
    GlobalScope.launch(dispatcher) { block() }
}
