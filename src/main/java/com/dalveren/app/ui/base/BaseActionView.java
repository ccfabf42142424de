/*
 * Abstract FrameLayout that places a content view under or behind an action bar and can add a
 * drawer on the end edge. The constructor builds the action bar from the subclass's
 * customizeActionBar. Each setContentView call tears down and rebuilds the whole view tree. The
 * show, hide and destroy callbacks go to the content view only when it implements
 * ViewLifecycleListener. removeActionBar and resetActionBar move the bar between the container and
 * the vertical layout, depending on whether the bar is an overlay.
 */
package com.dalveren.app.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.Dimens;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBar.ActionBarController;
import com.dalveren.app.ui.common.ExceptionCatchDrawerLayout;
import com.dalveren.app.ui.common.ShadowFrameLayout;

import java.lang.ref.WeakReference;

public abstract class BaseActionView extends BaseView {
    private static final String TAG = "BaseActionView";
    /**
     * Computed once, when the class loads, from the screen width at that moment; a 1080 px wide
     * screen gives 810.
     */
    private static final int DRAWER_WIDTH = (int) (ResourceUtils.getScreenWidth() * 0.75f);
    public View mContentView;
    private FrameLayout mDrawer;
    private DrawerLayout mDrawerLayout;
    private LinearLayout mLayout;
    private boolean mNeedActionBar = true;
    public ActionBar mActionBar;
    public ShadowFrameLayout mContainer;
    /**
     * Holds the content view weakly; if it is collected, the lifecycle callbacks silently stop
     * reaching it.
     */
    public WeakReference<ViewLifecycleListener> mScreen = new WeakReference(null);

    public BaseActionView(Context context) {
        super(context);
        this.mLayout = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL, so the action bar stacks above the container.
        this.mLayout.setOrientation(1);
        // This runs from the base constructor, before subclass field initializers, so
        // customizeActionBar must not rely on subclass instance fields.
        this.mActionBar = initActionBar(context);
        this.mContainer = new ShadowFrameLayout(getContext());
    }

    /**
     * Acts only when an earlier content view exists. Every view must be detached from its old
     * parent, because layoutViews adds the same action bar, container and layout again, and
     * Android throws if a child already has a parent.
     */
    private void clearViews() {
        if (this.mContentView != null) {
            this.mContainer.removeAllViews();
            this.mLayout.removeAllViews();
            if (this.mDrawerLayout != null) {
                this.mDrawerLayout.removeAllViews();
            }
            removeAllViews();
        }
    }

    private void layoutViews() {
        if (this.mNeedActionBar) {
            if (this.mActionBar.isOverlay()) {
                // An overlay bar sits inside the container; the content goes in at index 0, so the
                // bar is drawn on top of it.
                this.mContainer.addView(this.mActionBar, new FrameLayout.LayoutParams(-1, Dimens.ACTION_BAR_HEIGHT));
            } else {
                this.mLayout.addView(this.mActionBar, new LinearLayout.LayoutParams(-1, Dimens.ACTION_BAR_HEIGHT));
            }
        }
        this.mContainer.addView(this.mContentView, 0, new FrameLayout.LayoutParams(-1, -1));
        // Height 0 with weight 1 makes the container fill whatever height the non-overlay bar
        // leaves.
        this.mLayout.addView(this.mContainer, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        if (hasDrawer()) {
            // A new DrawerLayout is created on every layout pass, so drawer content set earlier
            // does not carry over.
            this.mDrawerLayout = new ExceptionCatchDrawerLayout(getContext());
            this.mDrawerLayout.addView(this.mLayout, new DrawerLayout.LayoutParams(-1, -1));
            DrawerLayout.LayoutParams lp = new DrawerLayout.LayoutParams(DRAWER_WIDTH, -1);
            // 8388613 is Gravity.END, which opens the drawer from the end edge.
            lp.gravity = 8388613;
            this.mDrawer = new FrameLayout(getContext());
            this.mDrawer.setLayoutParams(lp);
            this.mDrawerLayout.addView(this.mDrawer);
            // Lock mode 1 keeps the drawer closed against swipes, so only code can open it.
            this.mDrawerLayout.setDrawerLockMode(1);
            addView(this.mDrawerLayout);
            return;
        }
        addView(this.mLayout, new LinearLayout.LayoutParams(-1, -1));
    }

    public ActionBar getActionBar() {
        return this.mActionBar;
    }

    public DrawerLayout getDrawer() {
        return this.mDrawerLayout;
    }

    public ShadowFrameLayout getShadowContainer() {
        return this.mContainer;
    }

    public abstract void customizeActionBar(ActionBarController actionBarController);

    public abstract boolean hasDrawer();

    public ActionBar initActionBar(Context context) {
        com.dalveren.app.ui.actionbar.ActionBar.ActionBarController builder = new com.dalveren.app.ui.actionbar.ActionBar.ActionBarController();
        customizeActionBar(builder);
        return builder.build(context);
    }

    @Override
    public void onDestroy() {
        ViewLifecycleListener vl = (ViewLifecycleListener) this.mScreen.get();
        if (vl != null) {
            vl.onDestroy();
        }
    }

    @Override
    public void onHideView() {
        ViewLifecycleListener vl = (ViewLifecycleListener) this.mScreen.get();
        if (vl != null) {
            vl.onHideView();
        }
    }

    @Override
    public void onShowView() {
        ViewLifecycleListener vl = (ViewLifecycleListener) this.mScreen.get();
        if (vl != null) {
            vl.onShowView();
        }
    }

    /**
     * The flag persists, so later setContentView calls also omit the bar until resetActionBar sets
     * it again.
     */
    public void removeActionBar() {
        this.mNeedActionBar = false;
        if (this.mContentView != null) {
            if (this.mActionBar.isOverlay()) {
                this.mContainer.removeView(this.mActionBar);
            } else {
                this.mLayout.removeView(this.mActionBar);
            }
        }
    }

    public void resetActionBar(ActionBarController builder) {
        this.mNeedActionBar = true;
        if (this.mContentView == null) {
            this.mActionBar.setBuilder(builder);
            this.mActionBar.refresh();
            return;
        }
        // Removal follows the bar's current overlay mode, and re-adding follows the new builder,
        // so a switch between modes moves the bar to the other parent.
        if (this.mActionBar.isOverlay()) {
            this.mContainer.removeView(this.mActionBar);
        } else {
            this.mLayout.removeView(this.mActionBar);
        }
        if (builder.isOverlay()) {
            LayoutParams lp = new FrameLayout.LayoutParams(-1, Dimens.ACTION_BAR_HEIGHT);
            // 48 is Gravity.TOP, which pins the overlay bar to the top of the container.
            lp.gravity = 48;
            this.mContainer.addView(this.mActionBar, lp);
        } else {
            // Index 0 puts the bar above the container, and the shadow setting is applied only in
            // this non-overlay branch.
            this.mLayout.addView(this.mActionBar, 0, new FrameLayout.LayoutParams(-1, Dimens.ACTION_BAR_HEIGHT));
            this.mContainer.setShadowVisible(!builder.isShadowDisabled(), false);
        }
        this.mActionBar.setBuilder(builder);
        this.mActionBar.refresh();
    }

    public void setContentView(View contentView) {
        // Must run before mContentView is replaced, since clearViews checks the old reference.
        clearViews();
        this.mContentView = contentView;
        if (this.mContentView instanceof ViewLifecycleListener) {
            this.mScreen = new WeakReference((ViewLifecycleListener) this.mContentView);
        } else {
            this.mScreen = new WeakReference(null);
        }
        layoutViews();
    }

    /**
     * Has an effect only after a setContentView with hasDrawer true; each call adds one more child
     * to the drawer.
     */
    public void setDrawerContent(View view) {
        if (this.mDrawer != null) {
            this.mDrawer.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
    }
}
