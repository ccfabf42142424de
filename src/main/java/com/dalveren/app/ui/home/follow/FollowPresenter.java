package com.dalveren.app.ui.home.follow;

import com.dalveren.app.ui.base.BasePresenter;

/**
 * Presenter of the follow tab. The tab's web page is loaded on its first show and reloaded on a
 * pull to refresh; showing and hiding the tab again keep the loaded page.
 */
public class FollowPresenter extends BasePresenter<FollowTab> {

    @Override
    public void onInit() {
    }

    @Override
    public void onDestroy() {
    }

    public void onFirstShow() {
        refresh();
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void refresh() {
        if (view != null && view.webPageView != null) {
            view.webPageView.reloadPage();
        }
    }
}
