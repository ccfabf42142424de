/*
 * Holds a file-private log tag and a public integer error-code constant.
 */
package com.dalveren.app.network.http.data.user

private const val TAG = "CheckUsernameRequestResponse"

const val ERROR_CODE_MISMATCHED_POLICY = 32400101
