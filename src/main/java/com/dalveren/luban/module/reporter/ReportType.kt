/*
 * Who a report goes out for: API_REPORTER for the SDK's own upload of a monitored record,
 * INNER_REPORTER for a record the host marked as its own (inner) traffic.
 */
package com.dalveren.luban.module.reporter

enum class ReportType {
    API_REPORTER,
    INNER_REPORTER,
}
