/*
 * Builds and drives a horizontal countdown of three units (hours, minutes, seconds), each shown as
 * a primary view that may be followed by a secondary view. A template pair holds the layout
 * resource and params that the setters change. On the first updateTime call, rebuildViews inflates
 * three fresh pairs from that template, adds them as children and reports each created view to the
 * listener. Every updateTime splits the milliseconds with TimeInfo and hands each primary view its
 * numeric value and two-digit text through the listener. The listener does all the binding, so the
 * layout setters and the listener must be set before the first tick.
 */
package com.dalveren.app.ui.home.native_home.view.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountdownView extends BaseCountdownView {

    /**
     * Template pair whose layout resource and params rebuildViews copies into each of the three
     * pairs; its own views are inflated in initViews but never added to this layout.
     */
    public ItemPair pairConfig; // user config
    public List<ItemPair> itemPairs;
    /**
     * When false, the seconds unit gets no secondary view, giving five children (P S P S P)
     * instead of six.
     */
    public boolean showLastUnit = false; // whether to add the secondary view after the last item (seconds)
    public CountdownListener listener;
    /**
     * Set by the first updateTime so children are built only once; later changes to the template
     * or to showLastUnit appear only if rebuildViews is called again.
     */
    public boolean started = false;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        super.initViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        pairConfig = new ItemPair(new PrimaryItem(getContext()), new SecondaryItem(getContext()));
    }

    @Override
    public void updateTime(long milliseconds) {
        if (!started) {
            started = true;
            rebuildViews();
        }
        // Index 0 is hours, 1 minutes and 2 seconds, matching the order rebuildViews created the
        // pairs; for example 3,725,000 ms gives values 1, 2, 5 and texts "01", "02", "05", with
        // hours narrowed to int.
        TimeInfo timeInfo = TimeInfo.fromMillis(milliseconds);
        List<Integer> values = Arrays.asList((int) timeInfo.getHours(), (int) timeInfo.getMinutes(), (int) timeInfo.getSeconds());
        List<String> texts = Arrays.asList(timeInfo.hoursText(), timeInfo.minutesText(), timeInfo.secondsText());
        for (int i = 0; i < itemPairs.size() && i < texts.size(); i++) {
            View primary = itemPairs.get(i).primary.view;
            // Without a listener nothing on screen changes, since putting the value into the
            // primary view is left to it.
            if (listener != null) {
                listener.onValueBound(primary, values.get(i), texts.get(i), i);
            }
        }
    }


    /**
     * Clears all children and inflates three new pairs from pairConfig, so each call replaces both
     * the previous views and the itemPairs list.
     */
    public final void rebuildViews() {
        removeAllViews();
        itemPairs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ItemPair pair = new ItemPair(
                    new PrimaryItem(getContext(), pairConfig.primary),
                    new SecondaryItem(getContext(), pairConfig.secondary));
            itemPairs.add(pair);
            if (listener != null) {
                // The primary view is reported before it is added to this layout, while each
                // secondary view is reported after being added.
                listener.onPrimaryViewCreated(pair.primary.view, i);
            }
            addView(pair.primary.view);
            // Equivalent to showLastUnit || i != 2, so only the seconds pair can lose its
            // secondary view.
            if (!(!showLastUnit && i == 2)) {
                View secondary = pair.secondary.view;
                addView(secondary);
                if (listener != null) {
                    listener.onSecondaryViewCreated(secondary, i);
                }
            }
        }
    }

    /**
     * set user defined view layout config.
     *
     * @param newLayout new layout file e.g. R.layout.xxx_layout_time
     * @param params    new layout params
     * @return this
     */
    public CountdownView setPrimaryLayout(@LayoutRes int newLayout, ViewGroup.LayoutParams params) {
        // Only the template changes; children already built keep their old layout until
        // rebuildViews runs.
        pairConfig.primary.layoutRes = newLayout;
        pairConfig.primary.layoutParams = params;
        return this;
    }

    /**
     * set user defined view layout config
     *
     * @param newLayout new layout file e.g. R.layout.xxx_layout_seperator
     * @param params    new layout params
     * @return this
     */
    public CountdownView setSecondaryLayout(@LayoutRes int newLayout, ViewGroup.LayoutParams params) {
        pairConfig.secondary.layoutRes = newLayout;
        pairConfig.secondary.layoutParams = params;
        return this;
    }

    public CountdownView setListener(CountdownListener listener) {
        this.listener = listener;
        return this;
    }

    public static class ItemPair {
        public ItemConfig primary;
        public ItemConfig secondary;

        public ItemPair(ItemConfig primary, ItemConfig secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        /**
         * Holds a layout resource, its params and one view inflated from them at construction
         * time.
         */
        public static class ItemConfig {
            @LayoutRes
            public int layoutRes;
            public ViewGroup.LayoutParams layoutParams;
            public View view;

            public ItemConfig(Context context) {
                this(context, android.R.layout.simple_list_item_1, null);
            }

            public ItemConfig(Context context, @LayoutRes int layoutRes, ViewGroup.LayoutParams layoutParams) {
                this.layoutRes = layoutRes;
                this.layoutParams = layoutParams;
                // With no params given, the view becomes wrap-content in both directions; the
                // params are set explicitly because the view is inflated with a null root.
                if (layoutParams == null) {
                    this.layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                this.view = View.inflate(context, this.layoutRes, null);
                this.view.setLayoutParams(this.layoutParams);
            }

            /**
             * Inflates a new view from the other config's resource but passes the same
             * LayoutParams object, so every copy made from one template shares a single params
             * instance.
             */
            public ItemConfig(Context context, ItemConfig config) {
                this(context, config.layoutRes, config.layoutParams);
            }
        }
    }

    public static class PrimaryItem extends ItemPair.ItemConfig {
        public PrimaryItem(Context context) {
            super(context);
        }

        public PrimaryItem(Context context, ItemPair.ItemConfig config) {
            super(context, config);
        }
    }

    public static class SecondaryItem extends ItemPair.ItemConfig {
        public SecondaryItem(Context context) {
            super(context);
        }

        public SecondaryItem(Context context, ItemPair.ItemConfig config) {
            super(context, config);
        }
    }

    public interface CountdownListener {
        /**
         * In all three callbacks, index is 0 for hours, 1 for minutes and 2 for seconds.
         */
        void onPrimaryViewCreated(View view, int index);

        void onValueBound(View primary, int valueInt, String valueStr, int index);

        void onSecondaryViewCreated(View view, int index);
    }

}
