/*
 * Holds only a private TAG constant, reachable solely within this file.
 */
package com.dalveren.app.network.http.data

private val TAG: String = "UserTag"
