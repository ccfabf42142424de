/*
 * Declares only a file-private log tag and defines nothing else.
 */
package com.dalveren.app.react.modules.app.sms

private const val TAG = "SMSCodeProvider"
