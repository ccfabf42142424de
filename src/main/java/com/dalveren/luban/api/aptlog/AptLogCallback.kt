/*
 * Told once a log task has finished: whether the upload succeeded, with a message on failure.
 */
package com.dalveren.luban.api.aptlog

interface AptLogCallback {
    fun onResult(success: Boolean, message: String?)
}
