/*
 * An asset whose playback speed can be set; 1.0 is normal speed.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.operation

interface SSZISpeed {
    var speed: Double
}
