/*
 * A full-width row that shows one action entry's title, body and creation time, plus an unread dot
 * that is switched separately. Its four child views are public fields that are never assigned in
 * this class. accept, showDot and hideDot use them directly, so they must be bound before any of
 * those calls or a NullPointerException follows.
 */
package com.dalveren.app.ui.actionbox2.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.ui.base.Consumer;

public class ActionItemView extends LinearLayout implements Consumer<ActionContentInfo> {

    public RobotoTextView titleView;
    public RobotoTextView contentView;
    public RobotoTextView timeView;

    public View unreadDot;

    public ActionItemView(Context context) {
        super(context);

        // Width fills the parent and height follows whatever children end up inside the row.
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(ResourceIds.actionItemBackground);
    }

    @Override
    public void accept(ActionContentInfo actionContentInfo) {
        titleView.setText(actionContentInfo.getTitle());
        contentView.setText(actionContentInfo.getContent());
        // The creation time goes through BBTimeHelper with the same fixed "VN" argument on every
        // call.
        timeView.setText(BBTimeHelper.formatTime(actionContentInfo.getCreateTime(), "VN"));
    }

    public void showDot() {
        unreadDot.setVisibility(View.VISIBLE);
    }

    public void hideDot() {
        // GONE rather than INVISIBLE, so a hidden dot takes no room in the row's layout.
        unreadDot.setVisibility(View.GONE);
    }
}
