package com.dalveren.app.react.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalveren.app.R;
import com.dalveren.app.ViewIds;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.react.sdk.ReactSDK;

import javax.inject.Inject;

/**
 * The React debug screen inside the app's action frame: checks for bundle updates and opens the
 * SDK's debug screen. Its fields are set by ReactDebugActivity_MembersInjector.
 */
public class ReactDebugActivity extends BaseActionActivity {

    @Inject
    IReactApplication mReactApplication;

    @Inject
    ReactBundleConfig mReactConfig;

    public static void start(Context context) {
        Intent intent = new Intent(context, ReactDebugActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        View content = getLayoutInflater().inflate(R.layout.activity_react_debug, null);
        setContent(content);
        content.findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        content.findViewById(ViewIds.btn_check_update).setOnClickListener(view -> ReactSDK.INSTANCE.checkUpdate());
        content.findViewById(ViewIds.btn_open_debug).setOnClickListener(view -> ReactSDK.INSTANCE.openDebugActivity(this));
    }
}
