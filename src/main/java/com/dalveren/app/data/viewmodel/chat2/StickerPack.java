/*
 * Pairs a pack's group image URL with its stickers; the list is stored by reference, so later
 * changes to it show through getStickers.
 */
package com.dalveren.app.data.viewmodel.chat2;

import java.util.List;

public class StickerPack {
	private static final String TAG = "StickerPack";

	private String mGroupImageUrl;
	private List<Sticker> mStickers;

	public StickerPack(final String groupImageUrl, final List<Sticker> stickers) {
		mGroupImageUrl = groupImageUrl;
		mStickers = stickers;
	}

	public String getGroupImageUrl() {
		return mGroupImageUrl;
	}

	public List<Sticker> getStickers() {
		return mStickers;
	}
}
