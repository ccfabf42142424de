/*
 * Opens a web page in DefaultWebActivity when the bridge sends a navigate request, and can also
 * close the page that asked. The request's url travels under the extra key that DefaultWebActivity
 * supplies. When popSelf is set, AppHost is told the page finished and the activity from the held
 * ActivityProvider is finished.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.navigate;

import android.content.Context;
import android.content.Intent;

import com.dalveren.sz.library.livechat.DefaultWebActivity;
import com.dalveren.sz.livechat.addon.navigate.NavigateHandler;
import com.dalveren.sz.livechatcontainer.ActivityProvider;
import com.dalveren.sz.livechatcontainer.AppHost;
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest;

public final class NavigateProvider implements NavigateHandler {

    public final ActivityProvider pageHost;

    public NavigateProvider(ActivityProvider pageHost) {
        this.pageHost = pageHost;
    }

    @Override
    public void navigate(Context context, NavigateRequest req) {
        // A null request is ignored and starts nothing.
        if (req != null) {
            Intent intent = new Intent(context, DefaultWebActivity.class);
            intent.putExtra(DefaultWebActivity.Companion.getUrlExtra(), req.getUrl());
            context.startActivity(intent);
            // The new page is started before the current one finishes, so the user never lands on
            // an empty back stack in between.
            if(req.popSelf()) {
                AppHost.Companion.onPageFinish();
                pageHost.getActivity().finish();
            }
        }
    }
}
