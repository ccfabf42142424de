/*
 * Row view for one activity entry: on creation it injects itself from the home component reached
 * through its context, and each bind applies a card background, a default notification title and a
 * default icon.
 */
package com.dalveren.app.ui.home.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalveren.app.R;
import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;

public class ActivityItemView extends RelativeLayout implements Consumer<ActivityItemInfo> {
    public ImageView icon;

    public TextView titleText;

    public Navigator router;

    public ActivityItemView(Context context) {
        // The context must implement ComponentProvider with a HomeViewComponent, otherwise these
        // casts throw ClassCastException.
        super(context);
        ((HomeViewComponent) ((ComponentProvider) context).getComponent()).inject(this);
    }

    @Override
    public void accept(ActivityItemInfo info) {
        // icon and titleText are assigned only when the layout is inflated, so binding before that
        // throws NullPointerException.
        setBackgroundResource(R.drawable.sp_white_card_top_corner_bottom_touchable);

        com.amulyakhare.textie.TextBuilder builder = com.amulyakhare.textie.TextBuilder.with(getContext());
        builder.append(R.string.sp_notification_default_text).add();
        builder.into(titleText);

        icon.setBackgroundResource(R.drawable.sp_notification_default_icon);
    }

}
