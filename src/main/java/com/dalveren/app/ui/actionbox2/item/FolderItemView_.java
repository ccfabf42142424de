/*
 * Inflates the folder row layout, loads its padding and minimum height from dimension resources,
 * and binds the child views before rendering. Both constructors read the dimensions and register
 * with this view's notifier. onFinishInflate inflates once and notifies, which runs onViewChanged
 * to look up the views and call render with the attribute or default settings. Rows built in code
 * should come from create, which triggers that inflation.
 */
package com.dalveren.app.ui.actionbox2.item;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.design.badgeview.BadgeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FolderItemView_ extends FolderItemView implements HasViews, OnViewChangedListener {

    public boolean alreadyInflated = false;
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public FolderItemView_ (Context context) {
        super(context);
        // Dimensions are loaded before any inflation, so render already sees the real padding
        // values when onViewChanged calls it.
        loadDimens();
    }

    public FolderItemView_ (Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDimens();
    }

    public static FolderItemView create(Context context) {
        FolderItemView_ instance = new FolderItemView_ (context);
        // Runs the inflate-and-bind step that no inflater triggers for a row built in code.
        instance.onFinishInflate();
        return instance;
    }

    public final void loadDimens() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getDimensionPixelSize rounds each dimension to whole pixels, and a non-zero size becomes
        // at least 1.
        paddingRight = resources_.getDimensionPixelSize(DimenIds.folderItemPaddingRight);
        paddingLeft = resources_.getDimensionPixelSize(DimenIds.folderItemPaddingLeft);
        paddingTop = resources_.getDimensionPixelSize(DimenIds.folderItemPaddingTop);
        minHeight = resources_.getDimensionPixelSize(DimenIds.folderItemMinHeight);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = (ImageView) hasViews.internalFindViewById(ViewIds.folderIcon);
        titleView = (TextView) hasViews.internalFindViewById(ViewIds.folderTitle);
        subtitleView = (TextView) hasViews.internalFindViewById(ViewIds.folderSubtitle);
        badgeView = (BadgeView) hasViews.internalFindViewById(ViewIds.folderBadge);
        arrowView = (ImageView) hasViews.internalFindViewById(ViewIds.folderArrow);
        dividerView = hasViews.internalFindViewById(ViewIds.divider);
        contentView = hasViews.internalFindViewById(ViewIds.folderContent);
        // render runs right after binding, so create returns a row already showing its XML or
        // default settings. Setters must be called after this point, because the view fields are
        // null before it.
        render();
    }

    @Override
    public void onFinishInflate() {
        // Keeps a repeated call from adding the layout's children a second time.
        if (!alreadyInflated) {
            alreadyInflated = true;
            // Inflating with this as the root attaches the layout's views as children of this
            // FrameLayout.
            FrameLayout.inflate(getContext(), LayoutIds.folderItemView, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
