/*
 * Signs a chat message by building a JSON object from the builder's from_userid, to_userid and
 * type, then storing the result of ActivityLauncher.generateSignature as the message signature.
 */
package com.dalveren.app.network.request.chat;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.protocol.action.ChatMsg;

public class ChatSignatureHelper {
	@NonNull
	public static void addSignature(ChatMsg.Builder builder) {
		// Values are read from the builder, so callers fill those fields first. An unset field is
		// null and is added as JSON null.
		final JsonObject signatureBasis = new JsonObject();
		signatureBasis.addProperty("from_user_id", builder.from_userid);
		signatureBasis.addProperty("to_user_id", builder.to_userid);
		signatureBasis.addProperty("msg_type", builder.type);
		builder.signature(ActivityLauncher.generateSignature(signatureBasis));
	}
}
