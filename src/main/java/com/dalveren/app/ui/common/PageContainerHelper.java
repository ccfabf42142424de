/*
 * Forwards page additions for a container to addPageInternal, with a page type chosen by the
 * public entry point. addPage passes 0, while addDefaultPage and addPageIfNotSpecial pass
 * DimensionHelper.pageOffset. addPageIfNotSpecial stops before forwarding when the view is a
 * WebPageView3, a WebPageMarker or an IHomeView.
 */
package com.dalveren.app.ui.common;

import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.services.web.WebPageMarker;
import com.dalveren.app.services.web.WebPageView3;

public class PageContainerHelper {

    public PageContainerHelper(LoginStore loginStore) {
    }

    public void addPage(FrameLayout pageContainer, String guid) {
        int defaultType = 0;
        addPageInternal(pageContainer, guid, defaultType);
    }

    public void addPageIfNotSpecial(FrameLayout pageContainer, View view, String guid) {
        int defaultType = DimensionHelper.pageOffset;
        // Any of these view types returns here, so addPageInternal is never reached for them.
        if (view instanceof WebPageView3 || view instanceof WebPageMarker || view instanceof IHomeView) {
            return;
        }
        addPageInternal(pageContainer, guid, defaultType);
    }

    public void addDefaultPage(FrameLayout pageContainer, String guid) {
        int defaultType = DimensionHelper.pageOffset;
        addPageInternal(pageContainer, guid, defaultType);
    }

    public final void addPageInternal(FrameLayout pageContainer, String guid, int pageType) {

    }


}
