/*
 * Adds a built-in action bar above the content of BetterBaseActivity screens. Whatever view
 * reaches setContentView(View) is wrapped in a vertical layout with a freshly built action bar on
 * top. That view may come from createContentView or from the binding path in the parent.
 * Subclasses shape the bar through getTitleText or getScreenTitle and getHelpIconId, and handle
 * the help action via setHelpClickListener.
 */
package com.dalveren.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.android.appkit.tools.helper.Dimens;
import com.dalveren.app.ui.actionbar.ActionBar;

public abstract class BetterBaseActionActivity extends BetterBaseActivity {
    public ActionBar actionBarView;
    public LinearLayout contentLayout;
    public View.OnClickListener helpClickListener;

    public void configureActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setType(1);
        actionBarController.setTitle(getTitleText());
        actionBarController.setStyle(0);
        // The help action is added only when getHelpIconId returns something other than -1. Its
        // click reads the listener at click time, so a listener set after the bar is built still
        // works. The listener receives a null view.
        if (getHelpIconId() != -1) {
            actionBarController.addAction(new ActionBar.ActionBarItem("common_help", getHelpIconId()) {
                @Override
                public void onClick() {
                    if (BetterBaseActionActivity.this.helpClickListener != null) {
                        BetterBaseActionActivity.this.helpClickListener.onClick(null);
                    }
                }
            });
        }
    }

    public ActionBar actionBar() {
        return this.actionBarView;
    }

    public int getHelpIconId() {
        return -1;
    }

    public String getTitleText() {
        return getScreenTitle();
    }

    /**
     * The title of screens that name it here instead of in getTitleText.
     */
    public String getScreenTitle() {
        return "";
    }

    /**
     * The content of screens that build their view in code instead of through a ViewBinding
     * field; null keeps the binding path.
     */
    public View createContentView(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreateUI(Bundle bundle) {
        // A non-null view skips the binding path: setContentView wraps it, then onContentReady
        // runs.
        View view = createContentView(bundle);
        if (view == null) {
            super.onCreateUI(bundle);
            return;
        }
        setContentView(view);
        onContentReady(bundle);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapWithActionBar(view));
    }

    public void setHelpClickListener(View.OnClickListener onClickListener) {
        this.helpClickListener = onClickListener;
    }

    public View wrapWithActionBar(View view) {
        // Each call builds a new bar and container and replaces both fields.
        this.actionBarView = createActionBar(this);
        LinearLayout linearLayout = new LinearLayout(this);
        this.contentLayout = linearLayout;
        linearLayout.setOrientation(1);
        this.contentLayout.addView(this.actionBarView, new LinearLayout.LayoutParams(-1, Dimens.ACTION_BAR_HEIGHT));
        // -1 is MATCH_PARENT. A height of 0 with weight 1 makes the content fill the space the
        // fixed-height bar leaves.
        this.contentLayout.addView(view, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        return this.contentLayout;
    }

    public final ActionBar createActionBar(Context context) {
        ActionBar.ActionBarController actionBarController = new ActionBar.ActionBarController();
        configureActionBar(actionBarController);
        return actionBarController.build(context);
    }
}
