/*
 * Describes one menu entry: a fixed id and funcName, plus a mutable icon, text and usable flag
 * that defaults to true.
 */
package com.dalveren.sz.mediasdk.editpage.entity

import androidx.annotation.Keep

@Keep
data class SSZMenuEntity(
        val id: Int,
        var iconResId: Int,

        var textResId: Int,
    var text: String?,

        // functional name
        val funcName: String,
        var usable: Boolean = true
)
