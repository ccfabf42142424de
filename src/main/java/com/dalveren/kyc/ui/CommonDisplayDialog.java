/*
 * A bottom-sheet dialog showing a title, a list of DialogItem rows, top and bottom image banners,
 * a close icon and an action button. Builder collects settings, and build() creates the dialog,
 * applies each setting in a fixed order, then registers a one-time clamp on the scroll area's
 * height. The constructor inflates the layout, looks up every view and wires click handlers before
 * any setter runs, so setters rely on those fields being filled. Close plays an exit animation and
 * then dismisses; the action button dismisses at once. Container and banner taps report a drawable
 * resource id through ItemClickListener. Sizes follow the real screen height: the window and peek
 * height are 75% of it, and the scroll area is kept between 30% and 75%.
 */
package com.dalveren.kyc.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.kyc.KycAttrs;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.KycSingleId;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.log.LogUtil;
import com.dalveren.sz.phoenix.PhoenixRecyclerView;
import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.widget.MitraButton;
import com.dalveren.widget.MitraTextView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonDisplayDialog extends BottomSheetDialog {
    public MitraButton actionButton;
    public ImageView closeIcon;
    public MitraTextView titleView;
    public PhoenixRecyclerView<DialogItem> recyclerView;
    /**
     * Field initializers run before the constructor body calls initViews, so this default adapter
     * is in place when setupRecyclerView first runs. setAdapterType replaces it.
     */
    public BaseContentAdapter<DialogItem> adapter = new SingleLineAdapter();
    public FrameLayout topContainer;
    public FrameLayout bottomContainer;
    public XBanner topBanner;
    public XBanner bottomBanner;
    public NestedScrollView scrollView;
    public View.OnClickListener actionClickListener;
    public View.OnClickListener closeClickListener;
    public ItemClickListener itemClickListener;
    /**
     * Set only by setTopBannerDrawable; it is the id reported when the top container is tapped,
     * even if setTopBannerImages later replaced the banner's images.
     */
    public int drawableRes;
    public View rootView;

    public CommonDisplayDialog(@NonNull Context context) {
        // The style id is passed to BottomSheetDialog before the layout is inflated.
        super(context, KycSingleId.kycIdSingle);
        initViews(context);
    }

    /**
     * Puts a single item in the top banner and stores its id for top-container taps. The loader
     * casts each model back to IntegerBannerItem to get the id for Glide; a model of another type
     * is logged and its view left unloaded.
     */
    public void setTopBannerDrawable(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;

        List<IntegerBannerItem> bannerItems = new ArrayList<>(1);
        bannerItems.add(new IntegerBannerItem(drawableRes));
        topBanner.setBannerData(LayoutIds.bannerItemLayout, bannerItems);
        topBanner.loadImage((banner, model, view, position) -> {
            try {
                Glide.with(topBanner.getContext()).load(((IntegerBannerItem) model).getXBannerUrl()).into((ImageView) view);
            } catch (ClassCastException e) {
                LogUtil.logException("KYC_CommonDisplayDialog", e);
            }
        });
    }

    /**
     * A null or empty list leaves whatever the top banner already shows. Because build() calls
     * this after setTopBannerDrawable, a non-empty list replaces that single image, but
     * drawableRes keeps the earlier id.
     */
    public void setTopBannerImages(@NonNull List<Integer> bannerResIds) {
        if (bannerResIds == null || bannerResIds.size() == 0) {
            return;
        }
        List<IntegerBannerItem> bannerItems = toBannerItems(bannerResIds);
        // The list can still be empty when every entry was null, and then the banner is left
        // untouched.
        if (bannerItems != null && bannerItems.size() > 0) {
            topBanner.setBannerData(LayoutIds.bannerItemLayout, bannerItems);
            topBanner.loadImage((banner, model, view, position) -> {
                try {
                    // Every item built by toBannerItems is an IntegerBannerItem, which extends SimpleBannerInfo,
                    // so this cast holds for them.
                    Glide.with(topBanner.getContext()).load(((SimpleBannerInfo) model).getXBannerUrl()).into((ImageView) view);
                } catch (ClassCastException e) {
                    LogUtil.logException("KYC_CommonDisplayDialog", e);
                }
            });
        }
    }

    /**
     * Mirrors the top banner setup but does not store the id, so bottom taps are reported only
     * through the banner item click.
     */
    public void setBottomBannerDrawable(@DrawableRes int drawableRes) {
        List<IntegerBannerItem> bannerItems = new ArrayList<>(1);
        bannerItems.add(new IntegerBannerItem(drawableRes));
        bottomBanner.setBannerData(LayoutIds.bannerItemLayout, bannerItems);
        bottomBanner.loadImage((banner, model, view, position) -> {
            try {
                Glide.with(bottomBanner.getContext()).load(((IntegerBannerItem) model).getXBannerUrl()).into((ImageView) view);
            } catch (ClassCastException e) {
                LogUtil.logException("KYC_CommonDisplayDialog", e);
            }
        });
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public void setButtonText(String subtitle) {
        actionButton.setText(subtitle);
    }

    public void setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    /**
     * The scroll is posted so it runs after the new rows are laid out; scrolling right away would
     * act on the old content height.
     */
    public void setItems(List<DialogItem> items) {
        recyclerView.setData(items);
        scrollView.post(() -> {
            scrollToTop();
        });
    }

    private void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    public void setActionVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Passing false changes nothing. Passing true shows both the top and bottom containers, not
     * just the top.
     */
    public void showTopContent(boolean enabled) {
        if (enabled) {
            topContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
            bottomContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Passing true hides both containers, and false changes nothing. In build() this runs last
     * among the visibility calls, so it overrides the container flags; for example,
     * topContainerVisible true with showBottomContent true leaves the top container hidden.
     */
    public void showBottomContent(boolean enabled) {
        if (enabled) {
            topContainer.setVisibility(enabled ? View.GONE : View.VISIBLE);
            bottomContainer.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 1 selects the two-line rows, 2 the dot rows, and any other value (including the Builder
     * default 0) single-line rows. The recycler view is rebuilt at once with the new adapter.
     */
    public void setAdapterType(int type) {
        switch (type) {
            case 1:
                adapter = new TwoLineAdapter();
                break;
            case 2:
                adapter = new SingleWithDotAdapter();
                break;
            default:
                adapter = new SingleLineAdapter();
        }
        setupRecyclerView();
    }

    /**
     * Returns null for a null or empty list. Otherwise null entries are skipped: [a, null, b]
     * gives two items, in order.
     */
    public final List<IntegerBannerItem> toBannerItems(List<Integer> bannerResIds) {
        if (bannerResIds == null || bannerResIds.size() == 0) {
            return null;
        }
        List<IntegerBannerItem> bannerItems = new ArrayList<>(bannerResIds.size());
        for (Integer resId : bannerResIds) {
            if (resId != null) {
                bannerItems.add(new IntegerBannerItem(resId));
            }
        }
        return bannerItems;
    }

    /**
     * The listener runs once, just before the next draw, when the scroll view has its measured
     * height. It writes back the clamped height and removes itself so later frames are not resized
     * again. Returning false cancels that frame so the next pass draws with the new height.
     * Nothing happens if the scroll view was not found.
     */
    public void adjustHeightOnPreDraw() {
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = clampHeight(scrollView.getHeight());
                    scrollView.setLayoutParams(layoutParams);
                    // remove listener.
                    scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }
    }

    /**
     * On a 2000 px screen the bounds are 1500 and 600: 1800 becomes 1500, 400 becomes 600, and
     * 1000 is kept.
     */
    public final int clampHeight(int currentHeight) {
        int maxHeight = (int) (getScreenHeight() * 0.75f);
        int minHeight = (int) (getScreenHeight() * 0.30f);
        if (currentHeight > maxHeight) {
            return maxHeight;
        } else if (currentHeight < minHeight) {
            return minHeight;
        }
        return currentHeight;
    }

    /**
     * Started from show() before the window appears, so the content animates in as the dialog
     * opens.
     */
    public final void playEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), KycAttrs.attrFirst);
        rootView.startAnimation(animation);
    }

    /**
     * Dismissal waits for the exit animation to end. Any error thrown while dismissing from the
     * callback is logged rather than thrown.
     */
    public final void playExitAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), KycAttrs.attrSecond);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.info("KYC_CommonDisplayDialog", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.info("KYC_CommonDisplayDialog", "onAnimationEnd");
                try {
                    dismiss();
                } catch (Throwable e) {
                    LogUtil.logException("KYC_CommonDisplayDialog", e);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LogUtil.info("KYC_CommonDisplayDialog", "onAnimationRepeat");
            }
        });
        rootView.startAnimation(anim);
    }

    public void setTopContainerVisible(boolean visible) {
        topContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomContainerVisible(boolean visible) {
        bottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * getRealSize reports the full display height, including system bar areas, so the percentages
     * here are of the whole screen.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /**
     * Cancelable and cancel-on-outside-touch are both off, so back presses and outside taps leave
     * the dialog open; the close icon and action button are the shown ways to close it. Every view
     * lookup happens here, so setters assume these ids exist in the dialog layout.
     */
    public final void initViews(Context context) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        rootView = LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, null, false);
        setContentView(rootView);
        scrollView = rootView.findViewById(KycIds.scrollView);
        titleView = rootView.findViewById(KycIds.dialogTitle);
        recyclerView = rootView.findViewById(KycIds.contentList);
        topBanner = rootView.findViewById(KycIds.topBanner);
        bottomBanner = rootView.findViewById(KycIds.bottomBanner);
        topContainer = rootView.findViewById(KycIds.topContainer);
        bottomContainer = rootView.findViewById(KycIds.bottomContainer);
        topContainer.setOnClickListener(v -> {
            onTopContainerClick(v);
        });
        topBanner.setOnItemClickListener((banner, model, view, position) -> {
            onTopBannerItemClick(banner, model, view, position);
        });
        bottomBanner.setOnItemClickListener((banner, model, view, position) -> {
            onBottomBannerItemClick(banner, model, view, position);
        });

        closeIcon = rootView.findViewById(KycIds.closeIcon);
        closeIcon.setOnClickListener(v -> {
            onCloseClick(v);
        });

        actionButton = rootView.findViewById(KycIds.actionButton);
        actionButton.setOnClickListener(v -> {
            onActionClick(v);
        });
        setupRecyclerView();
    }

    private void onTopContainerClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(CommonDisplayDialog.this.drawableRes);
        }
    }

    /**
     * getXBannerUrl returns an Integer, which is unboxed into the int the listener takes. A model
     * that is not an IntegerBannerItem is logged and not reported.
     */
    private void onTopBannerItemClick(XBanner banner, Object model, View view, int position) {
        if (itemClickListener != null) {
            try {
                itemClickListener.onItemSelected(((IntegerBannerItem) model).getXBannerUrl());
            } catch (ClassCastException e) {
                LogUtil.logException("KYC_CommonDisplayDialog", e);
            }
        }
    }

    private void onBottomBannerItemClick(XBanner banner, Object model, View view, int position) {
        if (itemClickListener != null) {
            try {
                itemClickListener.onItemSelected(((IntegerBannerItem) model).getXBannerUrl());
            } catch (ClassCastException e) {
                LogUtil.logException("KYC_CommonDisplayDialog", e);
            }
        }
    }

    /**
     * Runs once from initViews and again from every setAdapterType, each time installing the
     * current adapter with a fresh vertical LinearLayoutManager.
     */
    public final void setupRecyclerView() {
        recyclerView.withLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setContentAdapter(adapter);
        recyclerView.build();
    }

    /**
     * The caller's listener runs first, then the exit animation, which dismisses when it ends.
     */
    private void onCloseClick(View v) {
        if (closeClickListener != null) {
            closeClickListener.onClick(v);
        }
        playExitAnimation();
    }

    /**
     * Unlike close, the action dismisses right after the listener, with no exit animation.
     */
    private void onActionClick(View v) {
        if (actionClickListener != null) {
            actionClickListener.onClick(v);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window and peek height are both 75% of the screen, matching the top bound in
        // clampHeight, so the sheet opens fully expanded to that height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getScreenHeight() * 0.75));
        getWindow().setGravity(Gravity.BOTTOM);
        // The content's parent is the sheet container that BottomSheetDialog wraps the content in;
        // BottomSheetBehavior.from throws if that view has no BottomSheetBehavior.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setPeekHeight((int) (getScreenHeight() * 0.75));
    }

    @Override
    public void show() {
        playEnterAnimation();
        super.show();
    }

    /**
     * Receives a drawable resource id: the stored top drawable for container taps, or the tapped
     * banner item's id.
     */
    public interface ItemClickListener {
        void onItemSelected(int drawableRes);
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Defaults: the action button is shown; the container and content flags are false; adapter
     * type 0 gives single-line rows; drawable ids are 0. Fields without a setter are public, so
     * callers can assign them directly.
     */
    public static final class Builder {
        public final Context context;
        public String subtitle;
        public List<DialogItem> items;
        public String title;
        public boolean actionVisible = true;
        public boolean topContainerVisible = false;
        public boolean bottomContainerVisible = false;
        public boolean showTopContent = false;
        public boolean showBottomContent = false;
        public int adapterType;
        public View.OnClickListener actionClickListener;
        public View.OnClickListener closeClickListener;
        public @DrawableRes
        int topDrawableRes;
        public @DrawableRes
        int bottomDrawableRes;
        public ItemClickListener itemClickListener;
        public List<Integer> bannerResIds;

        public Builder setTopContainerVisible(boolean topContainerVisible) {
            this.topContainerVisible = topContainerVisible;
            return this;
        }

        public Builder setItems(List<DialogItem> items) {
            // A null list is replaced by an empty one. If setItems is never called, items stays
            // null and build() passes that null on.
            this.items = items == null ? Collections.emptyList() : items;
            return this;
        }

        public Builder setTopDrawableRes(@DrawableRes int topDrawableRes) {
            this.topDrawableRes = topDrawableRes;
            return this;
        }

        public Builder setActionClickListener(View.OnClickListener actionClickListener) {
            this.actionClickListener = actionClickListener;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setActionVisible(boolean actionVisible) {
            this.actionVisible = actionVisible;
            return this;
        }

        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setShowBottomContent(boolean enabled) {
            this.showBottomContent = enabled;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAdapterType(int type) {
            adapterType = type;
            return this;
        }

        /**
         * Order matters. The visibility calls run in sequence, so later ones override earlier
         * ones. The top banner images run after the single top drawable and replace it when given.
         * The adapter type runs before the items so the rows go to the final adapter. The height
         * clamp is registered last, after content is set.
         */
        public CommonDisplayDialog build() {
            CommonDisplayDialog dialog = new CommonDisplayDialog(context);
            dialog.setTitle(title);
            dialog.setButtonText(subtitle);
            dialog.setActionVisible(actionVisible);
            dialog.setTopContainerVisible(topContainerVisible);
            dialog.setBottomContainerVisible(bottomContainerVisible);
            dialog.showTopContent(showTopContent);
            dialog.showBottomContent(showBottomContent);
            // Runs even when no drawable id was set, so each banner gets one item with id 0.
            dialog.setTopBannerDrawable(topDrawableRes);
            dialog.setBottomBannerDrawable(bottomDrawableRes);
            dialog.setTopBannerImages(bannerResIds);
            dialog.setItemClickListener(itemClickListener);
            dialog.setActionClickListener(actionClickListener);
            dialog.setCloseClickListener(closeClickListener);
            dialog.setAdapterType(adapterType);
            dialog.setItems(items);
            dialog.adjustHeightOnPreDraw();
            return dialog;
        }
    }

    /**
     * Banner model holding a drawable resource id. getXBannerUrl() returns that id, which Glide loads and taps
     * report. getXBannerTitle() always returns null.
     */
    public static class IntegerBannerItem extends SimpleBannerInfo {
        public final int value;

        public IntegerBannerItem(int value) {
            this.value = value;
        }

        @Override
        public Integer getXBannerUrl() {
            return value;
        }

        @Override
        public String getXBannerTitle() {
            return null;
        }
    }

    /**
     * title is shown only by TwoLineAdapter; all three adapters show description.
     */
    public static class DialogItem {
        public String title;
        public String description;
    }

    /**
     * Each bind casts the stored row to DialogItem and looks up the text view by id in the
     * inflated row; the layout must contain that id.
     */
    public static class SingleLineAdapter extends BaseContentAdapter<DialogItem> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<DialogItem> holder, int position) {
            DialogItem dialogItem = (DialogItem) this.getDataList().get(position);
            MitraTextView contentView = holder.itemView.findViewById(KycIds.itemDescription);
            contentView.setText(dialogItem.description);
        }

        @NonNull
        @Override
        public BaseViewHolder<DialogItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.singleLineItemLayout, parent, false);
            return new BaseViewHolder<>(itemView);
        }
    }

    /**
     * Binds both title and description, so its row layout must hold both ids.
     */
    public static class TwoLineAdapter extends BaseContentAdapter<DialogItem> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<DialogItem> holder, int position) {
            DialogItem dialogItem = (DialogItem) this.getDataList().get(position);
            MitraTextView titleView = holder.itemView.findViewById(KycIds.itemTitle);
            titleView.setText(dialogItem.title);

            MitraTextView descriptionView = holder.itemView.findViewById(KycIds.itemDescription);
            descriptionView.setText(dialogItem.description);
        }

        @NonNull
        @Override
        public BaseViewHolder<DialogItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.twoLineItemLayout, parent, false);
            return new BaseViewHolder<>(itemView);
        }
    }

    /**
     * Binds the same description field as SingleLineAdapter; only the inflated row layout differs.
     */
    public static class SingleWithDotAdapter extends BaseContentAdapter<DialogItem> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<DialogItem> holder, int position) {
            DialogItem dialogItem = (DialogItem) this.getDataList().get(position);
            MitraTextView descriptionView = holder.itemView.findViewById(KycIds.itemDescription);
            descriptionView.setText(dialogItem.description);
        }

        @NonNull
        @Override
        public BaseViewHolder<DialogItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.singleWithDotItemLayout, parent, false);
            return new BaseViewHolder<>(itemView);
        }
    }


}
