/*
 * Presenter for the language layout, holding a pre-switch interactor and an event registrar
 * created for this object. Lifecycle callbacks map to registrar calls: onInit registers, onDestroy
 * unregisters, onStop calls registerUI and onStart2 calls unregisterUI. commitLanguage hands
 * saving to the layout held in view; applyLanguage hides that layout's overlay and then runs the
 * interactor.
 */
package com.dalveren.app.ui.setting.language;

import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.domain.interactor.PreSwitchLanguageInteractor;
import com.dalveren.app.ui.base.BasePresenter;

public class LanguageSettingPresenter extends BasePresenter<LanguageSettingLayout> {
    public final PreSwitchLanguageInteractor interactor;
    public EventRegistrar eventBus;

    public LanguageSettingPresenter(PreSwitchLanguageInteractor interactor) {
        this.interactor = interactor;
        this.eventBus = com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory.create(this);
    }

    @Override
    public void onStart2() {
        this.eventBus.unregisterUI();
    }

    @Override
    public void onStop() {
        this.eventBus.registerUI();
    }

    @Override
    public void onDestroy() {
        this.eventBus.unregister();
    }

    @Override
    public void onInit() {
        this.eventBus.register();
    }

    public void commitLanguage() {
        this.view.saveAndFinish();
    }

    public void applyLanguage() {
        this.view.dismissProgress();
        // Runs only after the overlay is hidden, so the layout's progress state is cleared before
        // the interactor starts.
        this.interactor.execute();
    }
}
