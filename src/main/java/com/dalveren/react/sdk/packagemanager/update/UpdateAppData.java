/*
 * Holds the result of an update check as an optional common business, a list of independent
 * businesses, and dependent groups. Business is a fluent-built record of one downloadable bundle,
 * whose tracking data is created lazily. BusinessGroup counts its members' successes and is marked
 * failed by any member failure. getAllBusiness flattens all three parts in a fixed order, and size
 * counts that flattened list.
 */
package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.dalveren.react.sdk.tracker.EventTrackProxy;
import com.dalveren.react.sdk.tracker.HotUpdateTrackEventData;

import java.util.ArrayList;
import java.util.List;

public class UpdateAppData {
  private final List<BusinessGroup> dependentBusiness;
  private final List<Business> independentBusiness;
  /**
   * May be null; getAllBusiness skips it and getCommon returns it as is.
   */
  private final Business common;

  public UpdateAppData(
      Business common,
      List<Business> independentBusiness,
      List<BusinessGroup> dependentBusiness
  ) {
    this.common = common;
    this.independentBusiness = independentBusiness;
    this.dependentBusiness = dependentBusiness;
  }

  public static class Business {
    private String downloadUrl;
    private String name;
    private String md5;
    private int version;
    private int oldVersion;
    private boolean isDiff;
    private boolean isCommonBusiness;
    private boolean isGetFromSpecial;
    private boolean isHotfix;
    private HotUpdateTrackEventData trackData;

    /**
     * Entry point for the chained setters. setGetFromSpecial and setOldVersion return void, so
     * they cannot be used in a chain.
     */
    public static Business build() {
      return new Business();
    }

    public Business setDownloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
      return this;
    }

    public Business setName(String name) {
      this.name = name;
      return this;
    }

    public Business setMd5(String md5) {
      this.md5 = md5;
      return this;
    }

    public Business setVersion(int version) {
      this.version = version;
      return this;
    }

    public Business setDiff(boolean diff) {
      isDiff = diff;
      return this;
    }

    public Business setCommonBusiness(boolean commonBusiness) {
      isCommonBusiness = commonBusiness;
      return this;
    }

    public Business setHotfix(boolean hotfix) {
      isHotfix = hotfix;
      return this;
    }

    public String getDownloadUrl() {
      return downloadUrl;
    }

    public String getMd5() {
      return md5;
    }

    public String getName() {
      return name;
    }

    public int getOldVersion() {
      return oldVersion;
    }

    public int getVersion() {
      return version;
    }

    public boolean isCommonBusiness() {
      return isCommonBusiness;
    }

    public boolean isDiff() {
      return isDiff;
    }

    public boolean isGetFromSpecial() {
      return isGetFromSpecial;
    }

    public boolean isHotfix() {
      return isHotfix;
    }

    public void setGetFromSpecial(boolean getFromSpecial) {
      isGetFromSpecial = getFromSpecial;
    }

    public void setOldVersion(int oldVersion) {
      this.oldVersion = oldVersion;
    }

    @NonNull
    public HotUpdateTrackEventData eventData() {
      // Created on the first call and then kept, so later calls for this business return the same
      // tracking object.
      if (trackData == null) {
        trackData = EventTrackProxy.get().with(this);
      }
      return trackData;
    }
  }

  public static class BusinessGroup {
    /**
     * Status values. A new group starts at PROCESSING, which is 0, the field default.
     */
    public static final int PROCESSING = 0;
    public static final int SUCCESS = 2;
    public static final int FAIL = 3;

    private int successCount;
    private int status;
    private final List<Business> businesses;
    private final String groupName;

    public BusinessGroup(String groupName, List<Business> businesses) {
      this.groupName = groupName;
      this.businesses = businesses;
    }

    public List<Business> getBusinesses() {
      return businesses;
    }

    public String getGroupName() {
      return groupName;
    }

    public boolean isFail() {
      return status == FAIL;
    }

    public boolean isSuccess() {
      return status == SUCCESS;
    }

    /**
     * A single member failure marks the group failed.
     */
    public void oneFail() {
      this.status = FAIL;
    }

    /**
     * The group becomes SUCCESS only when the count equals the member count; for example, 3
     * members need 3 calls. A null or empty list never reaches SUCCESS, and calls beyond the size
     * leave the status unchanged.
     */
    public void oneSuccess() {
      ++successCount;
      if (businesses != null && successCount == businesses.size()) {
        this.status = SUCCESS;
      }
    }
  }

  @NonNull
  public List<Business> getAllBusiness() {
    // The order is common first, then the independent businesses, then each group's members in
    // list order. Null or empty parts and groups are skipped.
    List<Business> list = new ArrayList<>();
    if (common != null) {
      list.add(common);
    }
    if (!CollectionUtils.isEmpty(independentBusiness)) {
      list.addAll(independentBusiness);
    }
    if (!CollectionUtils.isEmpty(dependentBusiness)) {
      for (BusinessGroup group : dependentBusiness) {
        List<Business> businesses = group.getBusinesses();
        if (CollectionUtils.isEmpty(businesses)) {
          continue;
        }
        list.addAll(businesses);
      }
    }
    return list;
  }

  @Nullable
  public Business getCommon() {
    return common;
  }

  @Nullable
  public List<BusinessGroup> getDependentBusiness() {
    return dependentBusiness;
  }

  @Nullable
  public List<Business> getIndependentBusiness() {
    return independentBusiness;
  }

  /**
   * Rebuilds the flattened list on every call, so the count reflects later changes to the
   * underlying lists.
   */
  public int size() {
    return getAllBusiness().size();
  }
}
