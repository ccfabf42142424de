/*
 * Chat message model for a sticker, holding pack and sticker identifiers plus a format string as
 * plain settable fields with no checks or defaults.
 */
package com.dalveren.app.data.viewmodel.chat;

public class ChatStickerMessage extends ChatMessage {
	private static final String TAG = "ChatStickerMessage";

	private String packId;
	private String stickerId;
	private String format;

	public String getFormat() {
		return format;
	}

	public String getPackId() {
		return packId;
	}

	public String getStickerId() {
		return stickerId;
	}

	public void setFormat(final String format) {
		this.format = format;
	}

	public void setPackId(String packId) {
		this.packId = packId;
	}

	public void setStickerId(String stickerId) {
		this.stickerId = stickerId;
	}

}
