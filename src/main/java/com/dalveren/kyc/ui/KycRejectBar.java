/*
 * Tip bar that stays hidden until loadRejectItems finds rejection data in KycDataStore. It needs a
 * stored request status of 3 and reject info holding at least one item whose source is 1. When
 * both hold, those items are collected and turned into title and description rows for
 * CommonDisplayDialog. The bar is then shown, and a debounced click on the tip opens the dialog
 * listing them.
 */
package com.dalveren.kyc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.RejectInfoModel;
import com.dalveren.mitrauilib.widget.APCTipView;
import com.dalveren.utils.ClickDebouncer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tip bar shown when the KYC request was rejected; tapping it lists the rejected fields and reasons.
 */
public class KycRejectBar extends LinearLayout {

    public APCTipView tipView;

    /**
     * Dialog rows built from rejectItems by buildDisplayItems, which clears and refills this list
     * on every run.
     */
    public ArrayList<CommonDisplayDialog.DialogItem> displayItems = new ArrayList<>();
    /**
     * Reject items whose source is 1, appended by loadRejectItems.
     */
    public List<RejectInfoModel.RejectInfoItem> rejectItems = new ArrayList<>();

    public KycRejectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public final void setupView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(LayoutIds.rejectBar, this);
        tipView = (APCTipView) root.findViewById(KycIds.kycIdRejectTip);

        tipView.setTipType(0);
        tipView.setTipTitleText(getContext().getString(KycStringIds.kycStrIdRejectTitle));
        tipView.setEndArrowVisibility(VISIBLE);

        // Starts hidden, and only loadRejectItems makes it visible.
        setVisibility(GONE);
    }

    public final boolean isRequestRejected() {
         return KycDataStore.INSTANCE.getRequestStatus() == 3;
    }

    /**
     * Returns quietly at each missing piece: a status other than 3, null reject info, a null or
     * empty item list, or no item with source 1. In all these cases the bar keeps its current
     * visibility and no click listener is attached.
     */
    public void loadRejectItems() {
        if (!isRequestRejected()) {
            return;
        }
        RejectInfoModel rejectData = KycDataStore.INSTANCE.getRejectInfos();
        if (rejectData == null) {
            return;
        }
        List<RejectInfoModel.RejectInfoItem> items = rejectData.getItems();
        if (items == null || items.size() <= 0) {
            return;
        }

        // Example: three items with sources 1, 2 and 1 leave two entries in rejectItems and give
        // two dialog rows.
        for (RejectInfoModel.RejectInfoItem item : items) {
            if (item.getRejectSource() == 1) {
                rejectItems.add(item);
            }
        }

        if (rejectItems.size() <= 0) {
            return;
        }
        setVisibility(VISIBLE);
        buildDisplayItems();
        tipView.setOnClickListener(new ClickDebouncer(this::onTipClicked));
    }

    public final void buildDisplayItems() {
        displayItems.clear();
        for (int ii = 0; ii < rejectItems.size(); ii++) {
            RejectInfoModel.RejectInfoItem item = rejectItems.get(ii);
            // Null entries are skipped, so the dialog can have fewer rows than rejectItems has
            // entries.
            if (item != null) {
                CommonDisplayDialog.DialogItem displayItem = new CommonDisplayDialog.DialogItem();
                displayItem.title = item.getFieldName();
                displayItem.description = item.getRejectReason();
                displayItems.add(displayItem);
            }
        }
    }

    private void onTipClicked(View view) {
        showRejectDialog();
    }

    public final void showRejectDialog() {
        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(getContext());
        builder.setItems(displayItems);
        builder.setTitle(getContext().getString(KycStringIds.kycStrIdRejectDialogTitle));
        builder.setSubtitle(getContext().getString(KycStringIds.kycStrIdRejectDialogSubtitle));
        builder.setAdapterType(1);

        CommonDisplayDialog dialog = builder.build();
        dialog.show();
    }

}
