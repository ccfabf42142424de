/*
 * Subclass of SFChatProxyActivity that wires intent extras and view-change notifications around
 * the parent's lifecycle. onCreate makes its own notifier current, copies the chatData extra into
 * the inherited field, runs the parent's onCreate, and then restores the previous notifier. Each
 * setContentView variant notifies listeners after the content is set, and setIntent re-reads the
 * extras. The nested Builder puts chatData on the launch intent and starts it from a fragment, an
 * activity or a plain context.
 */
package com.dalveren.app.util.sfchat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFChatProxyActivity_ extends SFChatProxyActivity implements HasViews {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be put back once this activity's creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent already sees chatData.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public final void injectExtras_() {
        // chatData is left unchanged when there are no extras or no chatData key, so a new intent
        // without the key keeps the old value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("chatData")) {
                this.chatData = extras_.getString("chatData");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SFChatProxyActivity_.Builder intent(Context context) {
        return new SFChatProxyActivity_.Builder(context);
    }

    public static class Builder extends ActivityIntentBuilder<SFChatProxyActivity_ .Builder> {

        /**
         * Optional; when non-null, startForResult launches from this fragment.
         */
        public Fragment fragment;

        public Builder(Context context) {
            super(context, SFChatProxyActivity_ .class);
        }

        public SFChatProxyActivity_ .Builder withChatData(String chatData) {
            return super.extra("chatData", chatData);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment takes priority; a context that is not an Activity cannot get a result
            // back, so it falls back to a plain start and requestCode is not used.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
