/*
 * Hands a pop-web-view request back to the previous screen instead of showing it here.
 * showPopWebView packs the data as a parcelable under "key_pop_request", sets it as the host
 * activity's RESULT_OK result, notifies AppHost and finishes the activity. currentItemsCount is
 * not read.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.popwebview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalveren.sz.livechat.addon.popwebview.PopWebViewHandler;
import com.dalveren.sz.livechat.addon.popwebview.proto.PopWebViewData;
import com.dalveren.sz.livechatcontainer.ActivityProvider;
import com.dalveren.sz.livechatcontainer.AppHost;

public final class PopWebViewProvider implements PopWebViewHandler {

    public final ActivityProvider host;

    public PopWebViewProvider(ActivityProvider host) {
        this.host = host;
    }

    @Override
    public void showPopWebView(PopWebViewData data, int currentItemsCount) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putParcelable("key_pop_request", data);
        intent.putExtras(bundle);

        // The result must be set before finish is called, or the calling activity would not
        // receive the packed data.
        host.getActivity().setResult(Activity.RESULT_OK, intent);
        AppHost.Companion.onPageFinish();
        host.getActivity().finish();
    }

    @Override
    public void error(Exception exception) {

    }
}
