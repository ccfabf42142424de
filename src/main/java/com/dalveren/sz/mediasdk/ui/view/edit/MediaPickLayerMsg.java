/*
 * Where the edit layer sat on screen when the media was edited: the sticker container's size, its
 * left and top margins inside the page, and the size of the content area it covers. Later pages
 * use it to scale stickers to their own container.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import java.io.Serializable;

public class MediaPickLayerMsg implements Serializable {
    private final int containerWidth;
    private final int containerHeight;
    private final int containerLeftMargin;
    private final int containerTopMargin;
    private final int contentWidth;
    private final int contentHeight;

    public MediaPickLayerMsg(int containerWidth, int containerHeight, int containerLeftMargin,
                             int containerTopMargin, int contentWidth, int contentHeight) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.containerLeftMargin = containerLeftMargin;
        this.containerTopMargin = containerTopMargin;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }

    public int getContainerWidth() {
        return containerWidth;
    }

    public int getContainerHeight() {
        return containerHeight;
    }

    public int getContainerLeftMargin() {
        return containerLeftMargin;
    }

    public int getContainerTopMargin() {
        return containerTopMargin;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public int getContentHeight() {
        return contentHeight;
    }
}
