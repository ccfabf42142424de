/*
 * Holds only a private TAG string, which is visible just within this file.
 */
package com.dalveren.app.network.http.data

private val TAG: String = "UploadLogResponse"
