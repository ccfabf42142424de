package com.dalveren.app.ui.setting.language;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;

/**
 * Routes "ACTION_BAR_DONE" events on the UI bus (the action bar's done button) to
 * LanguageSettingPresenter.commitLanguage. Only the UI register and unregister methods do anything.
 */
public final class LanguageSettingActionBarListener
    implements EventRegistrar
{

    public final com.ixtefen.android.appkit.eventbus.EventListener actionBarDoneListener;
    public final LanguageSettingPresenter presenter;

    public LanguageSettingActionBarListener(LanguageSettingPresenter languageSettingPresenter)
    {
        actionBarDoneListener = new com.ixtefen.android.appkit.eventbus.EventListener() {

            @Override
            public void onEvent(EventData event)
            {
                presenter.commitLanguage();
            }
        };
        presenter = languageSettingPresenter;
    }

    @Override
    public void register()
    {
    }

    @Override
    public void registerUI()
    {
        EventBus.register("ACTION_BAR_DONE", actionBarDoneListener, EventBus.BusType.UI_BUS);
    }

    @Override
    public void unregister()
    {
    }

    @Override
    public void unregisterUI()
    {
        EventBus.unregister("ACTION_BAR_DONE", actionBarDoneListener, EventBus.BusType.UI_BUS);
    }
}
