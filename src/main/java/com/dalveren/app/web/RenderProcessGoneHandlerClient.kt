/*
 * Holds only a file-private log tag.
 */
package com.dalveren.app.web

private const val TAG = "RenderProcessGoneHandlerClient"
