/*
 * Pairs a packet's parsed content with its command; either may be null.
 */
package com.dalveren.apm.base.api.net

internal data class ParsedPacketResult(val content: String?, val command: String?)
