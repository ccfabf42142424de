/*
 * Image view for one shop cover, used as a carousel page. The constructor gets a
 * ShopCoverViewComponent from the ComponentProvider context to inject videoHandler and
 * settingStore, with no edit-mode guard. accept chooses the display by cover.type. Type 0 is a
 * plain cropped image with no tap action. Type 1 is an image with a play overlay that starts the
 * cover's video when tapped. Any other type leaves the view unchanged.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.OverlayCenterTransformation;
import com.dalveren.protocol.shop.ShopCover;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ShopCoverView extends ImageView implements Consumer<ShopCover>{

    public Navigator videoHandler;
    public SettingConfigStore settingStore;

    public ShopCoverView(Context context) {
        super(context);
        injectMembers(context);
    }

    public final void injectMembers(Context context) {
        ShopCoverViewComponent component = (ShopCoverViewComponent) ((ComponentProvider) context).getComponent();
        component.injectInto(this);
    }

    @Override
    public void accept(final ShopCover cover) {
        // Resized to screen width by half screen width, which matches the page height that
        // ShopCoverCarousel sets.
        if (cover.type == 0l) {
            RequestCreator req = Picasso.with(getContext()).load("http://images.example/file/" + cover.image_url);
            req.resize(ResourceUtils.getScreenWidth(), (int) (ResourceUtils.getScreenWidth() / 2f));
            req.centerCrop();
            req.into(this);
            setOnClickListener(null);
        } else if (cover.type == 1l) {
            RequestCreator req = Picasso.with(getContext()).load("http://images.example/file/" + cover.image_url);
            // Unlike type 0 there is no resize. The image is passed through
            // OverlayCenterTransformation with the videoPlayOverlay resource.
            req.transform(new OverlayCenterTransformation(ResourceIds.videoPlayOverlay));
            req.into(this);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the cover's video URL and the injected settings store to the
                    // navigator.
                    videoHandler.playVideo(cover.video_url, settingStore);
                }
            });
        }
    }

   public interface ShopCoverViewComponent {
        void injectInto(ShopCoverView view);
    }
}
