/*
 * Defines nothing but a private TAG string limited to this file.
 */
package com.dalveren.app.network.http.data.unbindphone

private const val TAG = "UnbindPhoneByVcodeRequest"
