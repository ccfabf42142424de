/*
 * Declares only a private compile-time TAG string, visible within this file alone.
 */
package com.dalveren.app.network.http.data.reddot

private const val TAG = "TabRedDot"
