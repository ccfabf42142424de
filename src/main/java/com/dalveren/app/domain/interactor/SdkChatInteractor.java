package com.dalveren.app.domain.interactor;

import javax.inject.Inject;

/**
 * The chat interactor that SdkInitializer holds lazily for the chat SDK. The first commit calls
 * none of its members, so it has none beyond its constructor.
 */
public class SdkChatInteractor {

    @Inject
    public SdkChatInteractor() {
    }
}
