/*
 * Holds only a private TAG string, not visible outside this file.
 */
package com.dalveren.app.network.http.data.bizchat

private val TAG: String = "MarkAsReadParams"
