/*
 * React Native module "GAToast" whose showToast takes a JSON string, parses it with Gson into a
 * ToastMessage and shows it on the current Activity through ToastProvider. Every path resolves the
 * promise, never rejects it; problems come back as a failure ToastResult.
 */
package com.dalveren.addon.toast.bridge.react;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.addon.toast.ToastProvider;
import com.dalveren.addon.toast.proto.ToastMessage;
import com.dalveren.addon.toast.proto.ToastResult;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.util.GsonUtil;

@ReactModule(name = RNToastModule.NAME)
public class RNToastModule extends ReactContextBaseJavaModule {

	public static final String NAME = "GAToast";
	private final ToastProvider mToastProvider;

	public RNToastModule(ReactApplicationContext reactContext, ToastProvider toastProvider) {
		super(reactContext);
		mToastProvider = toastProvider;
	}

	@NonNull
	@Override
	public String getName() {
		return NAME;
	}

	@ReactMethod
	public void showToast(String rawMessage, Promise promise) {
		PromiseResolver resolver = new PromiseResolver<>(promise);

		Activity activity = getCurrentActivity();
		// A missing Activity or an empty string fails at once, before any parsing.
		if (activity == null || rawMessage == null || rawMessage.isEmpty()) {
			resolver.resolve(ToastResult.createFailure());
			return;
		}
		try {
			// Malformed JSON throws here; the JSON literal null yields null, which then throws in
			// the next check. Both end in the catch block as a failure.
			ToastMessage toast = GsonUtil.GSON.fromJson(rawMessage, ToastMessage.class);
			// JSON without a non-empty "message" field counts as a failure and shows nothing.
			if (TextUtils.isEmpty(toast.getMessage())) {
				resolver.resolve(ToastResult.createFailure());
				return;
			}
			mToastProvider.show(activity, toast);
			resolver.resolve(ToastResult.createSuccess());
		} catch (Exception e) {
			e.printStackTrace();
			resolver.resolve(ToastResult.createFailure());
		}
	}

}
