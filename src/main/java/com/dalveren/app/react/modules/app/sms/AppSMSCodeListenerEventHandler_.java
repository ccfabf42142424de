package com.dalveren.app.react.modules.app.sms;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.ixtefen.android.appkit.eventbus.f;
import com.ixtefen.android.appkit.eventbus.h;

public final class AppSMSCodeListenerEventHandler_ implements h 
{
	/**
	 * The payload is cast to String, so an OTP_RECEIVED event carrying any other type throws
	 * ClassCastException.
	 */
	private final com.ixtefen.android.appkit.eventbus.f onOtpReceivedSubscriber_ = new com.ixtefen.android.appkit.eventbus.f() {
	          @Override
	          public void onEvent(com.ixtefen.android.appkit.eventbus.a event) {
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
		EventBus.a("OTP_RECEIVED", this.onOtpReceivedSubscriber_, EventBus.BusType.NETWORK_BUS);
	}

	@Override
	public void unregister()
	{
		// Uses the same final subscriber, key and bus type as register().
		EventBus.j("OTP_RECEIVED", this.onOtpReceivedSubscriber_, EventBus.BusType.NETWORK_BUS);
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
