/*
 * One tutorial page: an image filling the view, plus an action button that stays hidden until the
 * pager shows it on the edge page. Tapping the button records that the tutorial was shown and
 * finishes the hosting activity.
 */
package com.dalveren.app.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.client.ClientUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TutorialPageView extends RelativeLayout {

    public ImageView bannerImage;
    public Button actionButton;

    public TutorialPageView(Context context) {
        super(context);
    }

    /**
     * Despite its name, this marks the tutorial as shown and then closes the activity. The context
     * must be an Activity for the cast to work.
     */
    public void logout() {
        ShopeeApplication.get().getComponent().loginStore().setTutorialShown();
        ((Activity) getContext()).finish();
    }

    public void setupButton() {
        actionButton.setText(ClientUtil.LayoutFlavor.INSTANCE.getLayoutRes());
        actionButton.setAllCaps(ClientUtil.LayoutFlavor.INSTANCE.isNotMerchantBuild());

        // The button starts hidden; only TutorialPagerAdapter calls showButton, on the edge page.
        actionButton.setVisibility(GONE);

    }

    public void showButton() {
        actionButton.setVisibility(VISIBLE);
    }

    public void setBtnBackground(int color) {
        actionButton.setBackgroundColor(color);
    }

    public void setBtnTextColor(int color) {
        actionButton.setTextColor(color);
    }

    public void setImage(int res) {
        RequestCreator requestCreator = Picasso.with(getContext()).load(res);
        // fit defers loading until the image view has a measured size, and centerCrop then fills
        // it.
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(bannerImage);
    }
}
