/*
 * Describes one notification folder: strings for its title and empty-view title, an image URL, a
 * numeric action category, a category type, a tracking name and a store preference key. Gson maps
 * each field through its @SerializedName key, except title, which uses the field name. The static
 * factories build the built-in folders by chaining setters that each return this. Every factory
 * call creates a new instance, so a caller can change the result without touching the other
 * defaults.
 */
package com.dalveren.app.data.store.setting;

import com.google.gson.annotations.SerializedName;

public class NotiFolderConfig {
    /**
     * Shared base for the default image URLs. Each factory appends a bare file name such as
     * Loan2.png, so the trailing slash here is the only separator.
     */
    private static final String NOTI_IMG_URL =
            "https://static.cdn.example/publish_static/c207df70-4dba-4cf3-8f09-3068ceea1cc6/noti/";

    public String title;

    @SerializedName("empty_view_title")
    public String emptyViewTitle;

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * A plain int, so a JSON object without this key leaves it at 0. The defaults use values from
     * 1 to 50, each distinct.
     */
    @SerializedName("action_noti_cat_value")
    public int actionCate;

    //tracking
    @SerializedName("tracking_folder_name")
    public String trackingFolderName;

    //Category
    @SerializedName("noti_category_type")
    public String notiCategoryType;

    /**
     * The JSON key store_pref differs from the field name, so the field can be renamed but the
     * annotation value must stay in step with stored JSON.
     */
    @SerializedName("store_pref")
    public String actionListStorePrefKey;

    /**
     * Built-in default configs for the notification folders.
     */

    public static NotiFolderConfig getDefaultPartnerUpdate() {
        // Every factory sets all seven fields; the setter order does not matter because each
        // setter writes a separate field.
        return new NotiFolderConfig()
                .setActionCate(38)
                .setTitle("ms_partner_updates_folder")
                .setEmptyViewTitle("ms_partner_updates_no_updates")
                .setImageUrl(NOTI_IMG_URL + "Partner.png")
                .setNotiCategoryType("partner_updates")
                .setTrackingFolderName("partner_updates")
                .setActionListStorePrefKey("ab_partner_updates");
    }

    public static NotiFolderConfig getDefaultLoan() {
        // Here the tracking name differs from the category type, unlike most defaults, so neither
        // value can be derived from the other.
        return new NotiFolderConfig()
                .setActionCate(13)
                .setTitle("pa_folder_loan")
                .setEmptyViewTitle("pa_no_loan_update")
                .setImageUrl(NOTI_IMG_URL + "Loan2.png")
                .setNotiCategoryType("loan_updates")
                .setTrackingFolderName("finance_updates")
                .setActionListStorePrefKey("ab_loan_updates");
    }

    public static NotiFolderConfig getDefaultShopeeFood() {
        return new NotiFolderConfig()
                .setActionCate(33)
                .setTitle("label_actionbox_shopee_food")
                .setEmptyViewTitle("label_actionbox_shopee_food_empty")
                .setImageUrl(NOTI_IMG_URL + "Food.png")
                .setNotiCategoryType("shopee_food")
                .setTrackingFolderName("shopee_food")
                .setActionListStorePrefKey("ab_shopeefood_updates");
    }

    public static NotiFolderConfig getDefaultMitra() {
        return new NotiFolderConfig()
                .setActionCate(49)
                .setTitle("pa_folder_mitra")
                .setEmptyViewTitle("pa_no_mitra_update")
                .setImageUrl(NOTI_IMG_URL + "Mitra.png")
                .setNotiCategoryType("mitra_updates")
                .setTrackingFolderName("mitra_updates")
                .setActionListStorePrefKey("ab_mitra_updates");
    }

    public static NotiFolderConfig getDefaultPromotion() {
        // Another exception: the tracking name "promotions" is plural while the category type is
        // "promotion". The store key ab_promo_list also breaks the ab_..._updates shape that every
        // other default uses.
        return new NotiFolderConfig()
                .setActionCate(1)
                .setTitle("pa_folder_promotion")
                .setEmptyViewTitle("pa_no_promotion_update")
                .setImageUrl(NOTI_IMG_URL + "Promotions.png")
                .setNotiCategoryType("promotion")
                .setTrackingFolderName("promotions")
                .setActionListStorePrefKey("ab_promo_list");
    }

    public static NotiFolderConfig getDefaultDeals() {
        return new NotiFolderConfig()
                .setActionCate(50)
                .setTitle("pa_deals_toggle")
                .setEmptyViewTitle("pa_no_deals_update")
                .setImageUrl(NOTI_IMG_URL + "Deals.png")
                .setNotiCategoryType("deals_updates")
                .setTrackingFolderName("deals_updates")
                .setActionListStorePrefKey("ab_deals_updates");
    }


    public static NotiFolderConfig getDefaultStock() {
        return new NotiFolderConfig()
                .setActionCate(47)
                .setTitle("pa_noti_mystock_updates")
                .setEmptyViewTitle("pa_noti_no_mystock_updates")
                .setImageUrl(NOTI_IMG_URL + "MyStocks.png")
                .setNotiCategoryType("mystock_updates")
                .setTrackingFolderName("mystock_updates")
                .setActionListStorePrefKey("ab_mystock_updates");
    }

    public static NotiFolderConfig getDefaultMart() {
        return new NotiFolderConfig()
                .setActionCate(48)
                .setTitle("pa_noti_shopeemart_updates")
                .setEmptyViewTitle("pa_noti_no_shopeemart_updates")
                .setImageUrl(NOTI_IMG_URL + "Mart.png")
                .setNotiCategoryType("shopeemart_updates")
                .setTrackingFolderName("shopeemart_updates")
                .setActionListStorePrefKey("ab_shopeemart_updates");
    }

    public static NotiFolderConfig getDefaultShopeepay() {
        return new NotiFolderConfig()
                .setActionCate(8)
                .setTitle("spp_noti_shopeepay_updates")
                .setEmptyViewTitle("label_actionbox_wallet_empty")
                .setImageUrl(NOTI_IMG_URL + "Payment.png")
                .setNotiCategoryType("wallet_updates")
                .setTrackingFolderName("wallet_updates")
                .setActionListStorePrefKey("ab_wallet_updates");
    }


    /**
     * Fluent setters: each assigns one field with no checks and returns this. A null or empty
     * string is stored as given, and chains like the factories above stay single expressions.
     */
    public NotiFolderConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotiFolderConfig setEmptyViewTitle(String emptyViewTitle) {
        this.emptyViewTitle = emptyViewTitle;
        return this;
    }

    public NotiFolderConfig setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public NotiFolderConfig setActionCate(int actionCate) {
        this.actionCate = actionCate;
        return this;
    }

    public NotiFolderConfig setTrackingFolderName(String trackingFolderName) {
        this.trackingFolderName = trackingFolderName;
        return this;
    }

    public NotiFolderConfig setNotiCategoryType(String notiCategoryType) {
        this.notiCategoryType = notiCategoryType;
        return this;
    }

    /**
     * The value set here is serialized under store_pref, not under the field's own name.
     */
    public NotiFolderConfig setActionListStorePrefKey(String actionListStorePrefKey) {
        this.actionListStorePrefKey = actionListStorePrefKey;
        return this;
    }
}
