/*
 * Reloads the home page wallet bar after a balance-update notification. The processor fetches the
 * handler from the application component. The handler asks the DSL loader to refresh the
 * "wallet_bar" component, and the loader's callback publishes the loaded JSON as a string on the
 * walletBarUpdate event.
 */
package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventNotifier;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.home.native_home.MappingRules;
import com.dalveren.app.ui.home.native_home.configs.HomePageConfigure;
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader;
import com.dalveren.app.ui.home.native_home.view.WalletBarMapping;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.protocol.action.Notification;

import kotlin.Unit;

import org.json.JSONObject;

public class BalanceUpdateProcessor implements NotificationProcessor.NotificationHandler {

    @Override
    public void process(Notification data) {
        ShopeeApplication.get().getComponent().getBalanceUpdateProcessor().refreshWalletBar(data);
    }

    public static class BalanceUpdateHandler {

        public final EventBusWrapper eventBusWrapper;

        public BalanceUpdateHandler(EventBusWrapper eventBusWrapper, WalletBarMapping walletBarMapping) {
            this.eventBusWrapper = eventBusWrapper;
        }

        public void refreshWalletBar(Notification data) {
            // Returns before any mapping-rule lookup when native home is disabled.
            if (!HomePageConfigure.INSTANCE.isNativeHomeEnabled()) return;
            try {
                // Only the "wallet_bar_1" variant triggers a reload; a null result from
                // enableWalletCoinBar throws here and is logged by the catch below.
                if (new MappingRules(ShopeeApplication.get()).enableWalletCoinBar().equals("wallet_bar_1")) {
                    DSLDataLoader.INSTANCE.refreshComponent("wallet_bar", "endpoint1", null, false, (response, err) -> onWalletLoaded(response, err));
                }
            } catch (Exception e) {
                com.zalsabex.sdk.helper.ExceptionLogger.log(e);
            }
        }

        private Unit onWalletLoaded(JSONObject response, String err) {
            // On a load error the response is not read and nothing is published.
            if (err != null) {
                return null;
            }
            try {
                // Takes "data1" from the first entry of "items"; a missing array, an empty array
                // or a missing "data1" throws here or at toString and is logged, not published.
                JSONObject item = response
                        .optJSONArray("items")
                        .getJSONObject(0)
                        .optJSONObject("data1");
                EventNotifier<String> bus = eventBusWrapper.getBus().walletBarUpdate;
                bus.setData(item.toString());
                bus.send();
            } catch (Exception e) {
                com.zalsabex.sdk.helper.ExceptionLogger.log(e);
            }
            return null;
        }
    }
}
