/*
 * Hosts the browse web page as a tab cell and forwards tab selection to it as show and hide calls.
 * On selection, a pending SNS string left in DeepLinkHelper is consumed once, and the browse URL
 * is reloaded with it. When the home module reports it is not enabled, deselecting resets the page
 * progress to 0 and selecting resets the error code to 0.
 */
package com.dalveren.app.ui.home.browse;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.WebPageWrapView;
import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.services.home.IHomeModule;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.ServerConfig;

public class BrowseTabCell extends BaseTabCell {

    public WebPageWrapView webPageView;

    protected BrowseTabCell() {
        super(null);
    }

    @Override
    public void onDeselect() {
        webPageView.onHideView();

        // The home module is looked up through ARouter on every call instead of being stored.
        if (!ARouter.getInstance().navigation(IHomeModule.class).isEnabled()) {
            webPageView.setProgress(0);
        }
    }

    public WebPageWrapView getWebPageView() {
        return webPageView;
    }

    @Override
    public void onSelect() {
        // Consume a pending SNS string once and reload the page with it.
        if (!TextUtils.isEmpty(DeepLinkHelper.pendingSnsStr)) {
            webPageView.setSnsStr(DeepLinkHelper.pendingSnsStr);
            // Cleared before reloading, so later selections skip the reload until another string
            // is set.
            DeepLinkHelper.pendingSnsStr = null;
            WebPageModel model = new WebPageModel(ServerConfig.browseUrl);
            webPageView.bindModel(model);
        }
        webPageView.onShowView();

        if (!ARouter.getInstance().navigation(IHomeModule.class).isEnabled()) {
            webPageView.setErrorCode(0);
        }
    }
}
