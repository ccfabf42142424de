package com.dalveren.app.domain.interactor;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.helper.ActivityListHelper;
import com.dalveren.app.ui.home.activity.ActivityPresenter;
import com.dalveren.app.util.EventBusWrapper;

import java.util.List;

/**
 * Loads the activities a request names and posts them on the network bus under
 * ActivityPresenter.ACTIVITY_LIST_LOADED.
 */
public class ActivityListInteractor extends BaseInteractor<ActivityListHelper.ActivityListRequest> {

  public final ActivityListHelper helper;

  public ActivityListInteractor(EventBusWrapper bus, ActivityListHelper helper) {
    super(bus);
    this.helper = helper;
  }

  @Override
  public void onExecute(ActivityListHelper.ActivityListRequest params) {
    List<ActivityItemInfo> activities = helper.loadActivities(params);
    EventBus.post(ActivityPresenter.ACTIVITY_LIST_LOADED, new EventData(activities),
        EventBus.BusType.NETWORK_BUS);
  }
}
