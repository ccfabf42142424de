package com.dalveren.videorecorder.render;

/**
 * A sticker layer drawn over the video frames; the player views take a list of them and hand it on
 * to their renderer.
 */
public interface StickerRender {
}
