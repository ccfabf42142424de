package com.ixtefen.sticker;

/**
 * Holds the sticker store of the chat sticker packs. Subclasses decide which client and cache the
 * store uses.
 */
public abstract class StickerManager {

    private final StickerStore stickerStore;

    protected StickerManager(StickerStore stickerStore) {
        this.stickerStore = stickerStore;
    }

    public StickerStore getStickerStore() {
        return stickerStore;
    }
}
