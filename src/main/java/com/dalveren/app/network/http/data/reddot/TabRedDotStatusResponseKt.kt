/*
 * Only a private TAG string constant, usable inside this file and nowhere else.
 */
package com.dalveren.app.network.http.data.reddot

private const val TAG = "TabRedDotStatusResponse"
