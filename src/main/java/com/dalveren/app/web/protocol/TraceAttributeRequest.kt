/*
 * Pairs a trace ID with one attribute name and value, all non-null strings.
 */
package com.dalveren.app.web.protocol

private const val TAG = "TraceAttributeRequest"

data class TraceAttributeRequest(
    val traceId: String,
    val attributeName: String,
    val attributeValue: String
)
