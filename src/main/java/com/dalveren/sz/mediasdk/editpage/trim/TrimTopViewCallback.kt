/*
 * The trim page's top bar actions: close, and next (also sent by the done button).
 */
package com.dalveren.sz.mediasdk.editpage.trim

interface TrimTopViewCallback {
    fun onClose()

    fun onNext()
}
