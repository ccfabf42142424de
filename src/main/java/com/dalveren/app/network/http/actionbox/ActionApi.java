/*
 * Each public method fills one request object from its arguments and passes it, with its endpoint
 * URL and the caller's callback, to sendRequest. sendRequest hands everything to the shared
 * NewHttpManager instance. The class keeps no state, and the constructor ignores its
 * ApiClientConfig argument, so an instance can be shared freely.
 */
package com.dalveren.app.network.http.actionbox;

import androidx.annotation.NonNull;

import com.dalveren.app.network.http.data.actionbox.ActionContentListRequest;
import com.dalveren.app.network.http.data.actionbox.ActionContentListResponse;
import com.dalveren.app.network.http.data.actionbox.ActionFolderPreviewRequest;
import com.dalveren.app.network.http.data.actionbox.ActionFolderPreviewResponse;
import com.dalveren.app.network.http.data.actionbox.ActionIdListRequest;
import com.dalveren.app.network.http.data.actionbox.ActionIdListResponse;
import com.dalveren.app.network.http.data.actionbox.ActionRemoveRequest;
import com.dalveren.app.network.http.data.actionbox.ActivityRemoveRequest;
import com.dalveren.app.network.http.data.actionbox.NotiTeamResponse;
import com.dalveren.app.network.http.data.actionbox.RemoveResponse;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.networklib.request.Cancelable;
import com.dalveren.okretrofit.ApiClientConfig;

import java.util.List;

/**
 * Builds the action box request bodies and sends each one through NewHttpManager. Every call
 * returns a Cancelable handle.
 */
public final class ActionApi {
    public ActionApi(ApiClientConfig okRetrofit) {
    }


    /**
     * All ids go out together in one request, so one callback covers the whole batch.
     */
    public Cancelable fetchActionContentList(
            List<Long> actionIdList, ActionResponseCallback<ActionContentListResponse> callback) {
        ActionContentListRequest request = new ActionContentListRequest();
        request.setActionIdList(actionIdList);
        return sendRequest(ApiUrls.ActionFolderUrls.actionContentListUrl, request, callback);
    }

    public Cancelable fetchActionFolderPreviews(
            @NonNull List<Integer> actionCateList,
            ActionResponseCallback<ActionFolderPreviewResponse> callback) {
        ActionFolderPreviewRequest request = new ActionFolderPreviewRequest();
        // A null or empty list leaves the category list unset instead of sending an empty one; the
        // @NonNull annotation is not checked here.
        if (actionCateList != null && !actionCateList.isEmpty()) {
            request.setActionCateList(actionCateList);
        }
        return sendRequest(ApiUrls.ActionFolderUrls.actionFolderPreviewUrl, request, callback);
    }

    /**
     * All six arguments are copied unchanged into one ActionIdListRequest; paging and grouping are
     * decided by the caller.
     */
    public Cancelable fetchActionIdList(
            int actionCate,
            long lastActionId,
            int itemNumber,
            boolean needGrouped,
            long groupId,
            ActionResponseCallback<ActionIdListResponse> callback) {
        ActionIdListRequest request = new ActionIdListRequest();
        // The setters chain, so each returns the same request object.
        request.setRequestNumber(itemNumber)
                .setLastActionId(lastActionId)
                .setNeedGrouped(needGrouped)
                .setActionCate(actionCate)
                .setGroupId(groupId);
        return sendRequest(ApiUrls.ActionFolderUrls.actionIdListUrl, request, callback);
    }

    public Cancelable removeAction(
            long actionId, long groupId, ActionResponseCallback<RemoveResponse> callback) {
        ActionRemoveRequest request = new ActionRemoveRequest();
        request.setActionId(actionId)
                .setGroupId(groupId);
        return sendRequest(ApiUrls.ActionFolderUrls.removeActionUrl, request, callback);
    }

    public Cancelable removeActivity(int activityId, ActionResponseCallback<RemoveResponse> callback) {
        ActivityRemoveRequest request = new ActivityRemoveRequest();
        request.setActivityId(activityId);
        return sendRequest(ApiUrls.ActionFolderUrls.removeActivityUrl, request, callback);
    }

    /**
     * The raw callback type lets any typed ActionResponseCallback pass through.
     * NotiTeamResponse.class is sent for every endpoint, whatever the callback's type parameter.
     */
    public final Cancelable sendRequest(
            String url, @NonNull Object data, ActionResponseCallback callback) {
        return NewHttpManager.INSTANCE.request(url, data, NotiTeamResponse.class, callback);
    }
}
