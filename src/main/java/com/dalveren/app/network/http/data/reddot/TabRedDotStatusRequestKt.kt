/*
 * Holds just a private constant TAG string scoped to this single file.
 */
package com.dalveren.app.network.http.data.reddot

private const val TAG = "TabRedDotStatusRequest"
