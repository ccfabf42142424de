/*
 * Web bridge module "showToast" that accepts two payload shapes. A flat payload with message and
 * iconType is shown as is, while a payload with a nested "toast" object is copied into a new
 * ToastMessage first. Both answer with a ToastResult.
 */
package com.dalveren.addon.toast.bridge.web;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.addon.toast.ToastProvider;
import com.dalveren.addon.toast.proto.ToastMessage;
import com.dalveren.addon.toast.proto.ToastResult;
import com.dalveren.addon.toast.proto.legacy.LegacyToastMessage;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public class ShowToastBridge extends BridgeModule<LegacyToastMessage, ToastResult> {

	public final ToastProvider provider;

	public ShowToastBridge(Context context, ToastProvider provider) {
		super(context, LegacyToastMessage.class, ToastResult.class);
		this.provider = provider;
	}

	@Override
	public void onBridgeCalled(final LegacyToastMessage message) {
		// Without a nested toast, the flat fields decide: an empty or null message is a failure.
		if (message.getToast() == null) {
			if (!TextUtils.isEmpty(message.getMessage())) {
				// LegacyToastMessage extends ToastMessage, so the flat payload goes to the
				// provider unchanged.
				provider.show(getContext(), message);
				sendResponse(ToastResult.createSuccess());
			} else {
				sendResponse(ToastResult.createFailure());
			}
		} else {
			if (message.getToast() != null) {
				// Only message and iconType are copied from the nested toast.
				ToastMessage toastMessage = new ToastMessage.Builder()
				        .setMessage(message.getToast().getMessage())
				        .setIconType(message.getToast().getIconType()).build();
				provider.show(getContext(), toastMessage);
				sendResponse(ToastResult.createSuccess());
			} else {
				sendResponse(ToastResult.createFailure());
			}
		}
	}

	@Override
	public String getModuleName() {
		return "showToast";
	}

}
