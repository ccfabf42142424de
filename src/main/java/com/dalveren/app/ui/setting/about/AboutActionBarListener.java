/*
 * Connects an AboutView to the UI event bus. While registered for UI, it opens the device info
 * page whenever an ACTION_BAR_INFO event arrives. The non-UI register and unregister do nothing.
 */
package com.dalveren.app.ui.setting.about;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;

public final class AboutActionBarListener
    implements EventRegistrar
{

    /**
     * Held in a final field so that unregisterUI passes the same listener instance that registerUI
     * added.
     */
    public final com.ixtefen.android.appkit.eventbus.EventListener actionBarInfoListener;
    public final AboutView aboutView;

    public AboutActionBarListener(AboutView aboutview)
    {
        actionBarInfoListener = new com.ixtefen.android.appkit.eventbus.EventListener() {

            @Override
            public void onEvent(EventData event)
            {
                getAboutView(AboutActionBarListener.this).openDeviceInfoPage();
            }
        };
        aboutView = aboutview;
    }

    /**
     * Static accessor that the anonymous listener uses to reach aboutView.
     */
    public static AboutView getAboutView(AboutActionBarListener listener)
    {
        return listener.aboutView;
    }

    @Override
    public void register()
    {
    }

    @Override
    public void registerUI()
    {
        // Pair this with unregisterUI; until then the bus holds this listener and, through it, the
        // view.
        EventBus.register("ACTION_BAR_INFO", actionBarInfoListener, EventBus.BusType.UI_BUS);
    }

    @Override
    public void unregister()
    {
    }

    @Override
    public void unregisterUI()
    {
        EventBus.unregister("ACTION_BAR_INFO", actionBarInfoListener, EventBus.BusType.UI_BUS);
    }
}
