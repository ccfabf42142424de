/*
 * Gson-mapped model of the update-check response: an optional common business, a "default" list of
 * businesses, and modules that group further businesses under an id and name. Each business
 * carries a name, a version, hotfix and diff flags, and up to four zip descriptors, one plain and
 * one each for the 1.5x, 2x and 3x variants. hasUpdate reports whether the response holds anything
 * at all.
 */
package com.dalveren.react.sdk.packagemanager.update;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseData {
  /**
   * Download location of one zip, with its md5 and etag strings.
   */
  public static class BundleZip {
    private String etag;
    private String md5;
    private String url;

    public String getEtag() {
      return etag;
    }

    public String getMd5() {
      return md5;
    }

    public String getUrl() {
      return url;
    }

    public void setEtag(String etag) {
      this.etag = etag;
    }

    public void setMd5(String md5) {
      this.md5 = md5;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }

  static public class Business {
    private String name;

    /**
     * The JSON key is "is_hotfix", so the mapping is given explicitly; isDiff below is mapped the
     * same way from "is_diff".
     */
    @SerializedName("is_hotfix")
    private boolean isHotfix;

    @SerializedName("is_diff")
    private boolean isDiff;

    private int version;

    /**
     * These field names match the JSON keys directly because they have no SerializedName, so
     * renaming them would stop Gson from filling them.
     */
    private BundleZip bundle_zip;
    private BundleZip bundle_zip_1_5x;
    private BundleZip bundle_zip_2x;
    private BundleZip bundle_zip_3x;

    public BundleZip getBundle_zip() {
      return bundle_zip;
    }

    public BundleZip getBundle_zip_1_5x() {
      return bundle_zip_1_5x;
    }

    public BundleZip getBundle_zip_2x() {
      return bundle_zip_2x;
    }

    public BundleZip getBundle_zip_3x() {
      return bundle_zip_3x;
    }

    public String getName() {
      return name;
    }

    public int getVersion() {
      return version;
    }

    public boolean isDiff() {
      return isDiff;
    }

    public boolean isHotfix() {
      return isHotfix;
    }
  }

  static public class ModulesBean {
    private List<Business> business;
    private int id;
    private String name;

    public List<Business> getBusiness() {
      return business;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public void setBusiness(List<Business> business) {
      this.business = business;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setName(String name) {
      this.name = name;
    }
  }

  private Business common;

  /**
   * "default" is a Java keyword, so the field takes another name and is mapped to that key through
   * the annotation.
   */
  @SerializedName("default")
  private List<Business> defaultX;

  private List<ModulesBean> modules;

  public Business getCommon() {
    return common;
  }

  public List<Business> getDefaultX() {
    return defaultX;
  }

  public List<ModulesBean> getModules() {
    return modules;
  }

  /**
   * Returns true when a common business exists or when either list is non-empty. For example, with
   * common null, an empty default list and one module, it returns true. Module contents are not
   * inspected, so a module whose business list is empty still counts as an update.
   */
  public boolean hasUpdate() {
    if (common != null) {
      return true;
    }

    if (defaultX != null && defaultX.size() > 0) {
      return true;
    }

    return modules != null && modules.size() > 0;
  }

  public void setCommon(Business common) {
    this.common = common;
  }

  public void setDefaultX(List<Business> defaultX) {
    this.defaultX = defaultX;
  }

  public void setModules(List<ModulesBean> modules) {
    this.modules = modules;
  }
}
