/*
 * Declares only a file-private TAG string naming this file.
 */
package com.dalveren.app.web.protocol

private const val TAG = "SearchConfigExtInfo"
