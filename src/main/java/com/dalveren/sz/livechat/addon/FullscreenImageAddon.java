/*
 * Final subclass of FullScreenImageAddon, whose name differs only in capitalisation. It forwards
 * the FullScreenImageApi handler to the parent.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.fullscreenimage.FullScreenImageAddon;
import com.dalveren.sz.livechat.addon.fullscreenimage.FullScreenImageApi;

public final class FullscreenImageAddon extends FullScreenImageAddon {
    public FullscreenImageAddon(FullScreenImageApi handler) {
        super(handler);
    }
}
