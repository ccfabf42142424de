/*
 * Bottom sheet that walks a MultiStepData tree one level at a time. Each level gets a fresh
 * MultiStepLayout in contentLayout, whose recycler lists data.children. A click reports a
 * selection to selectListener and dismisses, or descends into the clicked child. The back button
 * climbs to data.parent. childThreshold is shared by the click rule and the row arrow. show()
 * builds whatever level data holds, so context, contentLayout and data should be set first.
 */
package com.dalveren.widget.multistep.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.apc.ui.UiAnims;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.sz.phoenix.PhoenixRecyclerView;
import com.dalveren.sz.phoenix.adapter.BaseAdapter;
import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.layout.SafeLinearLayoutManager;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.widget.MitraTextView;
import com.dalveren.widget.multistep.data.MultiStepData;

import java.util.List;

public class MultiStepDialog extends BottomSheetDialog {

    public Context context;
    public MultiStepDialog.TitleFormatter titleFormatter;
    public MultiStepLayout layout;
    public PhoenixRecyclerView<MultiStepData> recycler;
    public MultiStepAdapter adapter;
    public MultiStepData data;
    public MultiStepDialog.OnSelectListener selectListener;
    /**
     * A child with more than this many children opens a new level. A child with 1 to this many has
     * its first child selected directly. With 1, a child holding one child selects that child; one
     * holding 3 opens a level.
     */
    public int childThreshold;

    public FrameLayout contentLayout;

    protected MultiStepDialog() {
        super(null);
    }

    public interface OnSelectListener {
        void onSelect(MultiStepData data);
    }

    public interface TitleFormatter {
        String formatTitle(MultiStepData data);
    }

    /**
     * pos indexes data.children, the same list handed to the recycler in setupRecycler.
     */
    private void onItemClick(BaseAdapter adapter, View view, int pos, int holderType) {
        if (data == null) {
            return;
        }

        List<MultiStepData> children = data.children;
        if (children == null || children.isEmpty()) {
            // A level with no children has nothing to pick, so the dialog just closes.
            dismiss();
            return;
        }

        MultiStepData next = children.get(pos);
        // A null child, or one with a null children list, is treated as a leaf and passed to the
        // listener as is.
        if (next == null || next.children == null) {
            selectListener.onSelect(next);
            dismiss();
            return;
        }

        if (next.children.size() == 0) {
            selectListener.onSelect(next);
            dismiss();
        }
        else if (next.children.size() <= childThreshold) {
            selectListener.onSelect(next.children.get(0));
            dismiss();
        }
        else {
            // Descending replaces the content first; the enter animation is then installed on
            // contentLayout.
            showLevel(next);
            playEnterAnimation();
        }
    }

    private void onBackClick(View view) {
        // The exit animation starts on the current layout before showLevel swaps it out. showLevel
        // ignores a null parent, though the back button is hidden at the root anyway.
        playExitAnimation();
        showLevel(data.parent);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public final void showLevel(MultiStepData data) {
        if (data == null) {
            return;
        }

        // data must be updated first, because setupLayout and setupRecycler both read this.data.
        setData(data);
        contentLayout.removeAllViews();
        setupLayout();
        contentLayout.addView(layout);
        setupRecycler();
    }

    public final void setupRecycler() {
        recycler = layout.getRecycler();
        if (recycler == null || data == null) {
            return;
        }
        // Each level gets a new adapter and click listener; the children list is handed over after
        // build().
        adapter = new MultiStepAdapter();
        recycler.setContentAdapter(adapter);
        recycler.setItemClickListener(this::onItemClick);
        recycler.withLayoutManager(new SafeLinearLayoutManager(context));
        recycler.build();
        recycler.setData(data.children);
    }

    public final void setupLayout() {

        // A new layout per level means the old buttons' listeners go away with the discarded
        // layout.
        layout = new MultiStepLayout(context);
        layout.getIvBackBtn().setOnClickListener(this::onBackClick);
        layout.getIvCloseBtn().setOnClickListener(this::onCloseClick);

        if (titleFormatter != null) {
            layout.getTitle().setText(titleFormatter.formatTitle(data));
        }

        // The back button shows only when the level has a parent.
        if (data != null && data.parent != null) {
            layout.getIvBackBtn().setVisibility(View.VISIBLE);
        }
        else {
            layout.getIvBackBtn().setVisibility(View.GONE);
        }
    }

    public final void playEnterAnimation() {
        // Installs a layout animation with children in normal order; this method does not start
        // it.
        Animation animation = AnimationUtils.loadAnimation(getContext(), UiAnims.step_enter);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        contentLayout.setLayoutAnimation(controller);
    }

    public final void playExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), UiAnims.step_exit);
        int lastChildIdx = contentLayout.getChildCount() - 1;
        // Skipped when contentLayout is empty.
        if (lastChildIdx >= 0) {
            contentLayout.getChildAt(lastChildIdx).startAnimation(animation);
        }
    }

    public MultiStepDialog setData(MultiStepData data) {
        this.data = data;
        return this;
    }

    /**
     * Inner class, so the arrow rule reads the dialog's current childThreshold. A row shows the
     * arrow exactly when clicking it would open a new level.
     */
    public class MultiStepAdapter extends BaseContentAdapter<MultiStepData> {
        @NonNull
        @Override
        public BaseViewHolder<MultiStepData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(UiLayouts.item_multi_step, parent, false);
            return new BaseViewHolder<>(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<MultiStepData> holder, int position) {
            MultiStepData data = getDataList().get(position);
            if (data == null) {
                return;
            }

            // the arrow shows that the item opens a further level
            ImageView arrowIcon = holder.itemView.findViewById(UiIds.iv_arrow);
            if (data.children != null && data.children.size() > childThreshold) {
                arrowIcon.setVisibility(View.VISIBLE);
            }
            else {
                arrowIcon.setVisibility(View.GONE);
            }

            MitraTextView titleText = holder.itemView.findViewById(UiIds.tv_item_title);
            titleText.setText(data.title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void show() {
        // Every show rebuilds the level held in data, so a dialog shown again reopens at the level
        // it was left on.
        contentLayout.removeAllViews();
        setupLayout();
        contentLayout.addView(layout);
        setupRecycler();
        super.show();
    }

}
