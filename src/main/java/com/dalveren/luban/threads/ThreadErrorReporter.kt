/*
 * Reports an exception that escaped a LuBan coroutine; it goes the same way as task failures.
 */
package com.dalveren.luban.threads

object ThreadErrorReporter {

    fun report(exception: Throwable) {
        ExceptionReporter.report(exception)
    }
}
