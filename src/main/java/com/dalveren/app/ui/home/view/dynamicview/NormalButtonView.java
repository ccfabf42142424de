/*
 * Horizontal row with an icon, a title, right-hand text and an arrow, inflated from the
 * normal_button layout over a drawable background. It is assembled through NormalButtonBuilder,
 * which collects four values and applies them through the setters when build runs. setItems
 * ignores dynamic data, so the content comes only from those setters.
 */
package com.dalveren.app.ui.home.view.dynamicview;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.home.HomeDrawables;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;

import java.util.List;

import mis_partner.AppParam;

@SuppressLint("ViewConstructor")
public class NormalButtonView extends LinearLayoutCompat implements DynamicView {

    public final View iconView;
    public final TextView titleView;
    public final TextView rightTextView;

    public final ImageView arrowView;

    /**
     * Child views are looked up once here; each setter returns without effect when its lookup
     * found nothing.
     */
    public NormalButtonView(@NonNull BaseActivity activity) {
        super(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(HomeLayouts.normal_button, this);

        iconView = findViewById(HomeIds.icon);
        titleView = findViewById(HomeIds.title);
        rightTextView = findViewById(HomeIds.right_text);
        arrowView = findViewById(HomeIds.arrow);

        setBackground(ContextCompat.getDrawable(getContext(), HomeDrawables.normal_button_background));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public static NormalButtonBuilder builder(@NonNull BaseActivity activity) {
        return new NormalButtonBuilder(activity);
    }

    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * Fixed 12 dp side margins, converted to pixels for the current display.
     */
    @Override
    public int getLeftMargin() {
        return DisplayUtils.dpToPx(12);
    }

    @Override
    public int getRightMargin() {
        return DisplayUtils.dpToPx(12);
    }

    /**
     * No-op: this view takes its content from the builder, not from dynamic info objects.
     */
    @Override
    public void setItems(List<AppParam.InfoObject> infoObjects) {
    }

    /**
     * Fields left unset keep their defaults: null texts and icon, and a hidden arrow, because
     * arrowVisible defaults to false.
     */
    public static class NormalButtonBuilder {
        public final BaseActivity activity;
        public String title;
        public String rightText;
        public Drawable icon;
        public boolean arrowVisible;

        public NormalButtonBuilder(@NonNull BaseActivity activity) {
            this.activity = activity;
        }

        public NormalButtonBuilder setTitle(@NonNull String text) {
            this.title = text;
            return this;
        }

        public NormalButtonBuilder setRightText(@NonNull String text) {
            this.rightText = text;
            return this;
        }

        public NormalButtonBuilder setIcon(Drawable drawable) {
            this.icon = drawable;
            return this;
        }

        public NormalButtonBuilder setArrowVisible(boolean arrowVisible) {
            this.arrowVisible = arrowVisible;
            return this;
        }

        /**
         * Each call creates a new view, so one builder can produce several identical buttons.
         */
        public NormalButtonView build() {
            NormalButtonView view = new NormalButtonView(activity);
            view.setIcon(icon);
            view.setTitleText(title);
            view.setRightText(rightText);
            view.setArrowVisible(arrowVisible);
            return view;
        }
    }

    /**
     * The drawable becomes the icon view's background, so it is stretched to that view's size.
     */
    public void setIcon(Drawable drawable) {
        if (iconView == null) {
            return;
        }

        iconView.setBackground(drawable);
    }

    public void setTitleText(@NonNull String titleText) {
        if (titleView == null) {
            return;
        }

        titleView.setText(titleText);
    }

    public void setRightText(@NonNull String rightText) {
        if (rightTextView == null) {
            return;
        }

        rightTextView.setText(rightText);
    }

    public void setRightTextVisible(boolean visible) {
        if (rightTextView == null) {
            return;
        }

        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Unlike the right text, which setRightTextVisible removes with GONE, a hidden arrow is
     * INVISIBLE and still takes its space in the row.
     */
    public void setArrowVisible(boolean visible) {
        if (arrowView == null) {
            return;
        }

        arrowView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
