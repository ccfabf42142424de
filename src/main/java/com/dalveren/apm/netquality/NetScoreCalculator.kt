/*
 * Turns a Coordinates snapshot into a weighted average score, a printable formula and a quality
 * grade. Latency weighs 5, signal level and Wi-Fi level weigh 3 each, and network type and
 * downstream bandwidth weigh 1 each. Factors that are missing or negative are left out of both the
 * sum and the weight.
 */
package com.dalveren.apm.netquality

import android.annotation.SuppressLint
import com.dalveren.apm.netquality.status.NetType

/**
 * 网络环境判断
 */
@SuppressLint("NewApi")
internal fun calculateScore(coords: Coordinates): GeocodeResponse {
    val pairs: Sequence<Pair<Int, Int>?> = sequenceOf(
        latencyScore(coords.latency).pairOf(5),
        typeScore(coords.netType).pairOf(1),
        coords.signalLevel.scaleLevel().pairOf(3),
        coords.wifi?.level
            ?.scaleLevel().pairOf(3),
        coords.networkCapabilities?.linkDownstreamBandwidthKbps
            ?.let { bandwidthLevel(it) }.pairOf(1)
    )

    val logBuffer = StringBuilder("(")
    val startLength = logBuffer.length

    // For example, latency 150 gives 80*5, WIFI gives 100*1 and signal level 2 gives 50*3. That
    // sums to 650 over a weight of 9, about 72.2, which grades GOOD.
    var sco = 0
    var weight = 0
    pairs.forEach {
        it ?: return@forEach
        sco += (it.first * it.second)
        weight += it.second

        logBuffer.append(it.first)
            .append(" * ").append(it.second)
            .append(" + ")
    }

    val formulaLength = logBuffer.length
    // 有一项以上算法公式
    if (formulaLength != startLength) {
        // This removes " +" but keeps the final space, since the end index is exclusive and stops
        // one short of the separator's end.
        logBuffer.delete(formulaLength - " + ".length, formulaLength - 1)
    }
    logBuffer.append(") / ").append(weight)

    // The weight is at least 1, so an empty set of factors gives 0.0, which grades POOR.
    val score = sco / weight.coerceAtLeast(1).toDouble()
    val formula = logBuffer.toString()
    val netQuality = score.toNetQuality()
    return GeocodeResponse(score, formula, netQuality)
}

private fun bandwidthLevel(linkDownstreamBandwidthKbps: Int): Int {
    // 8192 matches the 40 branch before the else. Values from 27430 to 1048575 score 60, and
    // negative values also fall through to 60.
    return when (linkDownstreamBandwidthKbps) {
        in 1048576..BANDWIDTH_HIGH -> 100
        in 8192..27429 -> 40
        else -> if (linkDownstreamBandwidthKbps in 0..8192) {
            20
        } else {
            60
        }
    }
}

/**
 * Each level step is worth 25, so level 2 gives 50. Negative levels give null and are dropped.
 */
private fun Int.scaleLevel() = if (this >= 0) {
    this * 25
} else {
    null
}

private fun typeScore(type: NetType) = when (type) {
    NetType.M_5G, NetType.M_4G, NetType.WIFI -> 100
    NetType.M_3G -> 60
    NetType.M_2G -> 40
    else -> 20
}

/**
 * The first matching lower bound wins, so 500 maps to 40. Negative latency or NaN gives null.
 */
private fun latencyScore(latency: Double) = when (latency) {
    in LATENCY_HIGH..Double.MAX_VALUE -> 20
    in LATENCY_NORMAL..Double.MAX_VALUE -> 40
    in LATENCY_LOW..Double.MAX_VALUE -> 60
    in LATENCY_20..Double.MAX_VALUE -> 80
    in ZERO_DOUBLE..Double.MAX_VALUE -> 100
    else -> null
}

private fun Int?.pairOf(weight: Int): Pair<Int, Int>? {
    return if (this != null && this >= 0) {
        Pair(this, weight)
    } else {
        null
    }
}

/**
 * The bounds overlap at 60 and 80, and the first match wins, so 80.0 is EXCELLENT and 60.0 is
 * GOOD.
 */
internal fun Double.toNetQuality() = when (this) {
    in SCORE_EXCELLENT..Double.MAX_VALUE -> NetQuality.EXCELLENT
    in SCORE_GOOD..SCORE_EXCELLENT -> NetQuality.GOOD
    in SCORE_MODERATE..SCORE_GOOD -> NetQuality.MODERATE
    else -> NetQuality.POOR
}

private const val ZERO_DOUBLE = 0.0

private const val BANDWIDTH_HIGH = Int.MAX_VALUE

private const val LATENCY_HIGH = 750.0
private const val LATENCY_NORMAL = 450.0
private const val LATENCY_LOW = 200.0
private const val LATENCY_20 = 100.0

private const val SCORE_EXCELLENT = 80.0
private const val SCORE_GOOD = 60.0
private const val SCORE_MODERATE = 40.0
