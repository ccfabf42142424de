package com.dalveren.app.ui.actionbox2.view

import com.dalveren.app.R
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.PromotionsFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerShopeeUpdatesFolder

/**
 * The two sub-tabs of the notification tab, in tab order: the user's own notifications and the
 * seller notifications. notiFolder is the folder each sub-tab's list shows (and is tracked by).
 * Each sub-tab's page view is made by getView (NotificationSubTabViews.kt).
 */
enum class NotificationSubTab(val index: Int, val nameStringRes: Int, val notiFolder: AbstractNotiFolder) {
    MyNotification(0, R.string.noti_sub_tab_my_notifications, PromotionsFolder),
    SellerNotification(1, R.string.noti_sub_tab_seller_notifications, SellerShopeeUpdatesFolder);

    companion object {
        @JvmField
        val count: Int = values().size

        @JvmStatic
        fun fromIndex(index: Int): NotificationSubTab? = values().firstOrNull { it.index == index }
    }
}
