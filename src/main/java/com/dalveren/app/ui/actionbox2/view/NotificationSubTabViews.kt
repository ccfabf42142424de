package com.dalveren.app.ui.actionbox2.view

import android.content.Context
import com.ixtefen.android.uikit.tab.cell.BaseTabCell

/** A new page view for this sub-tab. */
fun NotificationSubTab.getView(context: Context): BaseTabCell = when (this) {
    NotificationSubTab.MyNotification -> BuyerNotificationView(context)
    NotificationSubTab.SellerNotification -> SellerNotificationView(context)
}
