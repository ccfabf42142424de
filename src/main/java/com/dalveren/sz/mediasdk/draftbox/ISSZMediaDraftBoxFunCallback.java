package com.dalveren.sz.mediasdk.draftbox;

import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxFunResult;

/** Answer of a draft box call; it may come on a worker thread. */
public interface ISSZMediaDraftBoxFunCallback {
    void onResult(SSZMediaDraftBoxFunResult result);
}
