/*
 * What a page hands over to be compressed when it saves its edit: the kind of edit (0 = one media
 * from the edit page, 1 = the media of a multiple edit) and the edited media.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress;

import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import java.util.ArrayList;
import java.util.List;

public class SSZMediaCompressModel {
    private final int type;
    private final List<MediaEditBottomBarEntity> mediaList;

    public SSZMediaCompressModel(int type, List<MediaEditBottomBarEntity> mediaList) {
        this.type = type;
        this.mediaList = mediaList == null ? new ArrayList<>() : mediaList;
    }

    public int getType() {
        return type;
    }

    public List<MediaEditBottomBarEntity> getMediaList() {
        return mediaList;
    }
}
