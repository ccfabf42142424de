package com.dalveren.app.ui.home.follow.listener;

import android.app.Activity;
import android.view.View;

import com.dalveren.app.WebPageWrapView;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.ui.home.bottom.BottomNavView;

/**
 * While the keyboard is up over the web page, the home screen's bottom navigation is hidden so the
 * page keeps the space above the keyboard; it comes back when the keyboard closes.
 */
public class WebKeyboardListener implements KeyboardListener {

    public final Activity activity;
    public final WebPageWrapView webPageView;

    public WebKeyboardListener(Activity activity, WebPageWrapView webPageView) {
        this.activity = activity;
        this.webPageView = webPageView;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // Only a keyboard over the shown web page moves the navigation.
        if (webPageView.isShown()) {
            setBottomNavVisible(false);
        }
    }

    @Override
    public void onKeyboardHidden() {
        setBottomNavVisible(true);
    }

    private void setBottomNavVisible(boolean visible) {
        if (!(activity instanceof IHomeActivity)) {
            return;
        }
        IHomeView homeView = ((IHomeActivity) activity).getView();
        BottomNavView bottomNav = homeView == null ? null : homeView.getBottomNavView();
        if (bottomNav != null) {
            bottomNav.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
