/*
 * A private TAG constant is this file's sole declaration, scoped to it.
 */
package com.dalveren.app.network.http.data.unbindphone

private const val TAG = "CheckUnbindPhoneByVcodeRequest"
