/*
 * Horizontal picker panel that inflates a layout holding a title and a RecyclerView, then wires
 * the list to a VoiceEffectAdapter. It exposes pass-through methods for the data, the selection
 * listener, the selected type and the title text. The adapter is created and all wiring is done
 * once in the constructor, so the setters can be called right after construction. Selection is
 * addressed by item type rather than position: setSelectedItem asks the adapter for the position
 * of a type and scrolls there.
 */
package com.dalveren.sz.mediasdk.vioceeffect;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class BottomPopWindowView extends LinearLayout {
    public static final String TAG = BottomPopWindowView.class.getSimpleName();
    public RecyclerView recyclerView;
    public VoiceEffectAdapter adapter;
    public TextView titleView;

    public BottomPopWindowView(Context context) {
        this(context, null);
    }

    public BottomPopWindowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPopWindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        adapter = new VoiceEffectAdapter(getContext());
        LayoutInflater.from(getContext()).inflate(LayoutRes.bottomPopWindowView, this, true);
        // These lookups rely on the layout inflated into this view just above. The casts throw
        // ClassCastException if those ids belong to other view types.
        recyclerView = (RecyclerView) findViewById(ViewIds.voiceEffectRecyclerView);
        titleView = (TextView) findViewById(ViewIds.bottomPopWindowTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // A null item animator turns off change animations, so selection updates redraw items in
        // place without the default crossfade.
        recyclerView.setItemAnimator(null);
        //  add padding
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only adapter position 0 gets an inset: a left offset equal to that view's own
                // right padding. Views with no adapter position (−1) and all later items keep the
                // zero offsets set by the super call.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.set(view.getPaddingRight(), 0, 0, 0);
                }
            }
        });

        // 1: horizontal over-scroll
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
    }

    public void setData(ArrayList<SSZMediaBottomPopWindowEntity> data) {
        adapter.setData(data);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        adapter.setItemSelectListener(listener);
    }

    public VoiceEffectAdapter getAdapter() {
        return adapter;
    }

    /**
     * @return last selected type of item
     */
    public int getLastSelectedItemType() {
        // Falls back to 0 when the adapter is null.
        return adapter != null ? adapter.getLastSelectedType() : 0;
    }

    /**
     * Move cursor to the specific selected item position
     *
     * @param selectType - selected item
     */
    public void setSelectedItem(int selectType) {
        if (adapter != null) {
            // A negative position, meaning the type is not in the list, leaves the scroll
            // unchanged. scrollToPosition only brings the item into view and does not change which
            // item is selected.
            int targetPos = adapter.getPositionOfType(selectType);
            if (recyclerView != null && targetPos >= 0) {
                recyclerView.scrollToPosition(targetPos);
            }
        }
    }

    public RecyclerView getVoiceEffectRv() {
        return recyclerView;
    }

    public void setTitle(String title) {
        // The call is silently ignored if the layout had no view with the title id.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleTextColor(int value) {
        if (titleView != null) {
            titleView.setTextColor(value);
        }
    }
}
