/*
 * Shows the app's share bottom sheet for a React request and resolves the JavaScript promise with
 * the chosen result. The constructor must inject the config and user fields first. It then builds
 * the sheet client around the share dialog supplied by the React service that ARouter resolves.
 */
package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Promise;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.ShareMessage;
import com.dalveren.log.LogUtil;

import javax.inject.Inject;

public class ShareModuleHelper extends ShopeeReactBaseModuleHelper {
    private static final String TAG = "ShareModuleHelper";

    @Inject
    public ShareConfigStore mShareConfig;
    @Inject
    public UserInfo mUser;
    public BottomSheetClient mBottomSheet;

    public ShareModuleHelper(IShopeeReactHost host) {
        host.getInjector().inject(this);
        IReact reactService = ARouter.getInstance().navigation(IReact.class);
        mBottomSheet = new BottomSheetClient(host.getContext(), reactService.getShareDialog(host.getContext()));
    }

    private void share(Activity activity, String data, Promise promise) {
        // Nothing catches a parse failure here, so malformed JSON makes Gson throw to the caller
        // of shareItem.
        ShareMessage share = WebRegister.GSON.fromJson(data, ShareMessage.class);
        // The boolean argument is true when the shared message's shop ID equals the current user's
        // shop ID.
        mBottomSheet.showShareSheet(share, mShareConfig.getShareOptions(), mShareConfig, (share.getShopID() == mUser.getShopId()), result -> {
            // A null result or a missing promise leaves the promise unresolved.
            if (result != null && promise != null) {
                LogUtil.debugFormatted(TAG, "OnShareCallback onReport promise.resolve %s", result.toString());
                promise.resolve(result.toString());
            }
        });
    }

    public void shareItem(Activity activity, String data, Promise promise) {
        share(activity, data, promise);
    }
}
