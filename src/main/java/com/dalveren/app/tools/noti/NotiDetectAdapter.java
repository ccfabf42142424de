/*
 * Shows a list of notification-check items in a RecyclerView, with an optional help-link footer
 * row at the end. Each item's status code doubles as its view type, so onCreateViewHolder picks
 * one of four holder kinds from that code and onBindViewHolder binds by holder class. The
 * adapter's checking flag is shared with every clickable-row holder and decides whether a tap
 * opens the item's guide or only shows a toast. updateItems diffs the new list against the held
 * list before replacing it.
 */
package com.dalveren.app.tools.noti;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.tools.noti.detectitem.NotiDetectItem;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.util.ClickableSpanFormatter;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationPath;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiColors;
import com.ixbevo.merchant.biz_notification.NotiViewIds;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NotiDetectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every non-footer row; updateItems replaces its contents but never the list
     * object.
     */
    public final List<NotiDetectItem> items = new ArrayList<>();
    public final FragmentActivity activity;
    /**
     * Read by SpecialViewHolder on each tap: true lets the tap open the guide, false shows the
     * checking toast instead.
     */
    public boolean checking = false;
    /**
     * When true the adapter reports one extra trailing position for the footer.
     */
    public boolean showFooter = false;

    public NotiDetectAdapter(FragmentActivity activity, boolean showFooter) {
        this.activity = activity;
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // With 3 items and a footer this returns 4; the footer is always the last position.
        return showFooter ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the item range return the item's status code as view type, so
        // onCreateViewHolder must know every status in use.
        if (showFooter) {
            // Example: with 3 items, position 3 fails 3 <= 2 and becomes the footer; positions 0
            // to 2 read their item.
            if (position <= items.size() - 1) {
                return items.get(position).getStatus();
            } else {
                // View type of the footer row
                return 1000;
            }
        } else {
            return items.get(position).getStatus();
        }
    }

    public boolean getChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public void updateItems(List<NotiDetectItem> newItems) {

        // A null or empty list returns early, so this method can never clear the rows.
        if (newItems == null || newItems.isEmpty()) {
            LogUtil.info("NotiDetectAdapter", "upgradeItems:empty list");
            return;
        }

        // Copying the input keeps the diff and the stored items stable even if the caller later
        // changes its own list.
        final List<NotiDetectItem> mNewList = new ArrayList<>(newItems);

        DiffUtil.Callback diffUtilsCallback =
            new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return mNewList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Every old/new position pair counts as the same item, so the diff reports
                    // size differences as inserts or removals and content differences as changes
                    // at the same position.
                    return true;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows count as unchanged only when both strategy id and status match; a title
                    // or description change alone triggers no rebind.
                    return items.get(oldItemPosition).getStrategyId()
                            == mNewList.get(newItemPosition).getStrategyId()
                        && items.get(oldItemPosition).getStatus()
                            == mNewList.get(newItemPosition).getStatus();
                }
            };

        // The callback reads items as the old list, so items must still hold the old contents
        // while the diff is computed.
        DiffUtil.DiffResult results = DiffUtil.calculateDiff(diffUtilsCallback);
        results.dispatchUpdatesTo(this);

        // The held list is replaced only after the updates are dispatched, giving the new rows to
        // the next bind pass.
        items.clear();
        items.addAll(mNewList);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // Binding goes by holder class rather than view type; footer and title holders never touch
        // the status switch.
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.bind(items.get(position));
        } else if (holder instanceof SpecialViewHolder) {
            SpecialViewHolder specialViewHolder = (SpecialViewHolder) holder;
            specialViewHolder.bind(items.get(position));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bind();
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // Title rows use only the item's title; status, description and click handling are not
            // applied.
            titleViewHolder.setTitle(items.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Statuses 2, 3 and 7 use the clickable layout; 1000 is the footer, 8 a title row
        if (viewType == 3
            || viewType == 2
            || viewType == 7) {

            // Inflates with the parent but without attaching, as RecyclerView requires.
            View itemView =
                LayoutInflater.from(ShopeeApplication.get())
                    .inflate(LayoutIds.specialItem, parent, false);
            return new SpecialViewHolder(itemView, this.activity, this);

        } else if (viewType == 1000) {
            View itemView =
                LayoutInflater.from(ShopeeApplication.get())
                    .inflate(LayoutIds.footerItem, parent, false);
            return new FooterViewHolder(itemView, this.activity);
        } else if (viewType == 8) {
            View itemView =
                LayoutInflater.from(ShopeeApplication.get())
                    .inflate(LayoutIds.titleItem, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            // Every status not matched above, such as 1, 4 or 5, uses the plain layout without
            // click handling.
            View itemView =
                LayoutInflater.from(ShopeeApplication.get())
                    .inflate(LayoutIds.normalItem, parent, false);
            return new NormalViewHolder(itemView);
        }
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView statusView;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(NotiViewIds.title);
            statusView = itemView.findViewById(NotiViewIds.status);
        }

        public void bind(NotiDetectItem item) {
            titleView.setText(item.getTitle());

            // Only statuses 1, 4 and 5 set the status text and color; any other status leaves
            // statusView as it is.
            switch (item.getStatus()) {

                case 1:
                    // Status 1 uses a fixed parsed color instead of a color resource.
                    statusView.setTextColor(Color.parseColor("#30b566"));
                    statusView.setText(ResourceUtils.getString(ViewIds.statusPassed));

                    break;
                case 4:
                    statusView.setTextColor(ResourceUtils.getColor(NotiColors.secondaryStatus));
                    statusView.setText(ResourceUtils.getString(ViewIds.statusChecking));
                    break;
                case 5:
                    statusView.setTextColor(ResourceUtils.getColor(NotiColors.unknownStatus));
                    statusView.setText(ResourceUtils.getString(ViewIds.statusInit));
                    break;
            }
        }
    }

    public static class SpecialViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public TextView statusView;
        public final FragmentActivity activity;
        public final NotiDetectAdapter adapter;

        public SpecialViewHolder(
            @NonNull View itemView, FragmentActivity activity, NotiDetectAdapter adapter) {
            super(itemView);
            titleView = itemView.findViewById(NotiViewIds.title);
            subtitleView = itemView.findViewById(NotiViewIds.description);
            statusView = itemView.findViewById(NotiViewIds.status);
            this.adapter = adapter;
            this.activity = activity;
        }

        private void onItemClicked(NotiDetectItem item, View view) {

            // The adapter's checking flag is read at tap time, so a change made after binding
            // still takes effect.
            if (adapter.getChecking()) {

                // Tracking runs only when the host activity supplies a tracker; the guide opens
                // either way.
                if (activity instanceof BaseActivity) {
                    PageTracker tracker = ((BaseActivity) activity).getBiTrackerV3();

                    JsonObject info = new JsonObject();
                    info.addProperty("item_id", item.getStrategyId());
                    // Status 2 reports "failed", 3 reports "unknown", and anything else, such as
                    // 7, reports "pass".
                    info.addProperty(
                        "item_result",
                        item.getStatus() == 2
                            ? "failed"
                            : item.getStatus() == 3
                            ? "unknown"
                            : "pass");
                    tracker.trackClick(
                        "check_item", "", info, "partner_app_auto_fix_tool");
                }

                item.startGuideActivity(this.activity);
            } else {
                ToastManager.getInstance().show(ResourceUtils.getString(ViewIds.statusChecking));
            }
        }

        public void bind(NotiDetectItem item) {
            titleView.setText(item.getTitle());
            subtitleView.setText(item.getDescription());

            // Statuses 2 and 7 share the failed color but show different text; 3 uses the unknown
            // color.
            switch (item.getStatus()) {
                case 3:
                    statusView.setTextColor(ResourceUtils.getColor(NotiColors.unknownStatus));
                    statusView.setText(ResourceUtils.getString(ViewIds.statusUnknown));

                    break;
                case 2:
                    statusView.setTextColor(ResourceUtils.getColor(NotiColors.failedStatus));
                    statusView.setText(ResourceUtils.getString(ViewIds.statusFailed));
                    break;
                case 7:
                    statusView.setTextColor(ResourceUtils.getColor(NotiColors.failedStatus));
                    statusView.setText(ResourceUtils.getString(ViewIds.statusInvisible));
                    break;
            }

            // The listener is set on every bind so a recycled row opens the item it now shows, not
            // the one it showed before.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final TextView linkView;
        public final FragmentActivity activity;

        public FooterViewHolder(@NonNull View itemView, FragmentActivity activity) {
            super(itemView);
            linkView = itemView.findViewById(NotiViewIds.footerLink);
            this.activity = activity;
        }

        private void onHelpClicked(View v) {
            final IApp app = ARouter.getInstance().navigation(IApp.class);
            // The region code is compared case-insensitively; "ID" picks one help form and every
            // other region the second.
            String url =
                app.getRegion().equalsIgnoreCase("ID")
                    ? "https://help.merchant.example/portal/webform/ff5cddee4e8740089cb22b3166a0f14c"
                    : "https://help.merchant.example/portal/webform/888adc066bf3426a8c70227470281818";
            // The URL is wrapped as a route and pushed through the app navigator with this
            // holder's activity.
            ShopeeApplication.get()
                .getComponent()
                .navigator()
                .push(activity, NavigationPath.fromRoute(url));
        }

        public void bind() {
            try {
                // Builds the footer text from one string resource and appends a second one styled
                // as a colored, clickable link.
                com.amulyakhare.textie.TextBuilder textBuilder =
                    com.amulyakhare.textie.TextBuilder.withText(ShopeeApplication.get(), ViewIds.footerText);
                com.amulyakhare.textie.StyleBuilder<com.amulyakhare.textie.item.TextItem> specialSpanBuilder =
                    textBuilder.append(ViewIds.footerLinkText).style();
                specialSpanBuilder.textColor(
                    ShopeeApplication.get().getResources().getColor(NotiColors.footerLink));
                com.amulyakhare.textie.item.TextItem specialStyleSpan = specialSpanBuilder.done();
                // The click span calls onHelpClicked, which opens the help form for the current
                // region.
                specialStyleSpan.format(new ClickableSpanFormatter(v -> onHelpClicked(v)));
                specialStyleSpan.add();

                // The text reaches linkView only after the link item has been added to the
                // builder.
                textBuilder.into(linkView);
            } catch (Throwable e) {
                LogUtil.error("NotiDetectAdapter", "FooterViewHolder#bind:" + e);
            }
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title layout's root view must itself be a TextView, or this cast throws when the
            // holder is created.
            titleView = (TextView) itemView;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }
    }
}
