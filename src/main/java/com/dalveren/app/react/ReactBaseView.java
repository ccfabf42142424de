/*
 * Hosts a React Native content view in a frame and layers loading indicators, error screens and a
 * debug button around it. Content passed to setContentView is added full size. When that content
 * implements ViewLifecycleListener, the destroy, hide and show callbacks are forwarded to it
 * through a weak reference. showLoading and hideLoading share mAnimatedLoading, which holds one
 * indicator at most; depending on mProcessingIndicator it sits in this view or in the activity's
 * content root. Once the React error view has been shown, later content is ignored.
 */
package com.dalveren.app.react;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactInstanceManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.DimensHelper;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.ui.base.BaseView;
import com.dalveren.app.ui.base.LoadingIndicator;
import com.dalveren.app.ui.base.ViewLifecycleListener;
import com.dalveren.app.ui.common.DividerViewFactory;
import com.dalveren.app.ui.common.FrescoImageHelper;
import com.dalveren.app.ui.common.ItemViewFactory;
import com.dalveren.app.ui.error.ErrorLayout;
import com.dalveren.app.ui.error.ErrorLayout_;

import java.lang.ref.WeakReference;

@SuppressLint("ViewConstructor")
public class ReactBaseView extends BaseView implements LoadingIndicator {
    private static final String TAG = "ReactBaseView";

    public View mContentView;
    public View mAnimatedLoading;
    /**
     * Starts as a reference to null, so the lifecycle callbacks can call get() before any content
     * is set without a separate null check.
     */
    public WeakReference<ViewLifecycleListener> mScreen = new WeakReference<>(null);
    /**
     * Chooses the indicator style read by showLoading: 0 is a centred image in the activity root,
     * 2 and 4 are views inside this frame, 3 shows nothing, and any other value, including the
     * default 1, is a bottom bar in the activity root.
     */
    private int mProcessingIndicator = 1;
    private ReactErrorView mReactErrorView;
    public ErrorLayout mErrorView;

    private final ReactBundleConfig mReactConfig;
    private ReactInstanceManager mReactInstanceManager;

    public ReactBaseView(final Context context, final ReactInstanceManager reactInstanceManager, final ReactBundleConfig bundleConfig) {
        super(context);
        this.mReactInstanceManager = reactInstanceManager;
        this.mReactConfig = bundleConfig;
    }

    /**
     * Removes the indicator from both possible parents, because showLoading may have put it in the
     * activity root or in this view, and clears the field so later hide calls do nothing.
     */
    private void hideAnimation(ViewGroup rootView) {
        if (mAnimatedLoading != null) {
            rootView.removeView(mAnimatedLoading);
            removeView(mAnimatedLoading);
            mAnimatedLoading = null;
        }
    }

    @Override
    public void hideLoading() {
        if (mAnimatedLoading != null) {
            // Assumes the view's context is an Activity; the cast fails otherwise.
            final FrameLayout rootView = (FrameLayout) ((Activity) getContext()).findViewById(android.R.id.content);
            if (rootView != null) {
                Animation animtion = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
                animtion.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        hideAnimation(rootView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                mAnimatedLoading.startAnimation(animtion);
                // Captured so the delayed fallback can tell whether this is still the same
                // indicator.
                final View loading = mAnimatedLoading;
                // remove the loading view even if the animation never ends
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips removal if the indicator is already gone, or was replaced by one
                        // created after this hide call, so a newer loading view is not torn down
                        // 500 ms later.
                        if (mAnimatedLoading == loading) {
                            hideAnimation(rootView);
                        }
                    }
                }, 500);
            }
        }
    }

    private void initDebugMenu() {
        // The debug button is added only when the bundle is not loaded remotely; tapping it opens
        // the React dev options dialog if a manager is set.
        if (!mReactConfig.useRemoteBundle()) {
            View view = ARouter.getInstance().navigation(IReact.class).createRootView(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mReactInstanceManager != null) {
                        mReactInstanceManager.showDevOptionsDialog();
                    }
                }
            });
            // Added after the content, so as a later FrameLayout child it draws above it, using
            // whatever layout params the created view already carries.
            this.addView(view, view.getLayoutParams());
        }
    }

    @Override
    public void onDestroy() {
        ViewLifecycleListener screen = mScreen.get();
        if (screen != null) {
            screen.onDestroy();
        }
    }

    @Override
    public void onHideView() {
        ViewLifecycleListener screen = mScreen.get();
        if (screen != null) {
            screen.onHideView();
        }
    }

    @Override
    public void onShowView() {
        ViewLifecycleListener screen = mScreen.get();
        if (screen != null) {
            screen.onShowView();
        }
    }

    public void setContentView(View contentView) {
        // Content is dropped once the React error view exists, so the error page stays the only
        // React surface.
        if (mReactErrorView != null) {
            return;
        }

        mContentView = contentView;
        if (mContentView instanceof ViewLifecycleListener) {
            // Held weakly, so this view alone does not keep the listener reachable.
            mScreen = new WeakReference<>(((ViewLifecycleListener) mContentView));
        } else {
            mScreen = new WeakReference<>(null);
        }

        addView(mContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initDebugMenu();
    }

    public void setProcessingIndicator(int type) {
        mProcessingIndicator = type;
    }

    public void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        this.mReactInstanceManager = reactInstanceManager;
    }

    @Override
    public void showLoading() {
        // Only one indicator exists at a time, so a call while one is showing does nothing.
        if (mAnimatedLoading == null) {
            if (mProcessingIndicator == 3) {
                return;
            }
            if (mProcessingIndicator == 0) {
                // Style 0 is a square of DimensHelper.LOADING_SIZE centred over the whole activity
                // content, not just over this view.
                mAnimatedLoading = new FrescoImageHelper().createResourceView(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DimensHelper.LOADING_SIZE, DimensHelper.LOADING_SIZE);
                lp.gravity = Gravity.CENTER;
                FrameLayout rootView = (FrameLayout) ((Activity) getContext()).findViewById(android.R.id.content);
                if (rootView != null) {
                    rootView.addView(mAnimatedLoading, lp);
                }
            } else if (mProcessingIndicator == 2) {
                mAnimatedLoading = new ItemViewFactory().inflateDefault(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.TOP;
                // Styles 2 and 4 are placed inside this frame with its default layout params.
                addView(mAnimatedLoading);
            } else if (mProcessingIndicator == 4) {
                mAnimatedLoading = new ItemViewFactory().inflateAlternate(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.TOP;
                addView(mAnimatedLoading);
            } else {
                // The default style is a full-width bar, as tall as the progress bar height,
                // pinned to the bottom of the activity content.
                mAnimatedLoading = new DividerViewFactory().createDivider(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.getProgressBarHeight());
                lp.gravity = Gravity.BOTTOM;
                FrameLayout rootView = (FrameLayout) ((Activity) getContext()).findViewById(android.R.id.content);
                if (rootView != null) {
                    rootView.addView(mAnimatedLoading, lp);
                }
            }
        }
    }

    public void showNativeErrorView(final boolean show, final boolean closeAvailable, final ErrorLayout.ErrorLayoutCallback errorLayoutCallback) {
        if (show) {
            // The error layout is built once, so closeAvailable only takes effect on that first
            // build, while the callback is replaced on every call.
            if (mErrorView == null) {
                mErrorView = ErrorLayout_.build(getContext());
                mErrorView.setCloseVisible(closeAvailable);
                addView(mErrorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            mErrorView.setCallback(errorLayoutCallback);
            // Also hides any loading indicator while the error layout is up.
            showProcessing(false);
        } else if (mErrorView != null) {
            // Hiding removes and drops the layout, so the next show builds a fresh one with the
            // new close setting.
            removeView(mErrorView);
            mErrorView = null;
        }
    }

    public void showProcessing(final boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void showReactErrorView() {
        // Added at most once and never removed here; once it exists, setContentView does nothing.
        if (mReactErrorView == null) {
            mReactErrorView = ReactErrorView.createHotfixErrorPage(getContext());
            addView(mReactErrorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
