/*
 * The kind of media an asset of the trim project holds.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project

import androidx.annotation.Keep

@Keep
enum class SSZAssetType {
    Video
}
