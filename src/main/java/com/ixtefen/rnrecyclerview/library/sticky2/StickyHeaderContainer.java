/*
 * Lays a sticky header view over a list and reports header changes to JavaScript. The two children
 * can be attached in either order. Each attach call tries attachStickyHelper, which wires a
 * StickyHelper onto the list only once both children are present and the content is a
 * RecyclerView. The helper calls back into notifyStickyHeaderChanged, which dispatches a
 * StickyHeaderChangedEvent tagged with this container's id.
 */
package com.ixtefen.rnrecyclerview.library.sticky2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.ixtefen.rnrecyclerview.library.scroll.StickyHeaderChangedEvent;
import com.ixtefen.rnrecyclerview.library.sticky.StickyHeaderView;

public class StickyHeaderContainer extends FrameLayout implements StickyHeaderListener {

    public EventDispatcher eventDispatcher;


    public View contentView;

    /**
     * 220 DIP converted to pixels at construction, and used as the sticky child's initial layout
     * height.
     */
    public int defaultStickyHeight = (int) PixelUtil.toPixelFromDIP(220.0F);
    public int stickyHeight = defaultStickyHeight;
    public StickyHeaderView stickyView;

    /**
     * Copied into the StickyHelper as its header offset when the helper is created, so it must be
     * set before the second attach call to take effect.
     */
    public int actionBarHeight = 0;

    public StickyHeaderContainer(Context context) {
        super(context);
        initEventDispatcher(context);
    }

    @Override
    public void notifyStickyHeaderChanged(int rowIndex, String rowId, String rowType) {
        final StickyHeaderChangedEvent event = new StickyHeaderChangedEvent(getId(), rowIndex, rowId, rowType);
        eventDispatcher.dispatchEvent(event);
    }

    public void attachStickyView(View view) {
        this.stickyView = (StickyHeaderView) view;
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, stickyHeight);
        layoutParams.gravity = Gravity.TOP;
        addView(view, layoutParams);
        attachStickyHelper();
    }

    public void attachContentView(View contentView) {
        // -1 is MATCH_PARENT, so the content fills the container.
        addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        this.contentView = contentView;
        attachStickyHelper();

    }


    public final RecyclerView getRecyclerView(){
        if(contentView instanceof RecyclerView){
            return (RecyclerView) contentView;
        } else {
            return null;
        }
    }

    public final void attachStickyHelper(){
        if(contentView != null && stickyView != null){
            RecyclerView recyclerView = getRecyclerView();
            // only a RecyclerView content can drive the sticky header
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new StickyHelper(recyclerView, stickyView, this, actionBarHeight));
            }
        }
    }

    public final void initEventDispatcher(Context context) {
        // Uses getContext() rather than the argument; that context must be a ReactContext, or the
        // cast throws.
        ReactContext reactContext = (ReactContext) getContext();
        UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
        eventDispatcher = uiManager.getEventDispatcher();
    }

    public void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }

}
