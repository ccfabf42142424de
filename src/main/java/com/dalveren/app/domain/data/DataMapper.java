package com.dalveren.app.domain.data;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.AppStrings;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DataStoreHolder;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.data.viewmodel.ItemExtData;
import com.dalveren.app.data.viewmodel.ItemSnapshotInfo;
import com.dalveren.app.data.viewmodel.ModelDetail;
import com.dalveren.app.data.viewmodel.ShopDetail;
import com.dalveren.app.data.viewmodel.UserBriefInfo;
import com.dalveren.app.data.viewmodel.UserData;
import com.dalveren.app.data.viewmodel.chat.ChatMessage;
import com.dalveren.app.data.viewmodel.chat.ChatOfferMessage;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.database.orm.bean.DBActivityItem;
import com.dalveren.app.database.orm.bean.DBCategory;
import com.dalveren.app.database.orm.bean.DBChatMessage;
import com.dalveren.app.database.orm.bean.DBCheckoutOrder;
import com.dalveren.app.database.orm.bean.DBItemAttribute;
import com.dalveren.app.database.orm.bean.DBItemDetail;
import com.dalveren.app.database.orm.bean.DBItemSnapShot;
import com.dalveren.app.database.orm.bean.DBModelAttrIdMap;
import com.dalveren.app.database.orm.bean.DBOrderDetail;
import com.dalveren.app.database.orm.bean.DBShopInfo;
import com.dalveren.app.database.orm.bean.DBUserBrief;
import com.dalveren.app.database.orm.bean.DBUserInfo;
import com.dalveren.app.database.orm.bean.IModelDetail;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.http.data.actionbox.ActionContentData;
import com.dalveren.app.util.ListUtils;
import com.dalveren.app.web.WebRegister;
import com.dalveren.log.LogUtil;
import com.dalveren.protocol.action.ActionContent;
import com.dalveren.protocol.action.ActivityInfo;
import com.dalveren.protocol.action.ActivityItem;
import com.dalveren.protocol.action.IdInfo;
import com.dalveren.protocol.action.OrderInfo;
import com.dalveren.protocol.action.ResponseCommon;
import com.dalveren.protocol.action.RichContent;
import com.dalveren.protocol.action.UserBrief;
import com.dalveren.protocol.shop.AccountExtInfo;
import com.dalveren.protocol.shop.Category;
import com.dalveren.protocol.shop.ChatGeneralText;
import com.dalveren.protocol.shop.ChatOfferInfo;
import com.dalveren.protocol.shop.ChatTextInfo;
import com.dalveren.protocol.shop.CheckoutOrder;
import com.dalveren.protocol.shop.Item;
import com.dalveren.protocol.shop.ItemAttribute;
import com.dalveren.protocol.shop.ItemExtInfo;
import com.dalveren.protocol.shop.ItemModel;
import com.dalveren.protocol.shop.Order;
import com.dalveren.protocol.shop.OrderExtInfo;
import com.dalveren.protocol.shop.PaymentOption;
import com.dalveren.protocol.shop.PaymentOptionList;
import com.dalveren.protocol.shop.ShopCover;
import com.dalveren.protocol.shop.ShopExtInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okio.ByteString;

/**
 * Data mapping functions for ORM and VM classes. They take us from the network proto structure to
 * fields needed for ORM and VM classes.
 */

public class DataMapper {

    /**
     * Writes the response's account fields into the DataStoreHolder stores, applying each value as
     * soon as it is set. responseCommon.acc is dereferenced without a check, so a response without
     * an account throws NullPointerException. Every field is overwritten, with null values
     * becoming "" or -1, unlike invalidateAccountCaches, which keeps stored values when the
     * response field is empty.
     */
    public static void invalidateUserCaches(ResponseCommon responseCommon, DataStoreHolder dataStoreHolder, int msgFlag) {
        // before we make sure anything is overridden, clean the previous caches
        long previousUserId = dataStoreHolder.userId().get(0L);
        long currentUserId = longOrMinusOne(responseCommon.userid);
        if (previousUserId != currentUserId) {
            dataStoreHolder.userScopedData().set("").apply();
            dataStoreHolder.userScopedExtra().set("").apply();
        }
        // The new id is written only after the comparison above; writing it first would make the
        // two ids equal and the scoped data would never be cleared.
        dataStoreHolder.userId().set(currentUserId).apply();
        dataStoreHolder.avatarId().set(nonNullString(responseCommon.acc.portrait)).apply();
        dataStoreHolder.password().set(nonNullString(responseCommon.acc.password)).apply();
        // Only the lineid is cached from the nested account ext info. On a parse failure the stack
        // trace is printed and the stored line id keeps its previous value.
        if (responseCommon.acc.extinfo != null) {
            try {
                AccountExtInfo extinfo = ProtoParser.WIRE.parseFrom(responseCommon.acc.extinfo.toByteArray(),
                        0, responseCommon.acc.extinfo.size(), AccountExtInfo.class);
                dataStoreHolder.lineId().set(nonNullString(extinfo.lineid)).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        dataStoreHolder.vcodeToken().set(nonNullString(responseCommon.vcode_token)).apply();
        dataStoreHolder.fbId().set(nonNullString(responseCommon.acc.fbid)).apply();
        dataStoreHolder.country().set(nonNullString(responseCommon.country)).apply();
        dataStoreHolder.phone().set(nonNullString(responseCommon.acc.phone)).apply();
        dataStoreHolder.token().set(nonNullString(responseCommon.token)).apply();
        dataStoreHolder.username().set(nonNullString(responseCommon.acc.username)).apply();
        // A missing shopid is cached as -1, which readers of shopId see in place of an absent
        // value.
        dataStoreHolder.shopId().set(longOrMinusOne(responseCommon.acc.shopid)).apply();
        dataStoreHolder.email().set(nonNullString(responseCommon.acc.email)).apply();
        dataStoreHolder.isSeller().set(booleanOrFalse(responseCommon.acc.is_seller)).apply();
    }

    /**
     * Copies a protocol UserBrief into its DB bean; absent numeric fields become -1, absent
     * strings "" and absent booleans false.
     */
    public static void fillDbUserBrief(UserBrief userBrief, DBUserBrief dbUserBrief) {
        dbUserBrief.setUserId(intOrMinusOne(userBrief.userid));
        dbUserBrief.setShopId(intOrMinusOne(userBrief.shopid));
        dbUserBrief.setUserName(nonNullString(userBrief.username));
        dbUserBrief.setPortrait(nonNullString(userBrief.portrait));
        dbUserBrief.setScore(intOrMinusOne(userBrief.score));
        dbUserBrief.setProducts(intOrMinusOne(userBrief.products));
        dbUserBrief.setNickname(nonNullString(userBrief.nickname));
        dbUserBrief.setFollowed(booleanOrFalse(userBrief.followed));
        dbUserBrief.setStatus(intOrMinusOne(userBrief.status));
        dbUserBrief.setShopeeVerifiedFlag(intOrMinusOne(userBrief.shopee_verified_flag));
        // The bean stores the official-shop flag as an int, so true becomes 1 and both false and
        // absent become 0.
        dbUserBrief.setIsOfficialShop(booleanOrFalse(userBrief.is_official_shop) ? 1 : 0);
    }

    /**
     * Copies a protocol Category into its DB bean with the same sentinels: -1 for any missing
     * number, including parent_category and is_default_subcat, and "" for a missing string.
     */
    public static void fillDbCategory(Category category, DBCategory dbCategory) {
        dbCategory.setCatId(intOrMinusOne(category.catid));
        dbCategory.setCountry(nonNullString(category.country));
        dbCategory.setImage(nonNullString(category.image));
        dbCategory.setName(nonNullString(category.name));
        dbCategory.setStatus(intOrMinusOne(category.status));
        dbCategory.setUsageSortWeight(intOrMinusOne(category.usage_sort_weight));
        dbCategory.setDisplayName(nonNullString(category.display_name));
        dbCategory.setParentCategory(intOrMinusOne(category.parent_category));
        dbCategory.setIsDefaultSubcat(intOrMinusOne(category.is_default_subcat));
    }

    /**
     * Normalizes null to the empty string so text targets never receive null; any non-null input
     * is returned unchanged.
     */
    public static String nonNullString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Unboxes a nullable Long with 0 as the fallback, whereas longOrMinusOne uses -1; pick the
     * helper whose sentinel the reader of the field expects.
     */
    public static long longValue(Long value) {
        return value == null ? 0L : value;
    }

    /**
     * Null and false both give false.
     */
    public static boolean booleanValue(Boolean value) {
        return value != null && value;
    }

    /**
     * Copies a chat offer into the chat view model; missing prices and ids become -1, so -1 marks
     * an absent price or id.
     */
    public static void fillChatOfferMessage(ChatOfferInfo chatOfferInfo, ChatOfferMessage chatOfferMessage) {
        chatOfferMessage.setOfferStatus(intOrMinusOne(chatOfferInfo.offerStatus));
        chatOfferMessage.setPrice(longOrMinusOne(chatOfferInfo.price));
        chatOfferMessage.setCurrency(nonNullString(chatOfferInfo.currency));
        chatOfferMessage.setQuantity(intOrMinusOne(chatOfferInfo.quantity));
        chatOfferMessage.setModelId(longOrMinusOne(chatOfferInfo.modelid));
        chatOfferMessage.setOfferId(longOrMinusOne(chatOfferInfo.offerid));
        chatOfferMessage.setItemId(longOrMinusOne(chatOfferInfo.itemid));
        chatOfferMessage.setItemName(nonNullString(chatOfferInfo.item_name));
        chatOfferMessage.setModelName(nonNullString(chatOfferInfo.model_name));
        chatOfferMessage.setPriceBeforeDiscount(longOrMinusOne(chatOfferInfo.price_before_discount));
        chatOfferMessage.setOriginalPrice(longOrMinusOne(chatOfferInfo.original_price));
        chatOfferMessage.setImageUrl(nonNullString(chatOfferInfo.imageUrl));
        chatOfferMessage.setShopId(intOrMinusOne(chatOfferInfo.shopid));
    }

    /**
     * Copies a checkout summary into its DB bean; absent numbers become -1 and an absent currency
     * "".
     */
    public static void fillDbCheckoutOrder(CheckoutOrder checkoutOrder, DBCheckoutOrder dbCO) {
        dbCO.setShopId(intOrMinusOne(checkoutOrder.shopid));
        dbCO.setOrderId(longOrMinusOne(checkoutOrder.orderid));
        dbCO.setItemCount(intOrMinusOne(checkoutOrder.item_count));
        // A missing image list becomes a new empty list; a present list is handed on as is, with
        // no copy made here.
        dbCO.setImages(checkoutOrder.images != null ? checkoutOrder.images : new ArrayList<>());
        dbCO.setStatus(intOrMinusOne(checkoutOrder.status));
        dbCO.setPrice(longOrMinusOne(checkoutOrder.price));
        dbCO.setCurrency(nonNullString(checkoutOrder.currency));
        dbCO.setDaysToPay(intOrMinusOne(checkoutOrder.days_to_pay));
    }

    /**
     * Copies an item into a snapshot bean stamped with the caller's currentTimeMillis. Counts such
     * as liked_count and cmt_count fall back to -1 here, whereas fillItemDetailWithFlag falls back
     * to 0 for them.
     */
    public static void fillDbItemSnapshot(Item item, long currentTimeMillis, DBItemSnapShot snapshot) {
        snapshot.setItemId(longOrMinusOne(item.itemid));
        snapshot.setShopId(intOrMinusOne(item.shopid));
        snapshot.setName(nonNullString(item.name));
        snapshot.setDescription(nonNullString(item.description));
        snapshot.setImages(nonNullString(item.images));
        snapshot.setPrice(longOrMinusOne(item.price));
        snapshot.setCurrency(nonNullString(item.currency));
        snapshot.setStock(intOrMinusOne(item.stock));
        snapshot.setStatus(intOrMinusOne(item.status));
        snapshot.setCtime(intOrMinusOne(item.ctime));
        snapshot.setMtime(intOrMinusOne(item.mtime));
        snapshot.setSold(intOrMinusOne(item.sold));
        snapshot.setPriceMin(longOrMinusOne(item.price_min));
        snapshot.setPriceMax(longOrMinusOne(item.price_max));
        snapshot.setRecommend(intOrMinusOne(item.recommend));
        snapshot.setCollectAddress(nonNullString(item.collect_address));
        snapshot.setCatId(intOrMinusOne(item.catid));
        snapshot.setPop(intOrMinusOne(item.pop));
        snapshot.setLikedCount(intOrMinusOne(item.liked_count));
        snapshot.setOfferCount(intOrMinusOne(item.offer_count));
        snapshot.setBrand(nonNullString(item.brand));
        snapshot.setCondition(intOrMinusOne(item.condition));
        snapshot.setRatingGood(intOrMinusOne(item.rating_good));
        snapshot.setRatingBad(intOrMinusOne(item.rating_bad));
        snapshot.setRatingNormal(intOrMinusOne(item.rating_normal));
        snapshot.setCmtCount(intOrMinusOne(item.cmt_count));
        snapshot.setCountry(nonNullString(item.country));
        snapshot.setTimestamp(currentTimeMillis);
        // A missing extinfo is stored as a zero-length array, so the bean's ext info is not null;
        // fillItemSnapshotInfo parses it back.
        snapshot.setExtInfo((bytesOrEmpty(item.extinfo)));
    }

    /**
     * Same as fillItemDetailWithFlag with an empty original flag.
     */
    public static void fillItemDetail(Item item, DBItemDetail dbItemDetail) {
        fillItemDetailWithFlag(item, dbItemDetail, "");
    }

    /**
     * Copies an item into the detail bean and packs a flag pair into JSON ext data. Unlike
     * fillDbItemSnapshot, it skips collect_address, fixes the timestamp at -1 and maps missing
     * liked, offer and comment counts to 0.
     */
    public static void fillItemDetailWithFlag(Item item, DBItemDetail dbItemDetail, String originalFlag) {
        dbItemDetail.setItemId(longOrMinusOne(item.itemid));
        dbItemDetail.setShopId(intOrMinusOne(item.shopid));
        dbItemDetail.setName(nonNullString(item.name));
        dbItemDetail.setDescription(nonNullString(item.description));
        dbItemDetail.setImages(nonNullString(item.images));
        dbItemDetail.setPrice(longOrMinusOne(item.price));
        dbItemDetail.setCurrency(nonNullString(item.currency));
        dbItemDetail.setStock(intOrMinusOne(item.stock));
        dbItemDetail.setStatus(intOrMinusOne(item.status));
        dbItemDetail.setCtime(intOrMinusOne(item.ctime));
        dbItemDetail.setMtime(intOrMinusOne(item.mtime));
        dbItemDetail.setSold(intOrMinusOne(item.sold));
        dbItemDetail.setPriceMin(longOrMinusOne(item.price_min));
        dbItemDetail.setPriceMax(longOrMinusOne(item.price_max));
        dbItemDetail.setRecommend(intOrMinusOne(item.recommend));
        dbItemDetail.setCatId(intOrMinusOne(item.catid));
        dbItemDetail.setPop(intOrMinusOne(item.pop));
        // These three counts fall back to 0 instead of -1, so a missing count reads as zero.
        dbItemDetail.setLikedCount(intOrDefault(item.liked_count, 0));
        dbItemDetail.setOfferCount(intOrDefault(item.offer_count, 0));
        dbItemDetail.setBrand(nonNullString(item.brand));
        dbItemDetail.setCondition(intOrMinusOne(item.condition));
        dbItemDetail.setRatingGood(intOrMinusOne(item.rating_good));
        dbItemDetail.setRatingBad(intOrMinusOne(item.rating_bad));
        dbItemDetail.setRatingNormal(intOrMinusOne(item.rating_normal));
        dbItemDetail.setCmtCount(intOrDefault(item.cmt_count, 0));
        dbItemDetail.setCountry(nonNullString(item.country));
        dbItemDetail.setExtInfo(bytesOrEmpty(item.extinfo));
        // The detail bean gets no fetch time from this method; -1 is written whatever the item
        // holds.
        dbItemDetail.setTimestamp(-1L);
        // The caller's flag and the item's numeric flag travel together in ItemExtData, serialized
        // with WebRegister.GSON; with a null originalFlag and no item.flag the pair is ("", -1).
        String flag = nonNullString(originalFlag);
        int newFlag = intOrMinusOne(item.flag);
        ItemExtData withFlag = new ItemExtData(flag, newFlag);
        dbItemDetail.setExtData(WebRegister.GSON.toJson(withFlag));
    }

    /**
     * Copies an attribute definition into its DB bean; the raw extinfo bytes are kept unparsed, as
     * an empty array when absent.
     */
    public static void fillDbItemAttribute(ItemAttribute itemAttribute, DBItemAttribute dbItemAttribute) {
        dbItemAttribute.setAttrId(intOrMinusOne(itemAttribute.attr_id));
        dbItemAttribute.setName(nonNullString(itemAttribute.name));
        dbItemAttribute.setInputType(intOrMinusOne(itemAttribute.input_type));
        dbItemAttribute.setAttrType(intOrMinusOne(itemAttribute.attr_type));
        dbItemAttribute.setStatus(intOrMinusOne(itemAttribute.status));
        dbItemAttribute.setValidateType(intOrMinusOne(itemAttribute.validate_type));
        dbItemAttribute.setExtInfo(bytesOrEmpty(itemAttribute.extinfo));
        dbItemAttribute.setMandatory(intOrMinusOne(itemAttribute.mandatory));
        dbItemAttribute.setCountry(nonNullString(itemAttribute.country));
        dbItemAttribute.setCtime(intOrMinusOne(itemAttribute.ctime));
        dbItemAttribute.setMtime(intOrMinusOne(itemAttribute.mtime));
        dbItemAttribute.setDisplayName(nonNullString(itemAttribute.display_name));
    }

    /**
     * Fills any IModelDetail implementation from a protocol model; toModelDetail later reads the
     * same interface into a ModelDetail view model. Tier indexes are not written here.
     */
    public static void fillModelDetail(ItemModel itemModel, IModelDetail iModelDetail) {
        iModelDetail.setCurrency(nonNullString(itemModel.currency));
        iModelDetail.setItemId(longOrMinusOne(itemModel.itemid));
        iModelDetail.setModelId(longOrMinusOne(itemModel.modelid));
        iModelDetail.setName(nonNullString(itemModel.name));
        iModelDetail.setPrice(longOrMinusOne(itemModel.price));
        iModelDetail.setStock(intOrMinusOne(itemModel.stock));
        iModelDetail.setStatus(intOrMinusOne(itemModel.status));
        iModelDetail.setPriceBeforeDiscount(longOrMinusOne(itemModel.price_before_discount));
        iModelDetail.setPromotionId(longOrMinusOne(itemModel.promotionid));
        iModelDetail.setRebatePrice(longOrMinusOne(itemModel.rebate_price));
        iModelDetail.setSold(intOrMinusOne(itemModel.sold));
        iModelDetail.setExtInfo((bytesOrEmpty(itemModel.extinfo)));
    }

    /**
     * Copies an order into its DB bean, then unpacks item-level fields from the order ext info
     * parsed by OrderExtParser. When extinfo is absent or the parser returns null, the ext-derived
     * fields are not touched, so a reused bean keeps its earlier values for them.
     */
    public static void fillDbOrderDetail(Order order, OrderInfo info, DBOrderDetail dbOrderDetail) {
        dbOrderDetail.setOrderId(longOrMinusOne(order.orderid));
        dbOrderDetail.setShopId(intOrMinusOne(order.shopid));
        dbOrderDetail.setUserId(intOrMinusOne(order.userid));
        dbOrderDetail.setOrderSn(nonNullString(order.ordersn));
        dbOrderDetail.setTotalPrice(longOrMinusOne(order.total_price));
        dbOrderDetail.setActualPrice(longOrMinusOne(order.actual_price));
        dbOrderDetail.setPaidAmount(longOrMinusOne(order.paid_amount));
        dbOrderDetail.setCurrency(nonNullString(order.currency));
        dbOrderDetail.setShippingMethod(intOrMinusOne(order.shipping_method));
        dbOrderDetail.setShippingName(nonNullString(order.shipping_name));
        dbOrderDetail.setShippingPhone(nonNullString(order.shipping_phone));
        dbOrderDetail.setShippingAddress(nonNullString(order.shipping_address));
        dbOrderDetail.setShippingFee(longOrMinusOne(order.shipping_fee));
        dbOrderDetail.setShippingCarrier(nonNullString(order.shipping_carrier));
        dbOrderDetail.setShippingTraceNo(nonNullString(order.shipping_traceno));
        dbOrderDetail.setActualCarrier(nonNullString(order.actual_carrier));
        dbOrderDetail.setOrderType(intOrMinusOne(order.order_type));
        dbOrderDetail.setPaymentMethod(intOrMinusOne(order.payment_method));
        dbOrderDetail.setEscrowFee(longOrMinusOne(order.escrow_fee));
        dbOrderDetail.setRemark(nonNullString(order.remark));
        dbOrderDetail.setStatus(intOrMinusOne(order.status));
        dbOrderDetail.setCreateTime(intOrMinusOne(order.create_time));
        dbOrderDetail.setPayTime(intOrMinusOne(order.pay_time));
        dbOrderDetail.setReviseTime(intOrMinusOne(order.revise_time));
        dbOrderDetail.setDeliveryTime(intOrMinusOne(order.delivery_time));
        dbOrderDetail.setCompleteTime(intOrMinusOne(order.complete_time));
        dbOrderDetail.setCancelTime(intOrMinusOne(order.cancel_time));
        dbOrderDetail.setCheckoutId(longOrMinusOne(order.checkoutid));
        dbOrderDetail.setIsRated(booleanOrFalse(order.is_rated));
        dbOrderDetail.setStatusExt(intOrMinusOne(order.status_ext));
        dbOrderDetail.setLogisticsStatus(intOrMinusOne(order.logistics_status));
        dbOrderDetail.setShippingConfirmTime(intOrMinusOne(order.shipping_confirm_time));
        dbOrderDetail.setPickupTime(intOrMinusOne(order.pickup_time));
        dbOrderDetail.setListType(intOrMinusOne(order.list_type));
        OrderExtInfo extInfo = null;
        if (order.extinfo != null) {
            extInfo = OrderExtParser.parseOrderExtInfo(order.extinfo.toByteArray());
            if (extInfo != null) {
                dbOrderDetail.setExtInfo(extInfo);
                dbOrderDetail.setItemImages(listOrEmpty(extInfo.item_image));
                dbOrderDetail.setItemName(nonNullString(extInfo.item_name));
                dbOrderDetail.setItemPrice(longOrMinusOne(extInfo.item_price));
                dbOrderDetail.setOrderPrice(longOrMinusOne(extInfo.order_price));
                dbOrderDetail.setBuyCount(intOrMinusOne(extInfo.buy_count));
                dbOrderDetail.setItemCount(intOrMinusOne(extInfo.item_count));
                dbOrderDetail.setTotalCount(intOrMinusOne(extInfo.total_count));
                dbOrderDetail.setSellerUserId(intOrMinusOne(extInfo.seller_userid));
            }
        }
        // A null OrderInfo leaves whatever OrderInfo the bean already holds.
        if (info != null) {
            dbOrderDetail.setOrderInfo(info);
        }
    }

    /**
     * Stores the item id (-1 when null) and the attribute id list exactly as passed, which may be
     * null.
     */
    public static void fillDbModelAttrIdMap(Integer itemId, List<Integer> attrList, DBModelAttrIdMap dbModelAttrIdMap) {
        dbModelAttrIdMap.setItemId(intOrMinusOne(itemId));
        dbModelAttrIdMap.setAttrIds(attrList);
    }

    /**
     * Refreshes phone and email on UserInfo, overwriting both and turning a missing value into "".
     * The verified flag changes only when the response carries it, so an absent flag keeps the
     * previous state.
     */
    public static void fillUserInfoPhoneEmail(ResponseCommon responseCommon, UserInfo userInfo) {
        userInfo.setPhone(nonNullString(responseCommon.acc.phone));
        if (responseCommon.acc.phone_verified != null)
            userInfo.setIsPhoneVerified(booleanOrFalse(responseCommon.acc.phone_verified));
        userInfo.setEmail(nonNullString(responseCommon.acc.email));
    }

    /**
     * Each privacy option is copied only when present, and absent ones keep their current UserInfo
     * values. The nested account ext info is applied through fillUserInfoExt; on a parse failure
     * it is logged and the options above stay applied.
     */
    public static void fillUserInfoPrivacy(ResponseCommon responseCommon, UserInfo userInfo) {
        if (responseCommon.acc.phone_public != null) {
            userInfo.setPhonePublic(responseCommon.acc.phone_public);
        }
        if (responseCommon.acc.pn_option != null) {
            userInfo.setPnOption(responseCommon.acc.pn_option);
        }
        if (responseCommon.acc.extinfo != null) {
            try {
                AccountExtInfo info =
                        ProtoParser.WIRE.parseFrom(
                                responseCommon.acc.extinfo.toByteArray(),
                                0,
                                responseCommon.acc.extinfo.size(),
                                AccountExtInfo.class);
                fillUserInfoExt(info, userInfo);
            } catch (IOException e) {
                LogUtil.logException("DataMapper", e);
            }
        }
    }

    /**
     * Caches phone, email and fbid, overwriting each with "" when the response omits it, whereas
     * invalidateAccountCaches skips empty values. The line id is refreshed only when the ext info
     * is present and parses.
     */
    public static void invalidatePhoneEmailCaches(ResponseCommon responseCommon, DataStoreHolder dataStoreHolder) {
        dataStoreHolder.phone().set(nonNullString(responseCommon.acc.phone)).apply();
        dataStoreHolder.email().set(nonNullString(responseCommon.acc.email)).apply();
        dataStoreHolder.fbId().set(nonNullString(responseCommon.acc.fbid)).apply();
        if (responseCommon.acc.extinfo != null) {
            try {
                AccountExtInfo info = ProtoParser.WIRE.parseFrom(responseCommon.acc.extinfo.toByteArray(), 0, responseCommon.acc.extinfo.size(), AccountExtInfo.class);
                invalidateLineCache(responseCommon, info, dataStoreHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches the ext info's lineid, or "" when it is absent.
     */
    public static void invalidateLineCache(ResponseCommon responseCommon, AccountExtInfo info,
                                           DataStoreHolder dataStoreHolder) {
        dataStoreHolder.lineId().set(nonNullString(info.lineid)).apply();
    }

    /**
     * Copies the session token and password. hasPassword is true only for a non-empty password, so
     * a missing or "" password gives false. The token is assigned as received, so a missing token
     * leaves null rather than "".
     */
    public static void fillUserInfoToken(ResponseCommon responseCommon, UserInfo userInfo) {
        userInfo.setToken(responseCommon.token);
        userInfo.setPassword(nonNullString(responseCommon.acc.password));
        userInfo.setHasPassword(!TextUtils.isEmpty(responseCommon.acc.password));
    }

    /**
     * Caches token and password, each as "" when absent.
     */
    public static void invalidateTokenCaches(ResponseCommon responseCommon, DataStoreHolder dataStoreHolder) {
        dataStoreHolder.token().set(nonNullString(responseCommon.token)).apply();
        dataStoreHolder.password().set(nonNullString(responseCommon.acc.password)).apply();
    }

    /**
     * Merges credentials into UserInfo: phone, email, password and token each replace the current
     * value only when the response value is non-empty, so a partial response cannot blank existing
     * data. For example, a response with a non-empty email and no phone updates email and
     * emailVerified and keeps the old phone.
     */
    public static void fillUserInfoCredentials(ResponseCommon responseCommon,
                                               UserInfo userInfo) {
        if (!TextUtils.isEmpty(responseCommon.acc.phone)) {
            userInfo.setPhone(nonNullString(responseCommon.acc.phone));
        }
        if (responseCommon.acc.phone_verified != null)
            userInfo.setIsPhoneVerified(booleanOrFalse(responseCommon.acc.phone_verified));
        if (!TextUtils.isEmpty(responseCommon.acc.email)) {
            userInfo.setEmail(nonNullString(responseCommon.acc.email));
            // Email verification is updated only together with a non-empty email; with an empty
            // email the old verification state stays even if email_verified is sent.
            userInfo.setEmailVerified(booleanOrFalse((responseCommon.acc.email_verified)));
        }
        if (!TextUtils.isEmpty(responseCommon.acc.password)) {
            userInfo.setPassword(nonNullString(responseCommon.acc.password));
            // Inside this branch the password is non-empty, so hasPassword is always set to true
            // here; this method never resets it to false.
            userInfo.setHasPassword(!TextUtils.isEmpty(responseCommon.acc.password));
        }
        if (!TextUtils.isEmpty(responseCommon.token)) {
            userInfo.setToken(responseCommon.token);
        }
    }

    /**
     * Cache counterpart of fillUserInfoCredentials: only non-empty phone, email, password, fbid
     * and token overwrite the stored values, while the line id is refreshed from the ext info
     * whenever it parses.
     */
    public static void invalidateAccountCaches(ResponseCommon responseCommon,
                                               DataStoreHolder dataStoreHolder) {
        if (!TextUtils.isEmpty(responseCommon.acc.phone)) {
            dataStoreHolder.phone().set(nonNullString(responseCommon.acc.phone)).apply();
        }
        if (!TextUtils.isEmpty(responseCommon.acc.email)) {
            dataStoreHolder.email().set(nonNullString(responseCommon.acc.email)).apply();
        }

        if (!TextUtils.isEmpty(responseCommon.acc.password)) {
            dataStoreHolder.password().set(nonNullString(responseCommon.acc.password)).apply();
        }
        if (!TextUtils.isEmpty(responseCommon.acc.fbid)) {
            dataStoreHolder.fbId().set(nonNullString(responseCommon.acc.fbid)).apply();
        }
        if (!TextUtils.isEmpty(responseCommon.token)) {
            dataStoreHolder.token().set(responseCommon.token).apply();
        }
        if (responseCommon.acc.extinfo != null) {
            try {
                AccountExtInfo info = ProtoParser.WIRE.parseFrom(responseCommon.acc.extinfo.toByteArray(), 0, responseCommon.acc.extinfo.size(), AccountExtInfo.class);
                invalidateLineCache(responseCommon, info, dataStoreHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null maps to false, the same result as booleanValue.
     */
    public static boolean booleanOrFalse(Boolean b) {
        return b == null ? false : b;
    }

    /**
     * Returns the given fallback only for null.
     */
    public static boolean booleanOrDefault(Boolean b, boolean defautInPut) {
        return b == null ? defautInPut : b;
    }

    /**
     * Returns a fresh zero-length array for null, so callers can store or parse the result without
     * a null check.
     */
    public static byte[] bytesOrEmpty(ByteString byteString) {
        return byteString == null ? new byte[0] : byteString.toByteArray();
    }

    /**
     * Null maps to 0.0.
     */
    public static double doubleOrZero(Double d) {
        return d == null ? 0D : d;
    }

    /**
     * The common sentinel for missing integer fields in this class; a real value of -1 and an
     * absent value end up the same.
     */
    public static int intOrMinusOne(Integer i) {
        return i == null ? -1 : i;
    }

    /**
     * Encodes a boolean as 1 or 0.
     */
    public static int toFlag(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Null maps to the caller's default: intOrDefault(null, 0) gives 0 and intOrDefault(5, 0)
     * gives 5.
     */
    public static int intOrDefault(Integer i, int defVal) {
        return i != null ? i : defVal;
    }

    /**
     * Returns the input list itself when it is non-null, otherwise a new mutable ArrayList;
     * callers share, not copy, a non-null list.
     */
    public static <T> List<T> listOrEmpty(List<T> in) {
        return in == null ? new ArrayList<>() : in;
    }

    /**
     * Null maps to the given fallback.
     */
    public static long longOrDefault(Long lval, long i) {
        return lval != null ? lval : i;
    }

    /**
     * Null maps to -1, the sentinel used here for missing ids and prices.
     */
    public static long longOrMinusOne(Long i) {
        return i == null ? -1 : i;
    }

    /**
     * Copies a protocol UserBrief into the view model. Unlike fillDbUserBrief, a missing status
     * becomes 0 rather than -1, and the official-shop flag stays a boolean.
     */
    public static void fillUserBriefInfo(UserBriefInfo briefInfo, UserBrief brief) {
        briefInfo.setUserId(intOrMinusOne(brief.userid));
        briefInfo.setShopId(intOrMinusOne(brief.shopid));
        briefInfo.setUserName(nonNullString(brief.username));
        briefInfo.setPortrait(nonNullString(brief.portrait));
        briefInfo.setScore(intOrMinusOne(brief.score));
        briefInfo.setProductCnt(intOrMinusOne(brief.products));
        briefInfo.setNickName(nonNullString(brief.nickname));
        briefInfo.setFollowed(booleanOrFalse(brief.followed));
        briefInfo.setShopeeVerified(intOrMinusOne(brief.shopee_verified_flag));
        briefInfo.setOfficialShop(booleanOrFalse(brief.is_official_shop));
        briefInfo.setStatus(null == brief.status ? 0 : brief.status);
    }

    /**
     * Decodes with Base64.DEFAULT. A null argument and input that Base64.decode rejects both give
     * an empty array, with the decode failure logged, so an empty result covers null, empty and
     * malformed input.
     */
    public static byte[] decodeBase64(@NonNull String encodedBase64) {
        byte[] result = new byte[0];
        if (encodedBase64 == null) {
            return result;
        }
        try {
            result = Base64.decode(encodedBase64, Base64.DEFAULT);
        } catch (Throwable e) {
            LogUtil.logException("DataMapper", e);
        }
        return result;
    }

    /**
     * Decodes Base64 text and builds a String with the platform default charset; since
     * decodeBase64 already catches decode errors, malformed input yields "".
     */
    public static String decodeBase64String(@NonNull String encodedBase64) {
        String result = "";
        if (encodedBase64 == null) {
            return result;
        }
        try {
            byte[] data = decodeBase64(encodedBase64);
            result = new String(data);
        } catch(Throwable e){
            LogUtil.logException("DataMapper", e);
        }
        return result;
    }

    /**
     * Builds the action view model from its DB bean, parses the stored id info and decides the
     * rating prompt value. The mapping is not read-only: for the rating action types it may
     * overwrite the store's prompt time, action id and stored value. getContent() must be
     * non-null, which both fillDbActionContent and fillDbActionContentFromProto provide by storing
     * arrays.
     */
    public static void fillActionContentInfo(DBActionContent dbActionContent, ActionContentInfo actionContentInfo, RatingShopeeStore ratingShopeeStore) {
        actionContentInfo.setId(dbActionContent.getId());
        actionContentInfo.setContent(new String(dbActionContent.getContent()));
        actionContentInfo.setActionRedirectType(dbActionContent.getActionRedirectType());
        actionContentInfo.setImages(dbActionContent.getImages());
        actionContentInfo.setCreateTime(dbActionContent.getCreateTime());
        actionContentInfo.setTitle(dbActionContent.getTitle());
        actionContentInfo.setActionType(dbActionContent.getActionType());
        actionContentInfo.setActionRedirectUrl(dbActionContent.getActionRedirectUrl());
        actionContentInfo.setActionAppPath(dbActionContent.getActionAppPath());
        actionContentInfo.setActionReactNativePath(dbActionContent.getActionReactNativePath());
        actionContentInfo.setGroupId(longOrMinusOne(dbActionContent.getGroupId()));
        actionContentInfo.setGroupedCount(intOrMinusOne(dbActionContent.getGroupedCount()));
        actionContentInfo.setActionCategory(intOrMinusOne(dbActionContent.getActionCategory()));
        actionContentInfo.setAvatarImage(nonNullString(dbActionContent.getAvatarImage()));
        actionContentInfo.setApprl(nonNullString(dbActionContent.getApprl()));
        actionContentInfo.setTraceId(nonNullString(dbActionContent.getTraceId()));
        actionContentInfo.setRichImages(dbActionContent.getRichImages());
        actionContentInfo.setArBigBanner(dbActionContent.getArBigBanner());
        actionContentInfo.setRichContents(dbActionContent.getRichContents());
        // fillDbActionContent always stores id info bytes, while fillDbActionContentFromProto
        // stores them only when id_info is present. Ids absent from the parsed message become -1;
        // on a parse failure it is logged and the ids are left unset.
        if (dbActionContent.getIdInfo() != null) {
            try {
                final IdInfo idInfo = ProtoParser.WIRE.parseFrom(dbActionContent.getIdInfo(), 0, dbActionContent.getIdInfo().length, IdInfo.class);
                actionContentInfo.setOrderId(longOrMinusOne(idInfo.orderid));
                actionContentInfo.setCheckoutId(longOrMinusOne(idInfo.checkout_id));
                actionContentInfo.setRefundId(longOrMinusOne(idInfo.refund_id));
                actionContentInfo.setReturnId(longOrMinusOne(idInfo.return_id));
                actionContentInfo.setShopId(longOrMinusOne(idInfo.shopid));
                actionContentInfo.setBuyerId(longOrMinusOne(idInfo.buyer_id));
                actionContentInfo.setItemId(longOrMinusOne(idInfo.itemid));
                actionContentInfo.setTaskId(intOrMinusOne(idInfo.taskid));
                actionContentInfo.setWithdrawalId(longOrMinusOne(idInfo.withdrawal_id));
            } catch (Throwable e) {
                LogUtil.logException("DataMapper", e);
            }
        }
        // showRating ends as 0 when this action newly takes the prompt, as the stored value when
        // it already holds it, and as -1 otherwise. Trace: with no prompt recorded, action 5 takes
        // it and gets 0; action 7 then gets -1 while isPromptExpired() is false; action 5 again
        // gets the stored value; once expired, action 7 takes it and gets 0.
        int showRating = 0;
        // set rating prompt for action types 210 and 146
        if (dbActionContent.getActionType() == 210
                || dbActionContent.getActionType() == 146) {
            // The holder check comes before the expiry check, so the action that holds the prompt
            // keeps getting its stored value even after the prompt has expired.
            if (ratingShopeeStore.hasNoPrompt()) {
                // clean up previous rating prompt
                ratingShopeeStore.setPromptTime(BBTimeHelper.currentTime());
                ratingShopeeStore.setActionId(dbActionContent.getId());
                ratingShopeeStore.setShowRating(0);
            } else if (ratingShopeeStore.isSameAction(dbActionContent.getId())) {
                // same rating prompt
                showRating = ratingShopeeStore.getShowRating();
            } else if (ratingShopeeStore.isPromptExpired()) {
                // clean up previous rating prompt
                ratingShopeeStore.setPromptTime(BBTimeHelper.currentTime());
                ratingShopeeStore.setActionId(dbActionContent.getId());
                ratingShopeeStore.setShowRating(0);
            } else {
                showRating = -1;
            }
        } else {
            showRating = -1;
        }
        actionContentInfo.setShowRating(showRating);
    }

    /**
     * Builds the activity view model from the DB activity row plus optional user, item and brief
     * data. A null userInfo or itemDetail leaves the avatar, user name and item fields unset, and
     * activityItemType is fixed at 1.
     */
    public static void fillActivityItemInfo(DBActivityItem activityItem, DBUserInfo userInfo,
            DBItemDetail itemDetail, ActivityItemInfo activityItemInfo, @Nullable UserBriefInfo briefInfo) {
        activityItemInfo.setActivityId(activityItem.getActivityId());
        activityItemInfo.setType(activityItem.getType());
        activityItemInfo.setCreateTime(activityItem.getCreateTime());
        activityItemInfo.setFromUserId(activityItem.getFromUserId());
        activityItemInfo.setShopId(activityItem.getShopId());
        activityItemInfo.setFeedId(activityItem.getFeedId());
        activityItemInfo.setItemId(activityItem.getItemId());
        activityItemInfo.setCommentId(activityItem.getCommentId());
        activityItemInfo.setComment(activityItem.getComment());
        activityItemInfo.setUpdateType(activityItem.getUpdateType());
        activityItemInfo.setActivityItemType(1);
        activityItemInfo.setAccType(activityItem.getAccType());
        activityItemInfo.setContactName(activityItem.getContactName());

        if (userInfo != null) {
            activityItemInfo.setUserAvatar(userInfo.getPortrait());
            activityItemInfo.setFromUserName(userInfo.getUserName());
        }
        // following status: 0 not loaded, 1 not followed, 2 followed
        if (briefInfo == null) {
            activityItemInfo.setFollowingStatus(0);
        } else {
            int followStatus = briefInfo.isFollowed() ? 2 : 1;
            activityItemInfo.setFollowingStatus(followStatus);
        }

        if (itemDetail != null) {
            activityItemInfo.setItemName(itemDetail.getName());
            activityItemInfo.setItemImage(itemDetail.getImages());
        }
        // The raw activity_info bytes saved by fillDbActivityItem are parsed again here. Because
        // this runs after the userInfo and itemDetail copies, customized_meta overrides the avatar
        // and item image and writes "" where its own field is absent. On a parse failure it is
        // logged and the earlier values stay.
        if (activityItem.getActivityInfo() != null) {
            try {
                ActivityInfo activityInfo = ProtoParser.WIRE.parseFrom(activityItem.getActivityInfo(),
                        0, activityItem.getActivityInfo().length, ActivityInfo.class);
                if (activityInfo.customized_meta != null) {
                    activityItemInfo.setUserAvatar(nonNullString(activityInfo.customized_meta.avatar_image));
                    activityItemInfo.setItemImage(nonNullString(activityInfo.customized_meta.product_image));
                    activityItemInfo.setRedirectUrl(nonNullString(activityInfo.customized_meta.redirect_url));
                    activityItemInfo.setContent(new String(bytesOrEmpty(activityInfo.customized_meta.text)));
                }
                if (activityInfo.trace_context != null) {
                    activityItemInfo.setTraceId(nonNullString(activityInfo.trace_context.trace_id));
                }
            } catch (IOException e) {
                LogUtil.logException("DataMapper", e);
            }
        }
    }

    /**
     * Maps a stored chat row to its view model. A message counts as remote when its sender differs
     * from the stored user id; with no id stored, the fallback of -1 marks every message as remote
     * unless its sender id is also -1.
     */
    public static void fillChatMessage(DBChatMessage dbChatMessage, ChatMessage chatMessage) {
        chatMessage.setShopId(dbChatMessage.getShopId());
        chatMessage.setRemote(dbChatMessage.getFromUserId() != DataStoreHolder.getInstance().userId()
                .get(-1L));
        chatMessage.setSendStatus(dbChatMessage.getSendStatus());
        chatMessage.setRequestId(dbChatMessage.getRequestId());
        chatMessage.setTime(dbChatMessage.getTime());
        chatMessage.setToUserId(dbChatMessage.getToUserId());
        chatMessage.setChatId(dbChatMessage.getChatId());
        chatMessage.setMessageId(dbChatMessage.getMessageId());
        chatMessage.setFromUserId(dbChatMessage.getFromUserId());
        chatMessage.setOrderId(dbChatMessage.getOrderId());
        chatMessage.setItemId(dbChatMessage.getItemId());
        chatMessage.setModelId(dbChatMessage.getModelId());
        chatMessage.setPchatId(dbChatMessage.getPchatId());
        chatMessage.setTextContent(dbChatMessage.getTextContent());
        chatMessage.setGeneratedId(String.valueOf(dbChatMessage.getGeneratedId()));
        // Negative opt and scam option values are clamped to 0, so -1 becomes 0 and 2 stays 2.
        chatMessage.setOpt(dbChatMessage.getOpt() < 0 ? 0 : dbChatMessage.getOpt());
        chatMessage.setScamOption(dbChatMessage.getScamOption() < 0 ? 0 : dbChatMessage.getScamOption());
        chatMessage.setMsgSrc(dbChatMessage.getMsgSrc());
        chatMessage.setCrmActivityId(dbChatMessage.getCrmActivityId());
        chatMessage.setCustomPreviewText(dbChatMessage.getCustomPreviewText());
        // The unsupported-text payload is optional; parse errors are ignored and leave the field
        // unset.
        if (dbChatMessage.getUnsupportedText() != null) {
            try {
                chatMessage.setUnsupportedText(
                        ProtoParser.WIRE.parseFrom(dbChatMessage.getUnsupportedText(),
                                0, dbChatMessage.getUnsupportedText().length, ChatGeneralText.class));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Fills the snapshot view model only for a non-null bean; with null, nothing is written, not
     * even the models. The models list is attached as given.
     */
    public static void fillItemSnapshotInfo(DBItemSnapShot dbItemSnapShot, List<ModelDetail> models,
                                            ItemSnapshotInfo itemSnapshotInfo) {
        if (dbItemSnapShot != null) {
            itemSnapshotInfo.setShopId(dbItemSnapShot.getShopId());
            itemSnapshotInfo.setId(dbItemSnapShot.getItemId());
            itemSnapshotInfo.setItemName(dbItemSnapShot.getName());
            itemSnapshotInfo.setPrice(dbItemSnapShot.getPrice());
            itemSnapshotInfo.setImages(dbItemSnapShot.getImages());
            itemSnapshotInfo.setStatus(dbItemSnapShot.getStatus());
            itemSnapshotInfo.setStock(dbItemSnapShot.getStock());
            itemSnapshotInfo.setLikedCount(dbItemSnapShot.getLikedCount());
            itemSnapshotInfo.setSold(dbItemSnapShot.getSold());
            itemSnapshotInfo.setSnapshotId(dbItemSnapShot.getSnapshotId());
            itemSnapshotInfo.setModels(models);
            // Only price_before_discount is taken from the item ext info; it becomes -1 when
            // absent, and on a parse failure it is logged and keeps its previous value.
            if (dbItemSnapShot.getExtInfo() != null) {
                try {
                    ItemExtInfo itemExtInfo = ProtoParser.WIRE.parseFrom(dbItemSnapShot.getExtInfo(),
                            0, dbItemSnapShot.getExtInfo().length, ItemExtInfo.class);
                    itemSnapshotInfo.setPriceBeforeDiscount(longOrMinusOne(itemExtInfo.price_before_discount));
                } catch (IOException e) {
                    LogUtil.logException("DataMapper", e);
                }
            }
        }
    }

    /**
     * Combines a shop row and its owner's user row into one ShopDetail; both are dereferenced
     * without checks and must be non-null. Payment options, shop ext info and account ext info are
     * parsed in separate try blocks, so a failure in one does not stop the others, and the plain
     * row fields are still copied.
     */
    public static void fillShopDetail(DBShopInfo shopInfo, DBUserInfo userInfo,
                                      ShopDetail shopDetail, SettingConfigStore settingConfigStore) {
        shopDetail.setUserId(shopInfo.getUserId());
        shopDetail.setShopId(shopInfo.getShopId());
        shopDetail.setShopName(shopInfo.getName());
        shopDetail.setItemCount(shopInfo.getItemCount());
        shopDetail.setUserInited(userInfo.getUserInited());
        shopDetail.setMaxImageCount(shopInfo.getMaxImageCount());
        byte[] paymentPayload = shopInfo.getPaymentOptions();
        // A missing or empty payment payload leaves hasOfflinePayment untouched.
        if (paymentPayload != null && paymentPayload.length != 0) {
            try {
                PaymentOptionList info = ProtoParser.WIRE.parseFrom(paymentPayload,
                        0, paymentPayload.length, PaymentOptionList.class);
                List<PaymentOption> list = info.option;
                if (list != null) {
                    // Maps each payment method to its enabled value; a repeated method keeps its
                    // last entry, and missing values become -1.
                    HashMap<Integer, Integer> paymentOptionMap = new HashMap<>();
                    for (PaymentOption option : list) {
                        paymentOptionMap.put(intOrMinusOne(option.payment_method),
                                intOrMinusOne(option.enabled));
                    }
                    // payment method 3; falls back to the setting config when the shop has no entry
                    if (!paymentOptionMap.containsKey(3)) {
                        shopDetail.setHasOfflinePayment(
                                settingConfigStore.getConfig(0));
                    } else {
                        // Only an enabled value of exactly 1 counts: option (3, 1) gives true,
                        // while (3, 0) or a missing enabled value (-1) gives false.
                        int check = paymentOptionMap.get(3);
                        shopDetail.setHasOfflinePayment(check == 1);
                    }
                }
            } catch (IOException e) {
                LogUtil.logException("DataMapper", e);
            }
        }

        if (shopInfo.getExtInfo() != null && shopInfo.getExtInfo().length != 0) {
            try {
                ShopExtInfo shopExtInfo = ProtoParser.WIRE.parseFrom(shopInfo.getExtInfo(), 0,
                        shopInfo.getExtInfo().length, ShopExtInfo.class);
                shopDetail.setOfferStatus(intOrMinusOne(shopExtInfo.disable_make_offer));
                shopDetail.setImages(listOrEmpty(shopExtInfo.covers));
                shopDetail.setIsDescriptionBanned(booleanOrFalse(shopExtInfo.description_banned));
                shopDetail.setShowFullAddress(booleanOrFalse(shopExtInfo.enable_display_unitno));
                shopDetail.setRatingStar(doubleOrZero(shopExtInfo.rating_star));
                // shop_covers takes precedence when present. Otherwise each plain URL from covers
                // is wrapped in a ShopCover of type 0, so two URLs give two covers; when both
                // lists are empty, shopCovers is left as it was.
                if (!ListUtils.isEmpty(shopExtInfo.shop_covers)) {
                    shopDetail.setShopCovers(shopExtInfo.shop_covers);
                } else if (!ListUtils.isEmpty(shopDetail.getImages())) {
                    List<ShopCover> imageList = new ArrayList<>();
                    for (String image : shopDetail.getImages()) {
                        ShopCover.Builder builder = new ShopCover.Builder();
                        builder.type = 0;
                        builder.image_url = image;
                        imageList.add(builder.build());
                    }
                    shopDetail.setShopCovers(imageList);
                }

                // shop auto message
                if (shopExtInfo.auto_reply_msg == null) {
                    shopDetail.setShopAutoMsg(null);
                } else {
                    // A malformed auto-reply message throws into the surrounding catch, so the
                    // fields after it (auto reply switch, chat disabled, verified flag, logistics
                    // and mall) are skipped for this call.
                    ChatTextInfo autoMsgText = ProtoParser.WIRE.parseFrom(shopExtInfo.auto_reply_msg.toByteArray(),
                            0, shopExtInfo.auto_reply_msg.toByteArray().length,
                            ChatTextInfo.class);
                    shopDetail.setShopAutoMsg(nonNullString(autoMsgText.text));
                }
                shopDetail.setIsShopAutoMsgOn(booleanOrFalse(shopExtInfo.auto_reply_on));
                shopDetail.setIsChatDisabled(booleanOrFalse(shopExtInfo.chat_disabled));
                shopDetail.setShopeeVerifiedFlag(intOrMinusOne(shopExtInfo.shopee_verified_flag));
                // The default logistics text and the display shipping fee are read only when
                // logistics_info is present, even though they are separate fields.
                if (shopExtInfo.logistics_info != null) {
                    if (shopExtInfo.default_item_logistics_info != null) {
                        shopDetail.setDefaultItemLogisticInfo(
                                new String(shopExtInfo.default_item_logistics_info.toByteArray()));
                    }
                    shopDetail.setDisplayShippingFee(nonNullString(shopExtInfo.display_default_shipping_info));
                }
                if (shopExtInfo.admininfo != null) {
                    shopDetail.setMall(booleanOrFalse(shopExtInfo.admininfo.official_shop));
                }
            } catch (IOException e) {
                LogUtil.logException("DataMapper", e);
            }
        }
        shopDetail.setPhoneVerified(userInfo.isPhoneVerified());
        shopDetail.setSeller(userInfo.isSeller());
        shopDetail.setIsPhonePublic(userInfo.isPhonePublic());
        // An empty shop name falls back to the owner's user name.
        if (!TextUtils.isEmpty(shopDetail.getShopName())) {
            shopDetail.setShopName(shopDetail.getShopName());
        } else {
            shopDetail.setShopName(userInfo.getUserName());
        }
        shopDetail.setUserName(userInfo.getUserName());
        shopDetail.setPortrait(userInfo.getPortrait());
        shopDetail.setCover(shopInfo.getCover());
        shopDetail.setFollowersCount(shopInfo.getFollowerCount());
        shopDetail.setFollowingCount(userInfo.getFollowingCount());
        shopDetail.setEmailVerified(userInfo.isEmailVerified());
        shopDetail.setFBId(userInfo.getFbId());
        shopDetail.setPhone(userInfo.getPhone());
        // Rating counts are packed in the order good, normal, bad.
        shopDetail.setRating(new int[] { shopInfo.getRatingGood(), shopInfo.getRatingNormal(), shopInfo.getRatingBad() });
        shopDetail.setScore(shopInfo.getScore());
        shopDetail.setFollowed(shopInfo.isFollowed());
        shopDetail.setDescription(shopInfo.getDescription());
        shopDetail.setLatitude(shopInfo.getLatitude());
        shopDetail.setLongitude(shopInfo.getLongitude());
        shopDetail.setPlace(shopInfo.getPlace());
        shopDetail.setCTime(shopInfo.getCTime());
        shopDetail.setLikedCount(userInfo.getLikedCount());
        // This block catches any Exception, not only IOException, so a failure in the account ext
        // fields is logged and the bank status below is still set.
        if (userInfo.getExtInfo() != null) {
            try {
                AccountExtInfo accountExtInfo = ProtoParser.WIRE.parseFrom(userInfo.getExtInfo(), 0,
                        userInfo.getExtInfo().length, AccountExtInfo.class);
                if (accountExtInfo.bank_account != null) {
                    shopDetail.setBankAccount(nonNullString(accountExtInfo.bank_account.account_name));
                    shopDetail.setBankNo(nonNullString(accountExtInfo.bank_account.account_number));
                }
                shopDetail.setIsFeedsPrivate(booleanOrFalse(accountExtInfo.feed_private));
                if (accountExtInfo.access != null) {
                    // Likes count as private only when hide_likes is exactly 1; a missing access
                    // block or value means public.
                    shopDetail.setIsLikesPrivate(intOrMinusOne(accountExtInfo.access.hide_likes) == 1);
                } else {
                    shopDetail.setIsLikesPrivate(false);
                }
                // The birthday is written only when present, so an existing value on a reused
                // ShopDetail survives a missing timestamp.
                if (accountExtInfo.birth_timestamp != null) {
                    shopDetail.setBirthdayTimeStamp(intOrMinusOne(accountExtInfo.birth_timestamp));
                }
                shopDetail.setInvisibleToContact(booleanOrFalse(accountExtInfo.hide_from_contact));
                shopDetail.setGender(intOrMinusOne(accountExtInfo.gender));
                shopDetail.setHolidayModeOn(booleanOrDefault(accountExtInfo.holiday_mode_on, false));
                shopDetail.setEditableUsername(booleanOrDefault(accountExtInfo.editable_username, false));
            } catch (Exception e) {
                LogUtil.logException("DataMapper", e);
            }
        }
        shopDetail.setBankStatus(userInfo.getBankStatus());
    }

    /**
     * Copies brief user data into UserData; for a null brief only the placeholder user name from
     * AppStrings is set, and every other field keeps its prior value.
     */
    public static void fillUserDataFromBrief(DBUserBrief userBrief, UserData userData) {
        if (userBrief != null) {
            userData.setUserName(userBrief.getUserName());
            userData.setPortrait(userBrief.getPortrait());
            userData.setUserId(userBrief.getUserId());
            userData.setPhoneNumber(userBrief.getPhone());
            userData.setShopId(userBrief.getShopId());
            userData.setUserStatus(userBrief.getStatus());
        } else {
            userData.setUserName(ResourceUtils.getString(AppStrings.placeholderUserName));
        }
    }

    /**
     * Works like fillUserDataFromBrief but from the full user row, adding phone visibility, login
     * times and ext-info flags; a null row again sets only the placeholder name.
     */
    public static void fillUserDataFromInfo(DBUserInfo userInfo, UserData userData) {
        if (userInfo != null) {
            userData.setUserName(userInfo.getUserName());
            userData.setPortrait(userInfo.getPortrait());
            userData.setUserId(userInfo.getUserId());
            userData.setPhoneNumber(userInfo.getPhone());
            userData.setPhonePublic(userInfo.isPhonePublic());
            userData.setLastLogin(userInfo.getLastLogin());
            userData.setLastLogout(userInfo.getLastLogout());
            userData.setShopId(userInfo.getShopId());
            userData.setUserStatus(userInfo.getStatus());
            if (userInfo.getExtInfo() != null) {
                try {
                    AccountExtInfo accountExtInfo = ProtoParser.WIRE.parseFrom(userInfo.getExtInfo(),
                            0, userInfo.getExtInfo().length, AccountExtInfo.class);
                    // A user is active unless is_semi_inactive is true, so an absent flag means
                    // active.
                    userData.setIsUserActive(!booleanOrFalse(accountExtInfo.is_semi_inactive));
                    userData.setHolidayModeOn(booleanOrDefault(accountExtInfo.holiday_mode_on, false));
                    if (accountExtInfo.access != null) {
                        userData.setAutoTranslationEnabled(booleanOrFalse(accountExtInfo.access.auto_translation_enabled));
                    }
                } catch (Exception e) {
                    LogUtil.logException("DataMapper", e);
                }
            }
        } else {
            userData.setUserName(ResourceUtils.getString(AppStrings.placeholderUserName));
        }
    }

    /**
     * Copies an IModelDetail into the view model; tier indexes come from the model object, since
     * fillModelDetail does not set them.
     */
    public static void toModelDetail(IModelDetail model, ModelDetail vm) {
        vm.setStatus(model.getStatus());
        vm.setStock(model.getStock());
        vm.setCurrency(model.getCurrency());
        vm.setPrice(model.getPrice());
        vm.setName(model.getName());
        vm.setModelId(model.getModelId());
        vm.setItemId(model.getItemId());
        vm.setPriceBeforeDiscount(model.getPriceBeforeDiscount());
        vm.setPromotionid(model.getPromotionId());
        vm.setRebatePrice(model.getRebatePrice());
        vm.setSold(model.getSold());
        vm.setTierIndexes(model.getTierIndexes());
    }

    /**
     * Copies every id, including transaction_id, into the proto builder; a null idInfo leaves the
     * builder untouched. fillActionContentInfo later reads back all of these ids except
     * transaction_id.
     */
    public static void fillIdInfoBuilder(ActionContentData.IdInfo idInfo, IdInfo.Builder builder) {
        if (idInfo == null) {
            return;
        }
        builder.orderid(idInfo.getOrderId())
                .checkout_id(idInfo.getCheckoutId())
                .refund_id(idInfo.getRefundId())
                .return_id(idInfo.getReturnId())
                .shopid(idInfo.getShopId())
                .itemid(idInfo.getItemId())
                .buyer_id(idInfo.getBuyerId())
                .taskid(idInfo.getTaskId())
                .withdrawal_id(idInfo.getWithdrawalId())
                .transaction_id(idInfo.getTransactionId());
    }

    /**
     * Converts an HTTP action-box entry into the DB bean, as the counterpart of
     * fillDbActionContentFromProto. Null arguments return early despite the annotations.
     */
    public static void fillDbActionContent(@NonNull ActionContentData actionContentData, @NonNull DBActionContent dbActionContent) {
        if (actionContentData == null || dbActionContent == null) {
            return;
        }
        dbActionContent.setId(actionContentData.getActionId());
        // Content and title arrive Base64-encoded; malformed text decodes to an empty array or ""
        // instead of throwing.
        dbActionContent.setContent(decodeBase64(actionContentData.getContent()));
        dbActionContent.setActionRedirectType(actionContentData.getActionRedirectType());
        dbActionContent.setImages(listOrEmpty(actionContentData.getImageList()));
        dbActionContent.setCreateTime(actionContentData.getCreateTime());
        dbActionContent.setTitle(decodeBase64String(actionContentData.getTitle()));
        dbActionContent.setItemCount(actionContentData.getItemCount());
        dbActionContent.setActionType(actionContentData.getActionType());

        // The id info is always serialized, from an empty builder when the entry has none, so on
        // this path the bean's id info bytes are never null.
        IdInfo.Builder builder = new IdInfo.Builder();
        fillIdInfoBuilder(actionContentData.getIdInfo(), builder);
        dbActionContent.setIdInfo(builder.build().toByteArray());

        dbActionContent.setActionRedirectUrl(nonNullString(actionContentData.getActionRedirectUrl()));
        dbActionContent.setActionCategory(actionContentData.getActionCate());
        dbActionContent.setActionAppPath(nonNullString(actionContentData.getActionAppPath()));
        dbActionContent.setActionReactNativePath(nonNullString(actionContentData.getActionReactNativePath()));
        dbActionContent.setGroupId(actionContentData.getGroupId());
        dbActionContent.setGroupedCount(actionContentData.getGroupedCount());
        dbActionContent.setAvatarImage(nonNullString(actionContentData.getAvatarImage()));
        dbActionContent.setApprl(nonNullString(actionContentData.getApprl()));
        dbActionContent.setTraceId(nonNullString(actionContentData.getTraceId()));
        dbActionContent.setRichImages(listOrEmpty(actionContentData.getRichImageList()));
        dbActionContent.setArBigBanner(nonNullString(actionContentData.getArBigBanner()));
        // Null rich entries are skipped, and the bean always receives a list, which is empty when
        // none are given.
        List<RichContent> richs = new ArrayList<>();
        if (!ListUtils.isEmpty(actionContentData.getRichContentList())) {
            for (ActionContentData.RichContent rich : actionContentData.getRichContentList()) {
                if (rich != null) {
                    RichContent tmp = new RichContent(rich.getImage(), rich.getOriginalPrice(),
                            rich.getPromotionPrice(), rich.getDiscount());
                    richs.add(tmp);
                }
            }
        }
        dbActionContent.setRichContents(richs);
    }

    /**
     * Copies a protocol action into the DB bean. Unlike fillDbActionContent, content bytes are
     * stored raw without Base64 decoding, the title is built from its bytes with the default
     * charset, and id info and rich contents are passed on as received.
     */
    public static void fillDbActionContentFromProto(ActionContent protoAction,
                                                    DBActionContent dbActionContent) {
        dbActionContent.setId(longOrMinusOne(protoAction.action_id));
        dbActionContent.setContent(bytesOrEmpty(protoAction.content));
        dbActionContent.setActionRedirectType(intOrMinusOne(protoAction.action_redirect_type));
        dbActionContent.setImages(listOrEmpty(protoAction.images));
        dbActionContent.setCreateTime(intOrMinusOne(protoAction.createtime));
        dbActionContent.setTitle(new String(bytesOrEmpty(protoAction.title)));
        dbActionContent.setItemCount(intOrMinusOne(protoAction.item_count));
        dbActionContent.setActionType(intOrMinusOne(protoAction.action_type));
        // id_info is stored only when present, so fillActionContentInfo may find null and skip the
        // id fields.
        if (protoAction.id_info != null) {
            dbActionContent.setIdInfo(protoAction.id_info.toByteArray());
        }
        dbActionContent.setActionRedirectUrl(nonNullString(protoAction.action_redirect_url));
        dbActionContent.setActionCategory(intOrMinusOne(protoAction.action_cate));
        dbActionContent.setActionAppPath(nonNullString(protoAction.action_app_path));
        dbActionContent.setActionReactNativePath(nonNullString(protoAction.action_reactnative_path));
        dbActionContent.setGroupId(longOrMinusOne(protoAction.groupid));
        dbActionContent.setGroupedCount(intOrMinusOne(protoAction.grouped_count));
        dbActionContent.setAvatarImage(nonNullString(protoAction.avatar_image));
        dbActionContent.setApprl(nonNullString(protoAction.apprl));
        dbActionContent.setTraceId(nonNullString(protoAction.trace_id));
        dbActionContent.setRichImages(listOrEmpty(protoAction.rich_images));
        dbActionContent.setArBigBanner(nonNullString(protoAction.ar_big_banner));
        dbActionContent.setRichContents(protoAction.rich_contents);
    }

    /**
     * Copies an activity into its DB bean and keeps the whole activity_info message as bytes, so
     * that fillActivityItemInfo can later read customized_meta and trace_context. Without
     * activity_info, only id, type and create time are written.
     */
    public static void fillDbActivityItem(ActivityItem activityItem, DBActivityItem dbActivityItem) {
        dbActivityItem.setActivityId(intOrMinusOne(activityItem.activity_id));
        dbActivityItem.setType(intOrMinusOne(activityItem.type));
        dbActivityItem.setCreateTime(intOrMinusOne(activityItem.createtime));
        if (activityItem.activity_info != null) {
            dbActivityItem.setActivityInfo(activityItem.activity_info.toByteArray());
            dbActivityItem.setFromUserId(intOrMinusOne(activityItem.activity_info.from_userid));
            dbActivityItem.setShopId(intOrMinusOne(activityItem.activity_info.shopid));
            dbActivityItem.setFeedId(longOrMinusOne(activityItem.activity_info.feedid));
            dbActivityItem.setItemId(longOrMinusOne(activityItem.activity_info.itemid));
            dbActivityItem.setCommentId(longOrMinusOne(activityItem.activity_info.commentid));
            dbActivityItem.setComment(nonNullString(activityItem.activity_info.comment_content));
            dbActivityItem.setUpdateType(intOrMinusOne(activityItem.activity_info.update_type));
            dbActivityItem.setAccType(intOrMinusOne(activityItem.activity_info.acctype));
            dbActivityItem.setContactName(nonNullString(activityItem.activity_info.contact_name));
        }
    }

    /**
     * Overwrites the whole UserInfo from the response: unlike fillUserInfoCredentials, missing
     * strings become "" and missing flags false. pn_option is the one account field copied only
     * when present.
     */
    public static void fillUserInfo(ResponseCommon responseCommon, UserInfo userInfo, int msgFlag) {
        userInfo.setUserId(longOrMinusOne(responseCommon.userid));
        userInfo.setAvatarId(nonNullString(responseCommon.acc.portrait));
        userInfo.setPassword(nonNullString(responseCommon.acc.password));
        userInfo.setVCodeToken(nonNullString(responseCommon.vcode_token));
        userInfo.setHasPassword(!TextUtils.isEmpty(responseCommon.acc.password));
        userInfo.setCountry(nonNullString(responseCommon.country));
        userInfo.setPhone(nonNullString(responseCommon.acc.phone));
        userInfo.setIsPhoneVerified(booleanOrFalse(responseCommon.acc.phone_verified));
        userInfo.setEmail(nonNullString(responseCommon.acc.email));
        userInfo.setUsername(nonNullString(responseCommon.acc.username));
        userInfo.setShopId(longOrMinusOne(responseCommon.acc.shopid));
        userInfo.setSeller(booleanOrFalse(responseCommon.acc.is_seller));
        userInfo.setToken(nonNullString(responseCommon.token));
        userInfo.setPhonePublic(booleanOrFalse(responseCommon.acc.phone_public));
        userInfo.setEmailVerified(booleanOrFalse(responseCommon.acc.email_verified));
        if (responseCommon.acc.pn_option != null) {
            userInfo.setPnOption(longOrMinusOne(responseCommon.acc.pn_option));
        }
        userInfo.setCrossBorderOption(intOrMinusOne(responseCommon.acc.cb_option));
        // The account ext info supplies holiday, wallet and nickname fields through
        // fillUserInfoExt, then the feed and live account info; on a parse failure it is logged
        // and those fields keep their previous values.
        if (responseCommon.acc.extinfo != null) {
            try {
                final AccountExtInfo info =
                        ProtoParser.WIRE.parseFrom(responseCommon.acc.extinfo.toByteArray(),
                                0, responseCommon.acc.extinfo.size(),
                                AccountExtInfo.class);
                fillUserInfoExt(info, userInfo);
                userInfo.setFeedInfo(info.feed_account_info);
                userInfo.setLiveAccountInfo(info.live_account_info);
            } catch (IOException e) {
                LogUtil.logException("DataMapper", e);
            }
        }
    }

    /**
     * Applies account ext info to UserInfo. Holiday mode fields change only when holiday_mode_on
     * is present; without holiday_mode_mtime the time falls back to
     * BBTimeHelper.currentTimeSeconds().
     */
    public static void fillUserInfoExt(AccountExtInfo info,
                                       UserInfo userInfo) {
        if (info.holiday_mode_on != null) {
            userInfo.setHolidayMode(booleanOrFalse(info.holiday_mode_on));
            userInfo.setHolidayModeTime(
                    info.holiday_mode_mtime != null ? intOrMinusOne(info.holiday_mode_mtime) : BBTimeHelper.currentTimeSeconds());
        }
        if (info.access != null) {
            userInfo.setWalletSetting(intOrMinusOne(info.access.wallet_setting));
            userInfo.setBuyerWalletProvider(intOrDefault(info.access.wallet_provider, 0));
            // The raw wallet_provider is kept next to the int set above, which maps null to 0, so
            // readers can still tell an absent provider from provider 0.
            userInfo.buyerWalletProviderObj = info.access.wallet_provider;
            // Wholesale counts as enabled only when seller_wholesale_setting is 1; null or any
            // other value gives false.
            userInfo.setWholesaleEnabled(intOrDefault(info.access.seller_wholesale_setting, 0) == 1);
            userInfo.setAutoTranslationEnabled(booleanOrFalse(info.access.auto_translation_enabled));
        }
        // ba_check_status and nickname are written on every call, as 0 and "" when absent.
        userInfo.setBACheckStatus(intOrDefault(info.ba_check_status, 0));
        userInfo.setNickname(nonNullString(info.nickname));
    }

    public static void clearCaches(ResponseCommon responseCommon, DataStoreHolder dataStoreHolder) {
    }
}
