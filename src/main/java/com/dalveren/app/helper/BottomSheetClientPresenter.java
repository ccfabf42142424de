package com.dalveren.app.helper;

import com.dalveren.app.domain.interactor.ProcessSharingImageInteractor;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.web.protocol.ShareMessage;

/**
 * Background work of the share sheet: preparing the shared item's image.
 */
public class BottomSheetClientPresenter {

    public final UiEventBusHelper uiEventBus;
    public final ProcessSharingImageInteractor processSharingImageInteractor;

    public BottomSheetClientPresenter(UiEventBusHelper uiEventBus,
                                      ProcessSharingImageInteractor processSharingImageInteractor) {
        this.uiEventBus = uiEventBus;
        this.processSharingImageInteractor = processSharingImageInteractor;
    }

    /** Prepares the item's full-size image at sharePath for the given share channel. */
    public void processSharingImage(String sharePath, ShareMessage shareMessage, String source) {
        processSharingImageInteractor.start(sharePath, shareMessage, null, 0, source);
    }
}
