/*
 * Adds extension functions that render a thread's current call stack, or a throwable's stack, as
 * text through StackTrace.getStack.
 */
package com.dalveren.apm.base.extension

import com.dalveren.apm.base.utils.StackTrace

fun Thread.getThreadStack(): String{
    val stacks = getStackTrace()
    return StackTrace.getStack(stacks)
}

fun Throwable.getThrowableStack():String{
    return StackTrace.getStack(this)
}
