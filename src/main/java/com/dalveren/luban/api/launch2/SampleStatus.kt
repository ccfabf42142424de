/*
 * Whether a session was sampled for a report: decided yes, decided no, or not decided yet.
 */
package com.dalveren.luban.api.launch2

enum class SampleStatus {
    SAMPLED,
    NON_SAMPLED,
    UNKNOWN,
}
