package com.dalveren.app.ui.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ColorRes;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.ui.common.TintedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen's action bar: a home (back or close) button, a title and subtitle or a search box,
 * and a row of action items. What it shows comes from its ActionBarController; ActionBarLayout
 * inflates the views. An item click runs the item's onClick; by default that posts the item's key
 * on the UI bus.
 */
public class ActionBar extends FrameLayout {

    /** Display types: 0 title only, 1 home button with title, 2 search box. */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_BACK = 1;
    public static final int TYPE_SEARCH = 2;

    /** Styles: 0 primary bar with light text, 1 light bar with dark text. */
    public static final int STYLE_PRIMARY = 0;
    public static final int STYLE_LIGHT = 1;

    /** Home button kinds: 0 back arrow, 1 close. */
    public static final int HOME_BACK = 0;
    public static final int HOME_CLOSE = 1;

    public ActionBarController builder;

    public int backOffset;
    public int leftSpaceWidth;
    public int endSpaceWidth;

    public Space leftSpace;
    public ImageButton backButton;
    public LinearLayout leftContainer;
    public RelativeLayout rightContainer;
    public ImageView icon;
    public TextView titleView;
    public ViewGroup iconContainer;
    public TextView subtitleView;
    public LinearLayout actionContainer;
    public ActionBarView customView;
    public TintedImageView searchBox;
    public ViewGroup startContainer;
    public ViewGroup endContainer;
    public Space endSpace;

    /** Items added to the bar itself, shown after the controller's actions. */
    public final List<ActionBarItem> items = new ArrayList<>();
    public final Map<String, Integer> badges = new HashMap<>();
    public DropdownPopup moreButton;

    public ActionBar(Context context, ActionBarController controller) {
        super(context);
        this.builder = controller == null ? new ActionBarController() : controller;
    }

    /** Runs once the views are bound. */
    public void afterViews() {
        if (backButton != null) {
            backButton.setOnClickListener(v -> onHomeClick());
        }
        refresh();
    }

    public void onHomeClick() {
        if (builder.homeAction != null) {
            builder.homeAction.onClick();
        } else if (getContext() instanceof android.app.Activity) {
            ((android.app.Activity) getContext()).onBackPressed();
        }
    }

    public void setBuilder(ActionBarController controller) {
        this.builder = controller == null ? new ActionBarController() : controller;
    }

    public ActionBarController getBuilder() {
        return builder;
    }

    public boolean isOverlay() {
        return builder.isOverlay();
    }

    public void addItem(ActionBarItem item) {
        items.add(item);
        refreshActions();
    }

    public void clearItems() {
        items.clear();
        refreshActions();
    }

    public void setMoreButton(DropdownPopup popup) {
        this.moreButton = popup;
        refreshActions();
    }

    /** Shows count on the item with this key; 0 or less hides the badge. */
    public void setBadge(String key, int count) {
        badges.put(key, count);
        refreshActions();
    }

    public void setTitle(String title) {
        builder.setTitle(title);
        refresh();
    }

    public TextView getTitleText() {
        return titleView;
    }

    /** Applies the controller to the views. Does nothing before the views are bound. */
    public void refresh() {
        if (titleView == null) {
            return;
        }
        ActionBarController c = builder;
        setVisibility(c.visibility);
        boolean light = c.style == STYLE_LIGHT || c.backgroundType == 1;
        int background;
        if (c.backgroundType == 1) {
            background = Color.TRANSPARENT;
        } else if (c.backgroundColorRes != 0) {
            background = ResourceUtils.getColor(c.backgroundColorRes);
        } else {
            background = light ? Color.WHITE : ResourceUtils.getColor(ColorRes.primary);
        }
        setBackgroundColor(background);
        int textColor = c.tintColor != 0 ? c.tintColor : (light ? Color.DKGRAY : Color.WHITE);

        boolean search = c.type == TYPE_SEARCH;
        if (backButton != null) {
            backButton.setVisibility(c.type == TYPE_TITLE ? GONE : VISIBLE);
            int homeIcon = c.homeIconRes != 0 ? c.homeIconRes
                    : (c.homeType == HOME_CLOSE ? ResourceIds.ic_activity_close : com.dalveren.app.R.drawable.action_bar_back);
            backButton.setImageResource(homeIcon);
            backButton.setColorFilter(textColor);
        }
        if (leftSpace != null) {
            leftSpace.getLayoutParams().width = c.type == TYPE_TITLE ? leftSpaceWidth : backOffset;
            leftSpace.requestLayout();
        }
        titleView.setText(c.getTitle());
        titleView.setTextColor(textColor);
        titleView.setVisibility(search ? GONE : VISIBLE);
        if (subtitleView != null) {
            subtitleView.setText(c.subtitle);
            subtitleView.setTextColor(textColor);
            subtitleView.setVisibility(!search && !TextUtils.isEmpty(c.subtitle) ? VISIBLE : GONE);
        }
        if (icon != null) {
            icon.setVisibility(c.iconRes != 0 ? VISIBLE : GONE);
            if (c.iconRes != 0) {
                icon.setImageResource(c.iconRes);
            }
        }
        if (customView != null) {
            customView.setVisibility(search ? VISIBLE : GONE);
            customView.setHint(c.searchHint);
        }
        if (searchBox != null) {
            searchBox.setVisibility(GONE);
        }
        if (c.dropdown != null) {
            DropdownPopup.DropdownBuilder dropdown = c.dropdown;
            if (dropdown.clickListener == null) {
                // Without its own listener a dropdown row is posted on the UI bus as
                // "CLICK" with (item id, tag).
                dropdown.setClickListener((id, tag) -> EventBus.post("CLICK",
                        new EventData(new Pair<>(id, tag)), EventBus.BusType.UI_BUS));
            }
            moreButton = dropdown.build(getContext());
        }
        refreshActions();
    }

    public void refreshActions() {
        if (actionContainer == null) {
            return;
        }
        actionContainer.removeAllViews();
        List<ActionBarItem> all = new ArrayList<>(builder.actions);
        all.addAll(items);
        boolean light = builder.style == STYLE_LIGHT || builder.backgroundType == 1;
        int defaultColor = builder.tintColor != 0 ? builder.tintColor : (light ? Color.DKGRAY : Color.WHITE);
        for (ActionBarItem item : all) {
            actionContainer.addView(createItemView(item, defaultColor));
        }
        if (moreButton != null && builder.menuType >= 0) {
            ImageButton more = new ImageButton(getContext());
            more.setBackgroundColor(Color.TRANSPARENT);
            more.setImageResource(ResourceIds.ic_more);
            more.setColorFilter(defaultColor);
            final DropdownPopup popup = moreButton;
            more.setOnClickListener(popup::show);
            actionContainer.addView(more, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View createItemView(final ActionBarItem item, int defaultColor) {
        View view;
        int color = item.colorRes != 0 ? ResourceUtils.getColor(item.colorRes)
                : (item.color != 0 ? item.color : defaultColor);
        if (item.iconRes != 0 || item.icon != null) {
            ImageButton button = new ImageButton(getContext());
            button.setBackgroundColor(Color.TRANSPARENT);
            if (item.icon != null) {
                button.setImageDrawable(item.icon);
            } else {
                button.setImageResource(item.iconRes);
            }
            button.setColorFilter(color);
            button.setContentDescription(item.key);
            view = button;
        } else {
            TextView text = new TextView(getContext());
            text.setText(item.text);
            text.setTextColor(color);
            text.setGravity(Gravity.CENTER);
            text.setPadding(endSpaceWidth / 2, 0, endSpaceWidth / 2, 0);
            view = text;
        }
        view.setOnClickListener(v -> {
            if (item.clickListener != null) {
                item.clickListener.onClick(v);
            } else {
                item.onClick();
            }
        });
        Integer badge = badges.get(item.key);
        if (badge == null || badge <= 0) {
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView badgeView = new TextView(getContext());
        badgeView.setText(badge > 99 ? "99+" : String.valueOf(badge));
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(10);
        badgeView.setBackgroundColor(Color.RED);
        frame.addView(badgeView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        frame.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /**
     * What a screen asks of its bar.
     */
    public static class ActionBarController {
        public int type = TYPE_TITLE;
        public int style = STYLE_PRIMARY;
        public int homeType = HOME_BACK;
        public int homeIconRes;
        public int iconRes;
        public int menuType;
        public int backgroundType;
        public int backgroundColorRes;
        public int tintColor;
        public int size;
        public int displayOptions;
        public int visibility = View.VISIBLE;
        public boolean shadowDisabled;
        public String title;
        public int titleRes;
        public String subtitle;
        public String searchHint;
        public String navBar;
        public String url;
        public ActionBarItem homeAction;
        public DropdownPopup.DropdownBuilder dropdown;
        public final List<ActionBarItem> actions = new ArrayList<>();

        public ActionBar build(Context context) {
            return ActionBarLayout.build(context, this);
        }

        public boolean isOverlay() {
            return backgroundType == 1;
        }

        public boolean isShadowDisabled() {
            return shadowDisabled;
        }

        public String getTitle() {
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
            return titleRes != 0 ? ResourceUtils.getString(titleRes) : "";
        }

        public ActionBarController setType(int type) {
            this.type = type;
            return this;
        }

        public ActionBarController setStyle(int style) {
            this.style = style;
            return this;
        }

        public ActionBarController setTitle(String title) {
            this.title = title;
            return this;
        }

        public ActionBarController setTitle(int titleRes) {
            this.title = null;
            this.titleRes = titleRes;
            return this;
        }

        public ActionBarController setTitle(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
            return this;
        }

        public ActionBarController setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ActionBarController setHomeType(int homeType) {
            this.homeType = homeType;
            return this;
        }

        public ActionBarController setHomeAction(ActionBarItem action) {
            this.homeAction = action;
            return this;
        }

        /** A drawable for the home button; 0 keeps the one of the home type. */
        public ActionBarController setHomeIcon(int drawableRes) {
            this.homeIconRes = drawableRes;
            return this;
        }

        public ActionBarController setIcon(int drawableRes) {
            this.iconRes = drawableRes;
            return this;
        }

        /** 0 shows the more button when there is a dropdown; a negative type hides it. */
        public ActionBarController setMenuType(int menuType) {
            this.menuType = menuType;
            return this;
        }

        /** 1 makes the bar a transparent overlay on top of the content. */
        public ActionBarController setBackgroundType(int backgroundType) {
            this.backgroundType = backgroundType;
            return this;
        }

        public ActionBarController setBackgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public ActionBarController setIconType(int iconType) {
            return setStyle(iconType == 0 ? style : STYLE_LIGHT);
        }

        public ActionBarController setTint(int colorRes) {
            this.tintColor = ResourceUtils.getColor(colorRes);
            return this;
        }

        public ActionBarController setSize(int size) {
            this.size = size;
            return this;
        }

        public ActionBarController setDisplayOptions(int options) {
            this.displayOptions = options;
            return this;
        }

        public ActionBarController setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        /** Elevation 0 drops the shadow under the bar. */
        public ActionBarController setElevation(int elevation) {
            this.shadowDisabled = elevation == 0;
            return this;
        }

        /** The web page's nav bar title; the url stays for reference. */
        public ActionBarController setNavBar(String navBar, String url) {
            this.navBar = navBar;
            this.url = url;
            if (!TextUtils.isEmpty(navBar)) {
                this.title = navBar;
            }
            return this;
        }

        public ActionBarController setSearchHint(String hint) {
            this.searchHint = hint;
            return this;
        }

        public ActionBarController setDropdown(DropdownPopup.DropdownBuilder dropdown) {
            this.dropdown = dropdown;
            return this;
        }

        public ActionBarController addAction(ActionBarItem item) {
            actions.add(item);
            return this;
        }

        public ActionBarController addAction(String key, int iconRes) {
            return addAction(new ActionBarItem(key, iconRes));
        }
    }

    /**
     * One action of the bar: an icon or a text. A click runs onClick, then onAction, perform and
     * run; run posts the key on the UI bus unless a subclass does something else.
     */
    public static class ActionBarItem {
        public final String key;
        public int iconRes;
        public String text;
        public int colorRes;
        public int color;
        public String type;
        public String subtitle;
        public String link;
        public int position = -1;
        public Drawable icon;
        public TintedImageView callback;
        public Info.InfoBuilder trackingInfo;
        public View.OnClickListener clickListener;

        public ActionBarItem(String key, int iconRes) {
            this.key = key;
            this.iconRes = iconRes;
        }

        public ActionBarItem(String key, String text) {
            this.key = key;
            this.text = text;
        }

        public ActionBarItem(String key, String text, int colorRes) {
            this(key, text);
            this.colorRes = colorRes;
        }

        public ActionBarItem(String key, int color, String type, String subtitle, String text, String link,
                             int position, Drawable icon, TintedImageView callback, Info.InfoBuilder trackingInfo,
                             View.OnClickListener clickListener) {
            this.key = key;
            this.color = color;
            this.type = type;
            this.subtitle = subtitle;
            this.text = text;
            this.link = link;
            this.position = position;
            this.icon = icon;
            this.callback = callback;
            this.trackingInfo = trackingInfo;
            this.clickListener = clickListener;
        }

        public String getKey() {
            return key;
        }

        public void onClick() {
            onAction();
        }

        public void onAction() {
            perform();
        }

        public void perform() {
            run();
        }

        public void run() {
            EventBus.post(key, new EventData(key), EventBus.BusType.UI_BUS);
        }
    }
}
