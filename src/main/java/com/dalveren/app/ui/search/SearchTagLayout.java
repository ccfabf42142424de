/*
 * Search bar view that shows either one line of text or a horizontally scrolling row of removable
 * tags. setTitle and setSearchText show the title view and hide the tag row; setTags copies the
 * list, hides the title and rebuilds one SearchTagItem per tag. Removing a tag through its cross
 * icon deletes it from the list, posts the remaining tags joined as a query string on the UI event
 * bus, and rebuilds the row. Child view fields are assigned by the inflated subclass, so methods
 * that touch them need that binding first.
 */
package com.dalveren.app.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.Dimens;
import com.dalveren.app.R;
import com.dalveren.app.ui.common.TintedImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchTagLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Style last applied by setStyle; starts at 0 and setStyle only records style 1.
     */
    public int currentStyle = 0;

    public TextView titleView;
    public LinearLayout tagContainer;
    public HorizontalScrollView tagScroll;
    public View backgroundView;
    public TintedImageView iconView;
    /**
     * This view's own copy; null until setTags, so rebuildTags and onClick need setTags to have
     * run.
     */
    public List<String> tags;

    public SearchTagLayout(Context context) {
        super(context);
    }

    public void applyTheme(int theme) {
        // Any non-zero theme applies the same restyle, with an icon box of ICON_SIZE + ICON_INSET
        // on each side; 0 leaves the view as it is.
        if (theme != 0) {
            titleView.setTextColor(ResourceUtils.getColor(R.color.search_title));
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            Dimens.ICON_SIZE + Dimens.ICON_INSET,
                            Dimens.ICON_SIZE + Dimens.ICON_INSET);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.leftMargin = Dimens.ICON_INSET + Dimens.MARGIN;
            params.rightMargin = Dimens.MARGIN;
            iconView.setLayoutParams(params);
            iconView.setPadding(
                    0, Dimens.ICON_TOP_PADDING, 0, 0);
            iconView.setColor(ResourceUtils.getColor(R.color.search_icon));
        }
    }

    /**
     * Tag scroll touches arrive here; a single tap becomes performClick on the whole layout, so
     * tapping the tag row acts like tapping the bar.
     */
    public boolean handleTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Field initializers run after the FrameLayout constructor, so getContext already returns the
     * view's context here.
     */
    public final GestureDetector gestureDetector =
            new GestureDetector(
                    getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            performClick();
                            return true;
                        }
                    });

    public final void rebuildTags() {
        // Clearing first keeps repeated calls from stacking duplicate items.
        tagContainer.removeAllViews();
        for (String tag : tags) {
            SearchTagItem tagItem = SearchTagItemInflated.build(getContext());
            tagItem.setText(tag);
            // The tag string is stored as the view tag so onClick can tell which tag's cross was
            // pressed.
            tagItem.setTag(tag);
            tagItem.setCrossClickListener(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = Dimens.MARGIN;
            tagContainer.addView(tagItem, params);
        }
        // A blank spacer of SPACER_WIDTH always closes the row, even when the list is empty.
        View divider = new View(getContext());
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        Dimens.SPACER_WIDTH, LayoutParams.MATCH_PARENT);
        tagContainer.addView(divider, params);
    }

    @Override
    public void onClick(View v) {
        // v is the SearchTagItem handed over by its cross listener; List.remove(Object) drops only
        // the first equal string, so of duplicate tags one copy goes.
        String tag = (String) v.getTag();
        tags.remove(tag);
        StringBuilder builder = new StringBuilder();
        for (String item : tags) {
            // A tag with an inner space is quoted so it stays one term; tags [red, long dress]
            // give: red "long dress". Only inner spaces count, since the test runs on the trimmed
            // text.
            if (item.trim().contains(" ")) {
                builder.append("\"").append(item).append("\"").append(" ");
            } else {
                builder.append(item).append(" ");
            }
        }

        // Trimming drops the trailing space; removing the last tag posts an empty string.
        EventBus.post("SEARCH_TAG_REMOVED", new EventData(builder.toString().trim()), EventBus.BusType.UI_BUS);
        // The row is rebuilt after the event is posted, from the shortened list.
        rebuildTags();
    }

    // Runs once the views are bound; nothing to set up here.
    public void reset() {
    }

    /**
     * Same as setSearchText apart from the color resource; the hidden tag row keeps its items.
     */
    public void setTitle(String title) {
        titleView.setVisibility(VISIBLE);
        titleView.setTextColor(ResourceUtils.getColor(R.color.search_title));
        tagScroll.setVisibility(GONE);
        titleView.setText(title);
    }

    /**
     * Accepts any string Color.parseColor understands, such as #RRGGBB or #AARRGGBB; null or empty
     * is ignored.
     */
    public void setTitleColor(String colorString) {
        if (!TextUtils.isEmpty(colorString)) {
            try {
                int color = Color.parseColor(colorString);
                titleView.setTextColor(color);
            } catch (Exception e) {
                // keep the current color when the string is not a valid color
            }
        }
    }

    public void setSearchText(String text) {
        titleView.setVisibility(VISIBLE);
        titleView.setTextColor(ResourceUtils.getColor(R.color.search_text));
        tagScroll.setVisibility(GONE);
        titleView.setText(text);
    }

    public void setTags(List<String> tags){
        // Copied so removals in onClick do not change the caller's list.
        this.tags = new ArrayList<>(tags);
        titleView.setVisibility(GONE);
        tagScroll.setVisibility(VISIBLE);
        rebuildTags();
    }

    public void setStyle(int style) {
        // Calling again with the current style does nothing; only style 1 changes colors and
        // background, and any other value leaves both the view and currentStyle unchanged.
        if (currentStyle != style) {
            if (style == 1) {
                currentStyle = style;
                titleView.setTextColor(ResourceUtils.getColor(R.color.search_style_tint));
                backgroundView.setBackgroundResource(R.drawable.search_style_background);
                iconView.setColor(ResourceUtils.getColor(R.color.search_style_tint));
            }
        }
    }

}
