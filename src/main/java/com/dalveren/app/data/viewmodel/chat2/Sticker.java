package com.dalveren.app.data.viewmodel.chat2;

/**
 * One sticker of a StickerPack: its id and image URL.
 */
public class Sticker {
	private final String mId;
	private final String mImageUrl;

	public Sticker(final String id, final String imageUrl) {
		mId = id;
		mImageUrl = imageUrl;
	}

	public String getId() {
		return mId;
	}

	public String getImageUrl() {
		return mImageUrl;
	}
}
