/*
 * What an edit did to a timeline item: added, deleted, changed, or trimmed at its left or right
 * edge.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project

import androidx.annotation.Keep

@Keep
enum class ActionType {
    Add,
    Delete,
    Modify,
    ModifyLeft,
    ModifyRight
}
