/*
 * Names the kinds of result a CcmsRequest can ask for.
 */
package com.dalveren.twisted.config.ccms

enum class ResultType {
    Auto,
    Int,
    String,
    Double,
    Long,
    Boolean,
    Json,
    Object,
    File
}
