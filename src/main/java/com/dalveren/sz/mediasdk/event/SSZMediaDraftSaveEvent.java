/*
 * Posted on the default EventBus when a draft was saved; carries the saved draft when the save
 * result returned it.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxModel;

public class SSZMediaDraftSaveEvent {
    private SSZMediaDraftBoxModel mediaDraftBoxModel;

    public SSZMediaDraftBoxModel getMediaDraftBoxModel() {
        return mediaDraftBoxModel;
    }

    public void setMediaDraftBoxModel(SSZMediaDraftBoxModel mediaDraftBoxModel) {
        this.mediaDraftBoxModel = mediaDraftBoxModel;
    }
}
