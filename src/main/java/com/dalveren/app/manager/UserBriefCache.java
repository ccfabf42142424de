package com.dalveren.app.manager;

import androidx.annotation.Nullable;

import com.dalveren.app.data.viewmodel.UserBriefInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user briefs loaded in this run of the app, by user id.
 */
public final class UserBriefCache {

    private static final UserBriefCache INSTANCE = new UserBriefCache();

    private final ConcurrentHashMap<Integer, UserBriefInfo> briefs = new ConcurrentHashMap<>();

    private UserBriefCache() {
    }

    public static UserBriefCache getInstance() {
        return INSTANCE;
    }

    public void addAll(List<UserBriefInfo> infos) {
        for (UserBriefInfo info : infos) {
            briefs.put(info.getUserId(), info);
        }
    }

    @Nullable
    public UserBriefInfo getBriefInfo(int userId) {
        return briefs.get(userId);
    }
}
