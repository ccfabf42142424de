/*
 * Told the log task the server asks for, or null when there is none.
 */
package com.dalveren.luban.api.aptlog

interface LogTaskCallback {
    fun onResult(task: AptLogTask?)
}
