/*
 * Shows one bottom tab as an icon, title, subtitle and badge, with the child views assigned by the
 * inflater subclass before bind is called. bind stores the HomeTab and picks the icon source and
 * title colour from the single-tab flag; setActive later repeats the same icon and colour choice
 * for selection changes. A second image view holds a remote icon: loadRemoteIcon swaps it in and
 * sets usingRemoteIcon. playActiveAnimation fades it out, then showDefaultIcon fades the normal
 * icon back in and clears the flag when that fade ends.
 */
package com.dalveren.app.ui.home.bottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AnimationIds;
import com.dalveren.app.ColorRes;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ui.common.BadgeView2;
import com.dalveren.app.ui.home.HomeTab;
import com.dalveren.app.util.animation.AnimationListenerAdapter;
import com.dalveren.sz.imageloader.ImageLoader;
import com.dalveren.sz.imageloader.ImageRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BottomNavItemView extends FrameLayout {

	public ImageView iconView;

	public ImageView activeIconView;

	public TextView titleView;

	public TextView subtitleView;

	public BadgeView2 badgeView;

	public HomeTab data;

	/**
	 * True from loadRemoteIcon until the fade-in in showDefaultIcon finishes, so a
	 * playActiveAnimation call during that fade-in runs the swap again.
	 */
	public boolean usingRemoteIcon;

	public BottomNavItemView(@NonNull Context context) {
		super(context);
        // Lets child views draw outside this view's bounds.
        setClipChildren(false);
    }

	public void bind(HomeTab tab, boolean isSingleTab) {

		// A null tab is still stored and then returns early, leaving every child view as it was;
		// getData then returns null and setActive does nothing.
		this.data = tab;
		if (data == null) {
			return;
		}
		// A lone tab is drawn as selected, using the page URL path and selected drawable;
		// otherwise the route path and normal drawable are used.
		if (isSingleTab){
			loadIcon(iconView,
					data.getPageUrl(),
					data.getSelectedIconRes(),
					ResourceIds.selectedIconDefault);
		} else {
			loadIcon(iconView, data.getRoute(),
					data.getIconRes(),
					ResourceIds.iconDefault);
		}
		// A configured tab shows its name (the tab key); a built-in tab shows its label resource.
		if (!TextUtils.isEmpty(data.getTabKey())) {
			titleView.setText(data.getTabKey());
		} else if (data.getLabelRes() > 0) {
			titleView.setText(data.getLabelRes());
		}

        // Matches the selected look chosen above: primary colour for a single tab, inactive colour
        // otherwise.
        int initialColor = ColorRes.inactiveText;

        if (isSingleTab){
            initialColor = ColorRes.primary;
        }

		titleView.setTextColor(ResourceUtils.getColor(initialColor));
		// The subtitle row is hidden entirely when there is no text, instead of showing an empty
		// line.
		if (!TextUtils.isEmpty(data.getFallbackUrl())) {
			subtitleView.setText(data.getFallbackUrl());
			subtitleView.setVisibility(VISIBLE);
		} else {
			subtitleView.setVisibility(GONE);
		}

		badgeView.initStyle();

		// The tab is also stored as the view tag, so code holding only the View can recover its
		// HomeTab.
		setTag(data);

	}

    /**
     * A non-empty path is loaded asynchronously into imageView with placeholderId shown meanwhile.
     * A null or empty path sets fallbackIcon as a drawable resource on iconView at once.
     */
    public void loadIcon(ImageView imageView,
                         String path,
                         @DrawableRes int fallbackIcon,
                         @DrawableRes int placeholderId) {
        if (!TextUtils.isEmpty(path)) {

			ImageRequest request = ImageLoader.with(this);
			request.load(path);
			request.placeholder(placeholderId);
			request.into(imageView);
        } else {
            iconView.setImageResource(fallbackIcon);
        }
    }

	public void setDecorator(int pos, @NonNull BottomTabIconListener iconListener) {
		// No-op by default; subclasses may override.
	}

	public BadgeView2 getBadgeView() {
		return badgeView;
	}

	@Nullable
	public HomeTab getData() {
		return data;
	}

	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * Does nothing unless a remote icon is showing. Otherwise it fades the remote icon out and
	 * hands over to showDefaultIcon when the fade ends.
	 */
	public void playActiveAnimation() {

		if (!usingRemoteIcon) {
			return;
		}
		Animation fadeOut = AnimationUtils.loadAnimation(getContext(), AnimationIds.fadeOut);

		fadeOut.setAnimationListener(new AnimationListenerAdapter(){

			@Override
			public void onAnimationEnd(Animation animation) {
				showDefaultIcon();
			}

		});

		activeIconView.setVisibility(View.VISIBLE);

		activeIconView.startAnimation(fadeOut);
	}

	/**
	 * The active view is hidden before the fade-in starts, so the two icons never show together.
	 */
	public final void showDefaultIcon() {

		activeIconView.setVisibility(View.GONE);

		iconView.setVisibility(View.VISIBLE);

		Animation fadeIn = AnimationUtils.loadAnimation(getContext(), AnimationIds.fadeIn);

		fadeIn.setAnimationListener(new AnimationListenerAdapter(){

			@Override
			public void onAnimationEnd(Animation animation) {
				usingRemoteIcon = false;
			}
		});

		iconView.startAnimation(fadeIn);

	}

	/**
	 * The argument is a path appended to a fixed base address. Picasso loads it into
	 * activeIconView with a placeholder, and the normal icon is hidden until showDefaultIcon
	 * restores it.
	 */
	public void loadRemoteIcon(@NonNull String url) {
		usingRemoteIcon = true;
		String realUrl = "http://cdn.example/file/" + url;
		RequestCreator creator = Picasso.with(getContext()).load(realUrl);
		creator.placeholder(ResourceIds.remoteIconDefault);
		creator.into(activeIconView);
		activeIconView.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.GONE);
	}

	/**
	 * Uses the same path, drawable and colour choices as bind, so the selected look equals the
	 * single-tab look. Does nothing before a tab is bound.
	 */
	public void setActive(boolean active){
		if (data == null) return;
		if (active) {
			loadIcon(iconView,
					data.getPageUrl(),
					data.getSelectedIconRes(),
					ResourceIds.selectedIconDefault);
		} else {
			loadIcon(iconView, data.getRoute(),
					data.getIconRes(),
					ResourceIds.iconDefault);
		}
        int color = active ? ColorRes.primary : ColorRes.inactiveText;

        titleView.setTextColor(ResourceUtils.getColor(color));
    }
}
