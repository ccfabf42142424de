/*
 * A configurable folder row with an icon, title, subtitle, badge, optional arrow and a divider
 * background. Settings come from XML attributes in the two-argument constructor or from the
 * setters, and render copies them onto the child views. The view fields and the padding and
 * minimum-height fields are not assigned in this class. render and every setter that touches a
 * view therefore need them bound first, and the sizes stay 0 until set.
 */
package com.dalveren.app.ui.actionbox2.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.StyleableIds;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.design.badgeview.BadgeView;

public class FolderItemView extends FrameLayout {

    public int folderIconRes;
    public String folderTitle;
    public String folderSubtitle;

    /**
     * These defaults match the readAttributes fallbacks, so a row built without attributes looks
     * the same as one with none set.
     */
    public boolean showBadge = true;
    public boolean useMinHeight = false;
    public boolean showDivider = true;
    public boolean showArrow = false;

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public BadgeView badgeView;
    public ImageView arrowView;
    public View dividerView;
    public View contentView;

    public int minHeight;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;

    public FolderItemView(Context context) {
        // No attributes are read, so the title and subtitle start null and the icon resource
        // starts at 0.
        super(context);

    }

    public FolderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Missing attributes fall back to the defaults passed below, and a missing icon gives
        // resource id 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.folderItem);
        folderTitle = typedArray.getString(StyleableIds.folderItemTitle);
        folderIconRes = typedArray.getResourceId(StyleableIds.folderItemIcon, 0);
        folderSubtitle = typedArray.getString(StyleableIds.folderItemSubtitle);
        showBadge = typedArray.getBoolean(StyleableIds.folderItemShowBadge, true);
        showArrow = typedArray.getBoolean(StyleableIds.folderItemShowArrow, false);
        useMinHeight = typedArray.getBoolean(StyleableIds.folderItemUseMinHeight, false);
        showDivider = typedArray.getBoolean(StyleableIds.folderItemShowDivider, true);

        // recycle hands the TypedArray back to the system, so it must not be read after this line.
        typedArray.recycle();
    }

    public void render() {
        iconView.setImageResource(folderIconRes);
        titleView.setText(folderTitle);
        subtitleView.setText(folderSubtitle);

        if (showBadge) {
            badgeView.reset();
            badgeView.setVisibility(VISIBLE);
        } else {
            badgeView.setVisibility(GONE);
        }

        // Example with paddingLeft 16, paddingTop 8 and paddingRight 12 px. With useMinHeight the
        // padding is (16, 8, 12, 8) and the row is at least minHeight tall. Otherwise it is (16,
        // 12, 12, 12), because top, right and bottom all take paddingRight.
        if (useMinHeight) {
            contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop);
            contentView.setMinimumHeight(minHeight);
        } else {
            contentView.setPadding(paddingLeft, paddingRight, paddingRight, paddingRight);
        }

        // Going through the setters keeps showDivider and showArrow in step with what is shown.
        setDivider(showDivider);

        setArrowVisible(showArrow);
    }

    public void setArrowVisible(boolean enabled) {
        showArrow = enabled;

        if (enabled) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    public void setSubtitle(String description) {
        // TextUtils.isEmpty treats null as empty, and empty text leaves the subtitle view's text
        // and visibility untouched, so any earlier subtitle stays.
        if (!TextUtils.isEmpty(description)) {
            subtitleView.setVisibility(View.VISIBLE);
            // Text here goes through ActivityLauncher.formatText, while render sets folderSubtitle
            // raw. This setter does not update folderSubtitle, so a later render puts the stored
            // value back.
            subtitleView.setText(ActivityLauncher.formatText(description));
        }
    }

    public void setBadgeCount(int count) {
        badgeView.setNumber(count);
    }

    public void setDivider(boolean enabled) {
        showDivider = enabled;

        if (enabled) {
            // The divider comes from the background drawable; dividerView is never used in this
            // class.
            setBackgroundResource(ResourceIds.folderItemBackgroundWithDivider);
        } else {
            setBackgroundResource(ResourceIds.folderItemBackground);
        }
    }

    public void setFolderIcon(int folderIconRes) {
        this.folderIconRes = folderIconRes;
        iconView.setImageResource(folderIconRes);
    }

    public void setFolderIconUrl(String folderIconUrl) {
        // Glide loads the image asynchronously into iconView at 40 dp square, converted to pixels.
        // The placeholder shows while loading and on failure. folderIconRes is not updated, so a
        // later render replaces the loaded image with the stored resource.
        Glide.with(this).load(folderIconUrl)
                .placeholder(ResourceIds.folderIconPlaceholder)
                .error(ResourceIds.folderIconPlaceholder)
                .override(DisplayUtils.dpToPx(40.0f), DisplayUtils.dpToPx(40.0f))
                .into(iconView);
    }

    public void setTitle(String folderTitle) {
        // Stored as well, so a later render shows the same title.
        this.folderTitle = folderTitle;
        titleView.setText(folderTitle);
    }
}
