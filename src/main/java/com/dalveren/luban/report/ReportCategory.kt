/*
 * The kinds of crash report the SDK keeps records of; dirName is the record folder of the kind
 * under the crash report dir.
 */
package com.dalveren.luban.report

enum class ReportCategory(val dirName: String) {
    ANR("anr"),
    NATIVE_CRASH("native_crash"),
    RN_CRASH("rn_crash"),
}
