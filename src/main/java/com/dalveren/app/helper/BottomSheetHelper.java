package com.dalveren.app.helper;

import com.dalveren.app.domain.interactor.ProcessSharingImageInteractor;
import com.dalveren.app.util.UiEventBusHelper;

/**
 * The bottom-sheet presenter as the home component builds it, one per client.
 */
public class BottomSheetHelper extends BottomSheetClientPresenter {

    public BottomSheetHelper(UiEventBusHelper uiEventBus,
                             ProcessSharingImageInteractor processSharingImageInteractor) {
        super(uiEventBus, processSharingImageInteractor);
    }
}
