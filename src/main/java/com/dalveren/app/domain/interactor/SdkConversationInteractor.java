package com.dalveren.app.domain.interactor;

import javax.inject.Inject;

/**
 * The conversation interactor that SdkInitializer holds lazily for the chat SDK. The first commit calls
 * none of its members, so it has none beyond its constructor.
 */
public class SdkConversationInteractor {

    @Inject
    public SdkConversationInteractor() {
    }
}
