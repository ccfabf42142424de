/*
 * Subclass of ForbiddenActivity that adds view-change notification, result routing and an intent
 * builder. onCreate makes its notifier current during creation, and setContentView overloads
 * notify listeners after content is set. onActivityResult passes results for one request code on
 * to handlePopResult. IntentBuilder launches this subclass, so results come back to its
 * onActivityResult.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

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

public final class ForbiddenActivity_
    extends ForbiddenActivity
    implements HasViews
{

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Returns a builder whose intent targets this class, so the result routing below applies to
     * the launched screen.
     */
    public static ForbiddenActivity_ .IntentBuilder intentBuilder(Context context) {
        return new ForbiddenActivity_ .IntentBuilder(context);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ and super.onCreate attach to this notifier; the
        // earlier one comes back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1021 reaches handlePopResult; other codes stop after the superclass
        // handling. A launch expecting that handling must use this code.
        switch (requestCode) {
            case  1021:
                handlePopResult(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ForbiddenActivity_ .IntentBuilder>
    {

        /**
         * When set, the fragment starts the activity and receives the result itself, so this
         * activity's onActivityResult routing does not see it.
         */
        public Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, ForbiddenActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Falls back from fragment to Activity context to plain startActivity. Only the first
            // two can return a result with the request code.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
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
