/*
 * Frame view that shows one recommendation banner image and opens that banner through Navigator
 * when tapped. The constructor casts its context to ComponentProvider and asks the returned
 * BannerViewComponent to fill in bannerImage and listener, so the hosting context must supply such
 * a component. setBannerData loads the image with Picasso and wires the click.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.data.viewmodel.RecommendBannerData;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RecBannerView extends FrameLayout {

    public ImageView bannerImage;
    public Navigator listener;

    public RecBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject(context);
    }

    public final void inject(Context context) {
        // The layout editor preview has no component provider, so injection is skipped there.
        if (isInEditMode()) {
            return;
        }
        BannerViewComponent component = (BannerViewComponent) ((ComponentProvider)context).getComponent();
        component.injectInto(this);
    }

    public void updateLayout() {
        // Height is screen width divided by 3.3333, so a 1080 px screen gives 324 px.
        bannerImage.setLayoutParams(
                new LinearLayout.LayoutParams(ResourceUtils.getScreenWidth(), (int) (ResourceUtils.getScreenWidth()/3.3333f)));
    }

    public void setBannerData(final RecommendBannerData banner) {

        // The URL is a fixed base plus the banner's image name. fit and centerCrop scale the image
        // to the view's measured bounds.
        RequestCreator req = Picasso.with(getContext()).load("http://images.example/file/" + banner.getImage());
        req.fit();
        req.centerCrop();
        req.into(bannerImage);
        bannerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // listener is read when the click happens, so it must be injected by then.
                listener.openRecommendBanner(banner.getId());
            }

        });

    }

    public interface BannerViewComponent {
        void injectInto(RecBannerView view);
    }
}
