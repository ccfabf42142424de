/*
 * Builds the display list of activity entries for one source type. It reads activity ids, raw
 * items, user rows, brief info, item details and unread ids from the injected stores and caches,
 * then merges them per entry through DataMapper. While it builds the list, it records users and
 * items that are absent or incomplete locally, and after the loop it sends sync requests for them.
 * The returned list therefore reflects only what was stored at call time. ActivityListRequest
 * carries the source type plus the interactor parameters used to run this as a use case.
 */
package com.dalveren.app.helper;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.ActivityItemStore;
import com.dalveren.app.data.store.ItemDetailStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.data.viewmodel.UserBriefInfo;
import com.dalveren.app.database.orm.bean.DBActivityItem;
import com.dalveren.app.database.orm.bean.DBItemDetail;
import com.dalveren.app.database.orm.bean.DBUserInfo;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.manager.UserBriefCache;
import com.dalveren.app.network.request.SyncItemDetailRequest;
import com.dalveren.app.network.request.SyncUserInfoRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ActivityListHelper {

    public final ActivityItemStore activityItemStore;
    /**
     * Despite its name, this field is the ItemDetailStore and is queried for item details by item
     * id.
     */
    public final ItemDetailStore userStore;
    /**
     * Despite its name, this field is the SettingsStore and is the one queried for user info by
     * user id.
     */
    public final SettingsStore userInfoStore;
    public final ActivityCounter activityCounter;
    public final ActivityIdStore activityIdStore;

    public ActivityListHelper(ActivityItemStore activityItemStore, ItemDetailStore userStore, SettingsStore userInfoStore, ActivityCounter activityCounter, ActivityIdStore activityIdStore) {
        this.activityItemStore = activityItemStore;
        this.userStore = userStore;
        this.userInfoStore = userInfoStore;
        this.activityCounter = activityCounter;
        this.activityIdStore = activityIdStore;
    }

    /**
     * Each raw item yields exactly one ActivityItemInfo, in the order getItems returns them.
     * Failed lookups pass null shop, item or brief info to DataMapper, except a missing user row,
     * which is replaced by DBUserInfo.createWithUserId(id).
     */
    @NonNull
    public List<ActivityItemInfo> loadActivities(ActivityListRequest params) {
        List<Integer> activityIds = activityIdStore.getActivityIds(params.sourceType);

        List<DBActivityItem> activityRawItems = activityItemStore.getItems(activityIds);

        List<ActivityItemInfo> finalActivities = new ArrayList<>();

        // unread ids
        Set<Long> unreadIds = activityCounter.getIds();

        // fill data
        List<Integer> shopsMissing = new ArrayList<>();
        // Each entry pairs the entry's shop id (from getShopId, not getUserId) with its item id,
        // both as long.
        List<Pair<Long, Long>> itemsMissing = new ArrayList<>();
        List<Integer> shopsIncomplete = new ArrayList<>();
        for (DBActivityItem anActivityRawItems : activityRawItems) {
            DBUserInfo shop = null;
            DBItemDetail item = null;
            UserBriefInfo briefInfo = null;

            // A user id of zero or below skips the user lookup, so shop and briefInfo stay null
            // for that entry.
            if (anActivityRawItems.getUserId() > 0) {
                shop = userInfoStore.getUserInfo(anActivityRawItems.getUserId());
                boolean incomplete = false;
                if (shop == null) {
                    shopsMissing.add(anActivityRawItems.getUserId());
                    shop = DBUserInfo.createWithUserId(anActivityRawItems.getUserId());
                } else if (shop.getStatus() == 0) {
                    incomplete = true;
                }

                briefInfo = UserBriefCache.getInstance().getBriefInfo(anActivityRawItems.getUserId());
                // A user is queued when the brief cache has no entry or the stored row is
                // incomplete; a missing row can therefore be queued here and again through
                // shopsMissing.
                if (briefInfo == null || incomplete) {
                    shopsIncomplete.add(anActivityRawItems.getUserId());
                }
            }

            if (anActivityRawItems.getItemId() > 0) {
                item = userStore.getItemDetail(anActivityRawItems.getItemId());
                if (item == null) {
                    itemsMissing.add(new Pair<>((long) anActivityRawItems.getShopId(), anActivityRawItems.getItemId()));
                }
            }

            ActivityItemInfo itemInfo = new ActivityItemInfo();
            DataMapper.fillActivityItemInfo(anActivityRawItems, shop, item, itemInfo, briefInfo);

            // The int activity id is widened to long because unreadIds is a Set<Long>; a boxed
            // Integer would never equal a Long, and the entry would never be marked unread.
            if (unreadIds.contains((long) anActivityRawItems.getActivityId())) {
                itemInfo.setUnread(true);
            }

            finalActivities.add(itemInfo);
        }

        // The lists are not de-duplicated, so a user id appears once per referencing activity and
        // can appear twice more when it was both missing and failed the brief check.
        if (shopsMissing.size() > 0) {
            shopsIncomplete.addAll(shopsMissing);
        }
        if (shopsIncomplete.size() > 0) {
            SyncUserInfoRequest syncUserInfoRequest = new SyncUserInfoRequest();
            // The second argument is always an empty list here; only user ids are requested.
            syncUserInfoRequest.send(shopsIncomplete, new ArrayList<>());
        }
        if (itemsMissing.size() > 0) {
            SyncItemDetailRequest request = new SyncItemDetailRequest();
            request.send(itemsMissing);
        }

        return finalActivities;
    }

    public static class ActivityListRequest extends BaseInteractor.InteractorParams {

        public final boolean fetchAll;
        public final int sourceType;

        public ActivityListRequest(boolean fetchAll, int sourceType) {
            // The key string depends on both fields, e.g. createFor(3) gives
            // "GetActivityListInteractor_false_3" and createAll gives
            // "GetActivityListInteractor_true_-1".
            super("GetActivityListInteractor_" + fetchAll + "_" + sourceType, "use_case", 500, true);
            this.fetchAll = fetchAll;
            this.sourceType = sourceType;
        }

        /**
         * Uses -1 as the source type together with fetchAll true.
         */
        public static ActivityListRequest createAll() {
            return new ActivityListRequest(true, -1);
        }

        public static ActivityListRequest createFor(int sourceType) {
            return new ActivityListRequest(false, sourceType);
        }
    }
}
