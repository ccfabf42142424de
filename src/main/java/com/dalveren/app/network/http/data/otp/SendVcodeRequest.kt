/*
 * Immutable request holding operation, channel, force_channel and phone, with no serialized-name
 * annotations renaming them.
 */
package com.dalveren.app.network.http.data.otp

data class SendVcodeRequest(val operation: Int, val channel: Int, val force_channel: Boolean, val phone: String)
