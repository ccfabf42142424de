/*
 * Hosts a web page view inside a FrameLayout. The constructor asks ARouter for the IWeb service,
 * has it create a WebPageView3, and adds that delegate's view as a full-size child. Each
 * WebPageView3 call except handleResult is then forwarded to the delegate. When no delegate was
 * created, those calls do nothing, and getWebView and getWebPageView both return null. setTag(int,
 * Object) also passes its pair to the delegate's handleResult, while this class's own handleResult
 * hands the wrapper to WebPageHelper.
 */
package com.dalveren.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.services.web.IWeb;
import com.dalveren.app.services.web.WebPageHelper;
import com.dalveren.app.services.web.WebPageView3;

public class WebPageWrapView extends FrameLayout implements WebPageView3 {

    /**
     * Cached from the delegate at construction; it stays null when no delegate was created.
     */
    public View pageView;
    /**
     * Null when createWebPageView returned null, which is why every forwarding method checks it
     * first.
     */
    public WebPageView3 delegate;

    public WebPageWrapView(Context context, AttributeSet attrs) {
        // The constructor used by XML inflation; it passes 0, so no default style attribute is
        // applied.
        this(context, attrs, 0);
    }

    public WebPageWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = ARouter.getInstance().navigation(IWeb.class).createWebPageView(context);
        if (delegate != null) {
            pageView = delegate.getWebPageView();
            // -1 is MATCH_PARENT for both width and height, so the page fills this frame.
            pageView.setLayoutParams(new LayoutParams(-1, -1));
            addView(pageView);
        }
    }

    @Override
    public void setTitle(String str) {
        if (delegate != null) {
            delegate.setTitle(str);
        }
    }

    @Override
    public void evaluateScript(String script, JsonObject callbackParams) {
        if (delegate != null) {
            delegate.evaluateScript(script, callbackParams);
        }
    }

    @Override
    public void goBack() {
        if (delegate != null) {
            delegate.goBack();
        }
    }

    @Override
    public void bindModel(WebPageModel webPageModel) {
        if (delegate != null) {
            delegate.bindModel(webPageModel);
        }
    }

    @Override
    public void reloadPage() {
        if (delegate != null) {
            delegate.reloadPage();
        }
    }

    @Override
    public View getWebPageView() {
        // Returns the child cached in the constructor rather than asking the delegate again.
        return pageView;
    }

    @Override
    public WebView getWebView() {
        if (delegate != null) {
            return delegate.getWebView();
        }
        return null;
    }

    @Override
    public void hideLoading() {
        if (delegate != null) {
            delegate.hideLoading();
        }
    }

    @Override
    public void setProgress(int i) {
        if (delegate != null) {
            delegate.setProgress(i);
        }
    }

    @Override
    public void setErrorCode(int i) {
        if (delegate != null) {
            delegate.setErrorCode(i);
        }
    }

    @Override
    public void onHideView() {
        if (delegate != null) {
            delegate.onHideView();
        }
    }

    @Override
    public void onShowView() {
        if (delegate != null) {
            delegate.onShowView();
        }
    }

    @Override
    public void postMessage(String str, JsonObject jsonObject) {
        if (delegate != null) {
            delegate.postMessage(str, jsonObject);
        }
    }

    @Override
    public void setDetachable(boolean z) {
        if (delegate != null) {
            delegate.setDetachable(z);
        }
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        if (delegate != null) {
            delegate.setOnRefreshListener(onRefreshListener);
        }
    }

    @Override
    public void setRefreshEnabled(boolean z) {
        if (delegate != null) {
            delegate.setRefreshEnabled(z);
        }
    }

    @Override
    public void setShowActionBar(boolean z) {
        if (delegate != null) {
            delegate.setShowActionBar(z);
        }
    }

    @Override
    public void setSnsStr(String str) {
        if (delegate != null) {
            delegate.setSnsStr(str);
        }
    }

    @Override
    public void setTag(int i, Object obj) {
        // super.setTag runs first, so the pair is stored on this view even without a delegate.
        // View.setTag rejects keys that are not resource ids by throwing, and in that case the
        // delegate is never told.
        super.setTag(i, obj);
        if (delegate != null) {
            delegate.handleResult(i, obj);
        }
    }

    @Override
    public void showLoading() {
        if (delegate != null) {
            delegate.showLoading();
        }
    }

    @Override
    public void handleResult(int what, Object result) {
        // Unlike the other overrides, this does not forward to the delegate; it passes this
        // wrapper, so the helper acts on the outer view.
        WebPageHelper.showLoadingDefault(this, what, result);
    }
}
