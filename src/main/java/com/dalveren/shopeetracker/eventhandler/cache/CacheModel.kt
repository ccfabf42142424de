package com.dalveren.shopeetracker.eventhandler.cache

/**
 * One cached event row: its id, event type (which sender takes it), serialized data and time.
 */
data class CacheModel(
    val id: Long,
    val type: Int,
    val data: String,
    val timestamp: Long,
)
