/*
 * Keep-annotated pair of a raw byte buffer and a size.
 */
package com.dalveren.sz.mediasdk.karaoke

import androidx.annotation.Keep

@Keep
data class SSZKaraokeMixData(
    val rawData: ByteArray,
    val size: Int
)
