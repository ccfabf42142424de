/*
 * Assigns each of SdkInitializer's four public injected fields directly, one static method per
 * field, with no checks, so a null argument leaves that field null. In the code here,
 * SdkInitializer itself reads only sdkModule, which it passes to SdkRegistry right after
 * injection. The application and the two lazy interactor providers are stored but not read by
 * SdkInitializer.
 */
package com.dalveren.app.sdk;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.domain.interactor.SdkChatInteractor;
import com.dalveren.app.domain.interactor.SdkConversationInteractor;
import com.dalveren.sdk.modules.SdkModules;

import dagger.Lazy;

public final class SdkInitializer_MembersInjector {
    public static void injectApplication(SdkInitializer sdkInitializer,
                                         ShopeeApplication application) {
        sdkInitializer.application = application;
    }

    public static void injectLazyChatInteractor(SdkInitializer sdkInitializer,
                                                Lazy<SdkChatInteractor> lazyChatInteractor) {
        sdkInitializer.lazyChatInteractor = lazyChatInteractor;
    }

    public static void injectLazyConversationInteractor(SdkInitializer sdkInitializer,
                                                        Lazy<SdkConversationInteractor> lazyConversationInteractor) {
        sdkInitializer.lazyConversationInteractor = lazyConversationInteractor;
    }

    public static void injectSdkModule(SdkInitializer sdkInitializer, SdkModules sdkModule) {
        sdkInitializer.sdkModule = sdkModule;
    }
}
