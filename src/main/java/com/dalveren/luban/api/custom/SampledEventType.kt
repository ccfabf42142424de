/*
 * Whether a custom event type is sampled: UNKNOWN when no sampling config is known.
 */
package com.dalveren.luban.api.custom

enum class SampledEventType {
    UNKNOWN,
    SAMPLED,
    NO_SAMPLED,
}
