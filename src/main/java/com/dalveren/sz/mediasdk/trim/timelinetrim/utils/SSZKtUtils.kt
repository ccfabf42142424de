/*
 * Inline null-branching helpers: ifNullAndElse runs one of two lambdas and hands the non-null
 * receiver on through an unchecked cast.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.utils

object SSZKtUtils {
    /**
     * if any object is Null run the nullBlock, else run the block, accept entity itself
     */
    inline fun <T> T?.ifNullAndElse(nullBlock: () -> Unit, block: (T) -> Unit) {
        if (this == null) {
            nullBlock()
        } else {
            block(takeAs())
        }
    }

    inline fun <T> Any?.takeAs() = this as T
}
