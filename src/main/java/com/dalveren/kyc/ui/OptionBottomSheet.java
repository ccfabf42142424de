/*
 * Bottom sheet that lists string options in a RecyclerView, with an optional title row on top and
 * an optional cancel row at the bottom. OptionSheetBuilder copies its settings into a new sheet.
 * The BottomSheetDialog and its RecyclerView are created on the first show and reused after that.
 * OptionsAdapter is an inner class that reads the sheet's items, title and flags at bind and click
 * time, maps each position to a row type, and reports item clicks through ItemClickListener with
 * an index into items. A tap on the cancel row cancels the dialog, and an item tap dismisses it
 * unless dismissOnItemClick is false.
 */
package com.dalveren.kyc.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.widget.MitraTextView;

import java.util.Collections;
import java.util.List;

/**
 * A bottom sheet with options
 */
public class OptionBottomSheet {

    /**
     * Receives the index into the items list rather than the adapter position, together with the
     * option text and the row's text view.
     */
    public interface ItemClickListener {
        void onItemClick(int index, String text, View view);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public MitraTextView textView;
        public View divider;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (MitraTextView) itemView.findViewById(KycIds.kycIdOptionText);
            divider = itemView.findViewById(KycIds.kycIdOptionDivider);
        }
    }

    public class OptionsAdapter extends RecyclerView.Adapter<OptionViewHolder> {

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.optionItem, parent, false);
            return new OptionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            MitraTextView textView = holder.textView;
            View divider = holder.divider;

            // Every row type gets the same colour; only type 0, the middle rows, is set in medium
            // bold.
            switch (getItemViewType(position)) {
                case 1: // top pos
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, KycColors.optionTextColor));
                        textView.setMediumBold(false);
                    }
                    break;

                case 2: // end pos
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, KycColors.optionTextColor));
                        textView.setMediumBold(false);
                    }
                    break;

                case 3: // cancel pos
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, KycColors.optionTextColor));
                        textView.setMediumBold(false);
                    }
                    break;

                case 4: // first row when there are no items
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, KycColors.optionTextColor));
                        textView.setMediumBold(false);
                    }
                    break;

                case 5: // title
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, KycColors.optionTextColor));
                        textView.setMediumBold(false);
                    }
                    break;

                case 0: // default
                default:
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, KycColors.optionTextColor));
                        textView.setMediumBold(true);
                    }
                    break;
            }

            //region divider

            divider.setVisibility(View.VISIBLE);

            //endregion

            if (getItemViewType(position) == 3) { // cancel
                // The cancel row calls cancel() rather than dismiss(), so the dialog's cancel
                // listener fires.
                textView.setOnClickListener(new ClickDebouncer(v -> onCancelClick(v)));
                textView.setText(KycStringIds.kycStrIdOptionCancel);
            } else if (getItemViewType(position) == 5){
                // The title is set only when hasHeader is on and title is non-empty; otherwise
                // this branch sets no text.
                if (hasHeader) {
                    if (!TextUtils.isEmpty(title)) {
                        textView.setText(title);
                    }
                }
            } else {
                // Captures this bind's position, and onItemClick removes the header offset from
                // it.
                textView.setOnClickListener(new ClickDebouncer( v -> onItemClick(position, textView, v)));
                if (hasHeader) {
                    // With a header, row 1 shows items.get(0), so row 2 shows items.get(1).
                    if (position >= 1 && items.size() > position - 1) {
                        textView.setText(items.get(position - 1));
                    }
                } else {
                    if (items.size() >= position - 1) {
                        textView.setText(items.get(position));
                    }
                }
            }

        }

        @Override
        public int getItemCount() {
            // Example: 3 items with a footer and no header give 4 rows, and adding a header gives
            // 5.
            return items.size() + (hasFooter ? 1 : 0) + (hasHeader? 1 : 0);
        }

        /**
         * Trace for 3 items, a footer and no header: positions 0 to 3 map to 1, 0, 2, 3. With a
         * header as well, positions 0 to 4 map to 5, 1, 0, 2, 3.
         */
        @Override
        public int getItemViewType(int position) {
            // Checked first, so the last row is the cancel type 3 when there is a footer and the
            // end type 2 when there is not. For example, no items with a footer give a single
            // cancel row.
            if (position == getItemCount() - 1) {
                return hasFooter ? 3 : 2;
            }

            // Example: a header and a footer with no items give two rows, and position 0 is not
            // last, so it becomes type 4 rather than the title type 5.
            if (items.size() == 0 && position == 0) {
                return 4; // first row when there are no items
            }

            if (position == 0) {
                return hasHeader ? 5 : 1;
            }

            if (position == 1 && hasHeader) {
                return 1; // top pos
            }

            // Without a header the last item sits at items.size() - 1. With a header and no footer
            // it is the final row, which the first check already typed as 2.
            if (position == items.size() - 1) {
                if (!hasHeader) { // without a header the last item is the end row
                    return  2;
                }
            }

            // With a footer, the row just above the cancel row holds the last item and gets type
            // 2.
            if (position == getItemCount() - 2) { // the cancel button is the footer
                if (hasFooter) {
                    return 2; // bottom pos
                }
            }

            return 0; // default case
        }

        /**
         * Turns the adapter position back into an index into items by subtracting one when a
         * header is present, so the listener sees 0 for the first option.
         */
        private void onItemClick(int position, MitraTextView view, View parentView) {
            if (itemClickListener != null) {
                if (hasHeader) {
                    if (items != null && position >= 1 && items.size() > position - 1) {
                        itemClickListener.onItemClick(position -1, items.get(position - 1), view);
                    }
                } else {
                    if (items != null && items.size() >= position - 1) {
                        itemClickListener.onItemClick(position, items.get(position), view);
                    }
                }
            }

            // Dismisses even when no listener is set, and dismiss does not fire the cancel
            // listener.
            if (dismissOnItemClick) {
                dismiss();
            }
        }

        private void onCancelClick(View view) {
            cancel();
        }
    }

    /**
     * The builder's defaults differ from the sheet's own: hasFooter and cancelOnTouchOutside start
     * false here, and build copies them. A built sheet therefore has no cancel row and is not
     * cancelled by outside taps unless the matching setters are called.
     */
    public static final class OptionSheetBuilder {

        public Context context;
        public List<String> items = Collections.<String>emptyList();
        public String title;
        public boolean hasFooter;
        public boolean hasHeader;
        public boolean cancelOnTouchOutside;
        public DialogInterface.OnCancelListener cancelListener;
        public ItemClickListener itemClickListener;
        public boolean dismissOnItemClick = true;

        public OptionSheetBuilder(Context c) {
            context = c;
        }

        public OptionBottomSheet build() {
            OptionBottomSheet sheet = new OptionBottomSheet();
            // The list reference is passed on as is, so later changes to it appear at the next
            // bind.
            sheet.items = items;
            sheet.title = title;
            sheet.context = context;
            sheet.itemClickListener = itemClickListener;
            sheet.cancelListener = cancelListener;
            sheet.hasFooter = hasFooter;
            sheet.hasHeader = hasHeader;
            sheet.cancelOnTouchOutside = cancelOnTouchOutside;
            sheet.dismissOnItemClick = dismissOnItemClick;

            return sheet;
        }

        public OptionSheetBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public OptionSheetBuilder setItems(List<String> items) {
            // Null becomes the empty list, so the adapter never receives a null items list.
            this.items = (items == null) ? Collections.<String>emptyList() : items;
            return this;
        }

        public OptionSheetBuilder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public OptionSheetBuilder setHasFooter(boolean hasFooter) {
            this.hasFooter = hasFooter;
            return this;
        }
    }

    public List<String> items;
    public String title;
    public boolean hasFooter = true;
    public boolean hasHeader = false;
    public boolean cancelOnTouchOutside = true;

    public BottomSheetDialog dialog;
    public Context context;
    public DialogInterface.OnCancelListener cancelListener;
    public ItemClickListener itemClickListener;
    public boolean dismissOnItemClick = true;

    public RecyclerView recyclerView;

    public boolean sheetCreated = false;

    public OptionBottomSheet() {
    }

    /**
     * Guarded by sheetCreated, so repeated show calls reuse one dialog. cancelOnTouchOutside and
     * cancelListener are read only during this first creation.
     */
    public final void ensureSheet() {
        if (!sheetCreated) {
            createSheet();
            sheetCreated = true;
        }
    }

    public final void createSheet() {
        dialog = new BottomSheetDialog(context);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        setupRecyclerView();
        dialog.setContentView(recyclerView);
        dialog.setOnCancelListener(cancelListener);
    }

    public final void setupRecyclerView() {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new OptionsAdapter());
    }

    /**
     * Can be called before or after show, because the adapter reads itemClickListener only when a
     * row is tapped.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show() {
        ensureSheet();
        // The isShowing check keeps a second show call from acting on a dialog that is already
        // open.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Both cancel and dismiss do nothing before the first show or while the dialog is closed.
     */
    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static OptionSheetBuilder newBuilder(Context context) {
        return new OptionSheetBuilder(context);
    }
}
