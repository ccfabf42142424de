/*
 * Extends MediaControllerProxyActivity with extra injection, result routing and an intent builder.
 * Callers build the launching intent with intent(...).params(...).fromSource(...), which stores
 * extras under the keys that injectExtras_ later reads into the inherited params and fromSource
 * fields. That read happens at creation and again whenever setIntent replaces the intent. Results
 * for three request codes go to the matching superclass handlers, and every setContentView
 * overload tells the view-change notifier that views are now available.
 */
package com.dalveren.app.react.util.image;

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

public final class MediaControllerProxyActivity_
    extends MediaControllerProxyActivity
    implements HasViews
{

    public final static java.lang.String PARAMS_EXTRA = "params";
    public final static java.lang.String FROM_SOURCE_EXTRA = "fromSource";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    /**
     * A field is only overwritten when its key is present, so a missing extra keeps the field's
     * current value, and a null extras bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PARAMS_EXTRA)) {
                params = extras_.getString(PARAMS_EXTRA);
            }
            if (extras_.containsKey(FROM_SOURCE_EXTRA)) {
                fromSource = extras_.getInt(FROM_SOURCE_EXTRA);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the superclass has seen the result, codes 300, 303 and 304 go to onEditImage,
        // onGetVideo and onCropImage. Other codes get no extra handling.
        switch (requestCode) {
            case 300:
                onEditImage(resultCode, data);
                break;
            case 303:
                onGetVideo(resultCode, data);
                break;
            case 304:
                onCropImage(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is the current one while extras are injected and the superclass
        // creates itself, and then the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so code that runs there already sees params
        // and fromSource.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again keeps params and fromSource in step with the replacement
        // intent.
        injectExtras_();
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MediaControllerProxyActivity_.class);
        }

        public IntentBuilder_(Fragment supportFragment) {
            super(supportFragment.getActivity(), MediaControllerProxyActivity_.class);
            fragmentSupport_ = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A builder made from a fragment starts through the fragment, so the fragment receives
            // the result. A context that is not an Activity cannot receive results, so it falls
            // back to a plain start and requestCode is ignored.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ fromSource(int fromSource) {
            return super.extra("fromSource", fromSource);
        }

        public IntentBuilder_ params(String params) {
            return super.extra("params", params);
        }

    }

}
