/*
 * Syncs the action box: it calls ActionApi, writes results into the id, group and content stores
 * and the counters, and posts completion or failure events. A list fetch saves the returned ids
 * and records the newest id on a category's first page. It then requests contents only for ids
 * that are not stored or whose create time changed; otherwise it fires a list-loaded event itself.
 * Folder previews apply the same latest-id and content steps to several categories in one call.
 * Every business error posts a failure event on the network bus and reports an abnormal-data
 * record through the monitor service.
 */
package com.dalveren.app.network.http.actionbox;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventNotifier;
import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.database.orm.bean.DBActionGroup;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.network.http.data.actionbox.ActionContentData;
import com.dalveren.app.network.http.data.actionbox.ActionContentListResponse;
import com.dalveren.app.network.http.data.actionbox.ActionFolderPreviewResponse;
import com.dalveren.app.network.http.data.actionbox.ActionIdListResponse;
import com.dalveren.app.network.http.data.actionbox.ErrorMessageData;
import com.dalveren.app.network.http.data.actionbox.RemoveResponse;
import com.dalveren.app.network.http.data.actionbox.SimpleActionData;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.ListUtils;
import com.dalveren.app.web.WebRegister;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Headers;

public class ActionBoxBizService {

    private static final String LOG_TAG = "ActionBoxBizService";

    private final ActionRequiredCounter actionRequiredCounter;
    private final ActionIdListStore actionStore;
    private final ActionGroupStore actionGroupStore;
    /**
     * Holds the action contents. The factory fills both this and activityStore from the same
     * provider.
     */
    private final LanguageRepository contentStore;
    private final LanguageRepository activityStore;
    /**
     * Only used for its bus, whose groupIdEvent and actionPairEvent notifiers announce finished
     * list loads.
     */
    private final EventBusWrapper userManager;
    private final ActivityCounter activityCounter;
    private final ActionApi actionApi;

    public ActionBoxBizService(
            EventBusWrapper userManager,
            ActionIdListStore actionStore,
            ActionGroupStore actionGroupStore,
            LanguageRepository contentStore,
            ActionRequiredCounter actionRequiredCounter,
            LanguageRepository activityStore,
            ActivityCounter activityCounter,
            ActionApi actionApi) {
        this.userManager = userManager;
        this.actionStore = actionStore;
        this.actionGroupStore = actionGroupStore;
        this.contentStore = contentStore;
        this.actionRequiredCounter = actionRequiredCounter;
        this.activityStore = activityStore;
        this.activityCounter = activityCounter;
        this.actionApi = actionApi;
    }

    /**
     * needGrouped is always sent as true. Every success path ends either in a content fetch, whose
     * callback posts the save event, or directly in a list-loaded or group-loaded event.
     */
    public void fetchActionIdList(int actionCate, long lastActionId, int itemNumber, long groupId) {
        actionApi.fetchActionIdList(
                actionCate,
                lastActionId,
                itemNumber,
                true,
                groupId,
                new ActionResponseCallback<ActionIdListResponse>() {
                    // Posts the code and message on the network bus, then reports the same failure
                    // together with this callback's headers.
                    @Override
                    public void onBusinessError(int errCode, String message) {
                        EventBus.sendEvent(
                                "HTTP_ACTION_LIST_LOAD_FAIL",
                                new EventData(new ErrorMessageData(errCode, message)),
                                EventBus.BusType.NETWORK_BUS);
                        reportAbnormalData("GET_IDLIST", errCode, message, getHeaders());
                    }

                    @Override
                    public void onSuccessData(@NonNull ActionIdListResponse response) {
                        // With no ids returned, nothing is written to the stores, and only the
                        // loaded event below fires.
                        if (!ListUtils.isEmpty(response.getSimpleActionDataList())) {
                            List<SimpleActionData> simpleDataList = response.getSimpleActionDataList();
                            List<Long> actionIdList = new ArrayList<>();
                            for (SimpleActionData data : simpleDataList) {
                                actionIdList.add(data.getActionId());
                            }
                            // Only the first page of a category (no cursor, no group) clears the
                            // category's stored ids before saving. Later pages and group fetches
                            // save without clearing.
                            if (lastActionId == 0 && groupId == 0) {
                                actionStore.clearActionIds(actionCate);
                            }
                            // A nonzero groupId stores the whole page as one DBActionGroup whose
                            // id list is serialized to JSON with Gson. Otherwise the ids are saved
                            // under the category.
                            if (groupId != 0) {
                                DBActionGroup dbActionGroup = new DBActionGroup();
                                dbActionGroup.setGroupId(groupId);
                                dbActionGroup.setActionIdsJson(WebRegister.GSON.toJson(actionIdList));
                                actionGroupStore.saveGroups(Collections.singletonList(dbActionGroup));
                            } else {
                                actionStore.saveActionIds(actionIdList, actionCate);
                            }

                            // On a first page of a category list, the first returned id is recorded
                            // as the category's newest action.
                            if (lastActionId == 0 && groupId == 0) {
                                // -1 marks a category without any action
                                long latestId = ListUtils.isEmpty(actionIdList) ? -1 : actionIdList.get(0);
                                actionStore.setLatestActionId(actionCate, latestId);
                                // A category with no action also has its required-action count
                                // cleared.
                                if (latestId == -1) {
                                    actionRequiredCounter.clear(actionCate);
                                }
                            }
                            // Example: ids 5 and 7 arrive; 5 is stored with the same create time
                            // and 7 is not stored. Only 7 is fetched, and the content callback
                            // then posts the save event in place of the loaded event below.
                            List<Long> newActionList = filterNewActionIds(simpleDataList);
                            if (!ListUtils.isEmpty(newActionList)) {
                                fetchActionContents(groupId, newActionList);
                            } else {
                                // groupId above zero announces that group id. Zero or below
                                // announces the (lastActionId, actionCate) pair, which tells
                                // listeners which page of which category finished.
                                if (isPositiveId(groupId)) {
                                    EventNotifier<Long> groupLoadedEvent = userManager.getBus().groupIdEvent;
                                    groupLoadedEvent.setData(groupId);
                                    groupLoadedEvent.send();
                                } else {
                                    EventNotifier listLoadedEvent = userManager.getBus().actionPairEvent;
                                    listLoadedEvent.setData(new Pair<>(lastActionId, actionCate));
                                    listLoadedEvent.send();
                                }
                            }
                        } else {
                            // Same notification as above, for a response with no ids.
                            if (isPositiveId(groupId)) {
                                EventNotifier<Long> groupLoadedEvent = userManager.getBus().groupIdEvent;
                                groupLoadedEvent.setData(groupId);
                                groupLoadedEvent.send();
                            } else {
                                EventNotifier listLoadedEvent = userManager.getBus().actionPairEvent;
                                listLoadedEvent.setData(new Pair<>(lastActionId, actionCate));
                                listLoadedEvent.send();
                            }
                        }
                    }
                });
    }

    /**
     * Updates the newest action of each requested category from one preview call, then fetches
     * contents for the newest actions that are new or changed, as top-level content with groupId
     * 0.
     */
    public void fetchActionFolderPreviews(@NonNull List<Integer> actionCateList) {
        if (ListUtils.isEmpty(actionCateList)) {
            return;
        }
        LogUtil.info(LOG_TAG, "fetchProbe");
        actionApi.fetchActionFolderPreviews(
                actionCateList,
                new ActionResponseCallback<ActionFolderPreviewResponse>() {
                    @Override
                    public void onBusinessError(int errCode, String message) {
                        // Unlike the other failure events, this one carries only the error code,
                        // not the message.
                        EventBus.sendEvent(
                                "ACTION_PROBE_LIST_LOAD_FAIL",
                                new EventData(errCode),
                                EventBus.BusType.NETWORK_BUS);
                        reportAbnormalData("GET_FOLDER", errCode, message, getHeaders());
                    }

                    @Override
                    public void onSuccessData(@NonNull ActionFolderPreviewResponse response) {
                        // An empty preview list leaves every category untouched, including its
                        // latest id and counter.
                        if (!ListUtils.isEmpty(response.getActionFolderPreviewList())) {
                            List<SimpleActionData> confirmNewActionList = new ArrayList<>();
                            // Each requested category takes the first preview with a matching
                            // category, skipping null entries. Example: request [1, 2] with a
                            // preview only for 1. Category 1 gets its last action's id. Category 2
                            // gets latest id -1 and its counter cleared.
                            for (int j = 0; j < actionCateList.size(); j++) {
                                int actionCate = actionCateList.get(j);
                                SimpleActionData simpleActionData = null;
                                for (ActionFolderPreviewResponse.ActionFolderPreview resp
                                        : response.getActionFolderPreviewList()) {
                                    if (resp != null
                                            && resp.getActionCate() == actionCate) {
                                        simpleActionData = resp.getLastSimpleAction();
                                        break;
                                    }
                                }
                                long latestId = simpleActionData == null ? -1 : simpleActionData.getActionId();
                                actionStore.setLatestActionId(actionCate, latestId);
                                if (latestId == -1) {
                                    actionRequiredCounter.clear(actionCate);
                                }
                                if (simpleActionData != null) {
                                    confirmNewActionList.add(simpleActionData);
                                }
                            }
                            // Contents are fetched with groupId 0, so completion posts
                            // ACTION_CONTENT_SAVE. When nothing is new, no event fires at all.
                            List<Long> newActionList = filterNewActionIds(confirmNewActionList);
                            if (!ListUtils.isEmpty(newActionList)) {
                                fetchActionContents(0, newActionList);
                            }
                        }
                    }
                });
    }

    /**
     * An id counts as new when the content store has no row for it or the stored create time
     * differs from the server's. Input order is kept, and an empty input gives an empty list.
     */
    private List<Long> filterNewActionIds(List<SimpleActionData> simpleDataList) {
        List<Long> newActionList = new ArrayList<>();
        if (ListUtils.isEmpty(simpleDataList)) {
            return newActionList;
        }
        for (SimpleActionData data : simpleDataList) {
            DBActionContent dbActionContent = contentStore.getActionContent(data.getActionId());
            if (dbActionContent == null || dbActionContent.getCreateTime() != data.getCreateTime()) {
                newActionList.add(data.getActionId());
            }
        }
        return newActionList;
    }

    /**
     * Also called from outside. An empty list returns without a request and without any event.
     */
    public void fetchActionContents(long groupId, List<Long> newActionList) {
        if (ListUtils.isEmpty(newActionList)) {
            return;
        }
        LogUtil.info(LOG_TAG, "getActionContentList");
        actionApi.fetchActionContentList(
                newActionList,
                new ActionResponseCallback<ActionContentListResponse>() {
                    @Override
                    public void onBusinessError(int errCode, String message) {
                        EventBus.sendEvent(
                                "HTTP_ACTION_CONTENT_SAVE_FAIL",
                                new EventData(new ErrorMessageData(errCode, message)),
                                EventBus.BusType.NETWORK_BUS);
                        reportAbnormalData("GET_CONTENT", errCode, message, getHeaders());
                    }

                    @Override
                    public void onSuccessData(@NonNull ActionContentListResponse response) {
                        // Each returned item is mapped into a new DBActionContent, and all are
                        // saved in one call. The event below fires even when the list was empty.
                        if (!ListUtils.isEmpty(response.getActionContentDataList())) {
                            List<DBActionContent> dbActionContentList = new ArrayList<>();
                            for (ActionContentData resp
                                    : response.getActionContentDataList()) {
                                DBActionContent dbActionContent = new DBActionContent();
                                DataMapper.fillDbActionContent(resp, dbActionContent);
                                dbActionContentList.add(dbActionContent);
                            }
                            contentStore.saveActionContents(dbActionContentList);
                        }
                        // groupId above zero reports the group's children as saved, carrying the
                        // group id. Otherwise a plain save event without data fires.
                        if (isPositiveId(groupId)) {
                            EventBus.sendEvent(
                                    "ACTION_CHILD_CONTENT_SAVE",
                                    new EventData(groupId),
                                    EventBus.BusType.NETWORK_BUS);
                        } else {
                            EventBus.sendEvent(
                                    "ACTION_CONTENT_SAVE",
                                    new EventData(),
                                    EventBus.BusType.NETWORK_BUS);
                        }
                    }
                });
    }

    /**
     * On success the content row is deleted, one is taken off the required counter, the group row
     * is deleted, and the success event is posted.
     */
    public void removeAction(long actionId, long groupId) {
        LogUtil.info(LOG_TAG, "removeAction");
        actionApi.removeAction(actionId, groupId, new ActionResponseCallback<RemoveResponse>() {
            @Override
            public void onBusinessError(int errCode, String message) {
                EventBus.sendEvent(
                        "HTTP_ACTION_REMOVE_ERROR",
                        new EventData(new ErrorMessageData(errCode, message)),
                        EventBus.BusType.NETWORK_BUS);
                reportAbnormalData("REMOVE_ITEM", errCode, message, getHeaders());
            }

            @Override
            public void onSuccessData(@NonNull RemoveResponse removeResponse) {
                contentStore.delete(actionId);
                // The counter and the event are keyed by the group when groupId is above zero.
                // Example: actionId 42, groupId 0 gives remove(42, 1) and an event carrying 42.
                // groupId 9 gives remove(9, 1) and an event carrying 9.
                long newActionId = groupId > 0 ? groupId : actionId;
                actionRequiredCounter.remove(newActionId, 1);
                // This runs for every groupId, including 0.
                actionGroupStore.deleteGroup(groupId);
                EventBus.sendEvent("ACTION_REMOVE_SUCCESS", new EventData(newActionId),
                        EventBus.BusType.NETWORK_BUS);
            }
        });
    }

    /**
     * Success deletes the stored activity and removes it from the activity counter. The posted
     * event carries the response's request id, not the activity id.
     */
    public void removeActivity(int activityId) {
        LogUtil.info(LOG_TAG, "removeActivity");
        actionApi.removeActivity(activityId, new ActionResponseCallback<RemoveResponse>() {
            @Override
            public void onBusinessError(int errCode, String message) {
                EventBus.sendEvent(
                        "HTTP_ACTIVITY_REMOVE_ERROR",
                        new EventData(new ErrorMessageData(errCode, message)),
                        EventBus.BusType.NETWORK_BUS);
                reportAbnormalData("REMOVE_ACTIVITY", errCode, message, getHeaders());
            }

            @Override
            public void onSuccessData(@NonNull RemoveResponse removeResponse) {
                activityStore.delete(activityId);
                activityCounter.remove(activityId);
                EventBus.sendEvent("ACTIVITY_REMOVE_SUCCESS",
                        new EventData(removeResponse.getRequestId()), EventBus.BusType.NETWORK_BUS);
            }
        });
    }

    /**
     * Looks up the monitor service through ARouter on each call and sends one record immediately.
     * The record has a fixed page, type and FATAL level, plus the API name, error code, message
     * and headers.
     */
    private void reportAbnormalData(String apiName, int errorType, String errorMsg, Headers headers) {
        IMonitorManager monitorManager = ARouter.getInstance().navigation(IMonitorManager.class);
        AbnormalData abnormalData = new AbnormalData
                .Builder("AR_PAGE", apiName, "API", "FATAL")
                .errorCode(errorType)
                .errorMsg(errorMsg)
                .headers(headers)
                .build();
        monitorManager.reportAbnormalImmediately(abnormalData);
    }

    private boolean isPositiveId(long id) {
        return id > 0;
    }
}
