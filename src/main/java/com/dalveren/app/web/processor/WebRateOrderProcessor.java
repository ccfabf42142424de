/*
 * Records in the rating store the time and order of a good rating taken from a rate-order message,
 * when the store reports that a rating prompt is due.
 */
package com.dalveren.app.web.processor;

import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.notification.RateOrderMessage;

public class WebRateOrderProcessor extends WebProcessor {
	private static final String TAG = "WebRateOrderProcessor";

	@Override
	public void onProcess(JsonElement json) {
		RateOrderMessage msg = WebRegister.GSON.fromJson(json, RateOrderMessage.class);

		RatingShopeeStore ratingShopeeStore = ShopeeApplication.get().getComponent().ratingShopeeStore();
		// Any hasGoodRate value other than 1 leaves the store unchanged.
		if (msg.getHasGoodRate() == 1) { // good rate from this user
			if (ratingShopeeStore.shouldPrompt()) {
				ratingShopeeStore.setLastRateTime(BBTimeHelper.now());
				ratingShopeeStore.setLastRateOrderId(msg.getOrderID());
				ratingShopeeStore.setPromptCount(0);
			}else if(ratingShopeeStore.shouldPromptAgain()) {
				ratingShopeeStore.setLastRateTime(BBTimeHelper.now());
				ratingShopeeStore.setLastRateOrderId(msg.getOrderID());
				ratingShopeeStore.setPromptCount(0);
			}
		}
	}
}
