/*
 * Connects the event bus to an SMSCodeListener. register subscribes to "OTP_RECEIVED" on the
 * network bus, and each event's data is passed as a String to onOtpReceived. The UI hooks do
 * nothing.
 */
package com.dalveren.app.react.modules.app.sms;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class AppSMSCodeListenerEventHandler_ implements EventHandler 
{
	private final EventSubscriber onOtpReceivedSubscriber_ = new EventSubscriber() {
	          @Override
	          public void onEvent(EventData event) {
	            // A non-String payload throws ClassCastException, while null is passed on as null.
	            String data = (String) event.data;
	instance.onOtpReceived( data );
	          };
	      };
	private final SMSCodeListener instance;

	public AppSMSCodeListenerEventHandler_ (SMSCodeListener instance) 
	{
		this.instance = instance;
	}

	@Override
	public void register() 
	{
		EventBus.register("OTP_RECEIVED", this.onOtpReceivedSubscriber_, EventBus.BusType.NETWORK_BUS);
	}

	@Override
	public void unregister()
	{
		// Passes the same subscriber instance used in register, so the bus can match and remove
		// it.
		EventBus.unregister("OTP_RECEIVED", this.onOtpReceivedSubscriber_, EventBus.BusType.NETWORK_BUS);
	}

	@Override 
	public void registerUI()
	{ 
	}

	@Override 
	public void unregisterUI() 
	{
	}
}
