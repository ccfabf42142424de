/*
 * Carries one fetched config node; CcmsStorage downloads type 5 nodes as files.
 */
package com.dalveren.ccms.storage

internal data class NodeInfo(
    val version: String?,
    val key: String?,
    val value: String?,
    val type: Int,
    val md5: String?
)
