package com.dalveren.app.sdk.dagger2;

import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.sdk.SdkInitializer;
import com.dalveren.app.sdk.SdkInitializer_MembersInjector;
import com.dalveren.sdk.modules.SdkModules;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SdkComponent from the app component and AppSdkModules: SdkModules is made once per
 * component from AppSdkModules' providers, the interactors lazily from the app component.
 */
public final class SdkComponentFactory implements SdkComponent {

    private final UserComponent appComponent;
    private final Provider<SdkModules> sdkModulesProvider;

    private SdkComponentFactory(final UserComponent appComponent, final AppSdkModules sdkModules) {
        this.appComponent = appComponent;
        Provider<com.dalveren.sdk.modules.ui.lifecycle.LifecycleModule> lifecycle =
                new ProvideLifecycleCallbacksFactory(sdkModules, appComponent::appLifeCycleManager);
        this.sdkModulesProvider = DoubleCheck.provider(new ProvideSdkFactory(sdkModules, lifecycle,
                appComponent::instagramClient, sdkModules::createNavigator,
                appComponent::socialAccountRequest, appComponent::sharing));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SdkInitializer initializer) {
        SdkInitializer_MembersInjector.injectApplication(initializer, appComponent.app());
        SdkInitializer_MembersInjector.injectLazyChatInteractor(initializer,
                DoubleCheck.lazy(appComponent::sdkChatInteractor));
        SdkInitializer_MembersInjector.injectLazyConversationInteractor(initializer,
                DoubleCheck.lazy(appComponent::sdkConversationInteractor));
        SdkInitializer_MembersInjector.injectSdkModule(initializer, sdkModulesProvider.get());
    }

    public static final class Builder {
        private UserComponent appComponent;
        private AppSdkModules sdkModules;

        private Builder() {
        }

        public Builder appComponent(UserComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder sdkModules(AppSdkModules sdkModules) {
            this.sdkModules = Preconditions.checkNotNull(sdkModules);
            return this;
        }

        public SdkComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, UserComponent.class);
            Preconditions.checkBuilderRequirement(sdkModules, AppSdkModules.class);
            return new SdkComponentFactory(appComponent, sdkModules);
        }
    }
}
