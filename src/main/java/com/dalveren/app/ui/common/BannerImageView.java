/*
 * Shows one banner image and opens its target page when tapped. accept loads the image with
 * Picasso, scaled to fill the view, and installs a click listener that captures the given
 * BannerData. On a tap, a non-empty nav URL opens the full web page screen through ARouter.
 * Otherwise a non-empty plain page URL opens the simple web page screen. With neither URL the tap
 * does nothing.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.data.viewmodel.BannerData;
import com.dalveren.app.services.web.ISimpleWebPageActivity_;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.NavbarMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BannerImageView extends ImageView implements Consumer<BannerData> {

    public BannerImageView(Context context) {
        super(context);
    }

    @Override
    public void accept(final BannerData bannerData) {
        RequestCreator creator = Picasso
                .with(getContext())
                .load(bannerData.getBannerImage());
        // fit waits until the view has been measured and resizes the image to its bounds;
        // centerCrop then fills those bounds and crops the overflow.
        creator.fit();
        creator.centerCrop();
        creator.into(this);
        // Each call replaces the previous listener, so a reused view always navigates for the most
        // recently accepted banner.
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bannerData.getPageUrlNav())) {
                    IWebPageActivity_.WebPageActivityBuilder webBuilder =
                            ARouter.getInstance().navigation(IWebPageActivity_.class)
                                    .builder(getContext());
                    webBuilder.url(bannerData.getPageUrlNav());
                    // The full page receives the navbar message and the page config exactly as the
                    // banner data supplies them.
                    webBuilder.setTitle(bannerData.getNavbarMsg());
                    webBuilder.setExtra(bannerData.getPageConfig());
                    webBuilder.start();
                } else {
                    if (!TextUtils.isEmpty(bannerData.getPageUrl())) {
                        // The simple page expects its title as JSON, so the page title is wrapped
                        // in a NavbarMessage and serialized with the shared Gson instance.
                        NavbarMessage message = new NavbarMessage();
                        message.setTitle(bannerData.getPageTitle());
                        ISimpleWebPageActivity_.SimpleWebPageActivityBuilder simpleBuilder =
                                ARouter.getInstance().navigation(
                                        ISimpleWebPageActivity_.class)
                                        .builder(getContext());

                        simpleBuilder.setTitle(WebRegister.GSON.toJson(message));
                        simpleBuilder.url(bannerData.getPageUrl());
                        simpleBuilder.start();
                    }
                }
            }

        });
    }
}
