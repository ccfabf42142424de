/*
 * Immutable pairing of a numeric id with an ActionType.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project

import androidx.annotation.Keep

@Keep
class ActionEvent(
    val id: Long,
    val actionType: ActionType
)
