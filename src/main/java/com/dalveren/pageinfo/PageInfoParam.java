/*
 * Holds five strings describing a page (type, name, props, user id, bridge name) and lets them
 * travel between Android components as a Parcelable. Callers normally assemble one through the
 * Builder, which turns a PageType enum into its display string via pageTypeToName and writes
 * straight into a single instance. writeToParcel and the Parcel constructor write and read the
 * five fields in one fixed order, so the two must change together.
 */
package com.dalveren.pageinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfoParam implements Parcelable {

    public static final String NATIVEPAGE = "Native Page";
    public static final String RNPAGE = "React Page";
    public static final String WEBPAGE = "Web";

    /**
     * Maps each of the three enum constants to its display string, so the default branch cannot be
     * reached with the current constants; a null type makes the switch throw NullPointerException.
     */
    public static String pageTypeToName(PageType type) {
        switch (type) {
            case NATIVEPAGE_TYPE:
                return NATIVEPAGE;
            case RNPAGE_TYPE:
                return RNPAGE;
            case WEBPAGE_TYPE:
                return WEBPAGE;
            default:
                return NATIVEPAGE;
        }
    }

    /**
     * bridgeName has no setter or builder method in this class and is only assigned in the Parcel
     * constructor, so an instance made any other way returns null here.
     */
    public String getBridgeName() {
        return bridgeName;
    }

    public enum PageType {
        RNPAGE_TYPE,
        WEBPAGE_TYPE,
        NATIVEPAGE_TYPE
    }

    /**
     * When set through the Builder, this holds a display string such as "Web" rather than the enum
     * constant's name.
     */
    private String pageType;
    private String pageName;
    private String propsString;
    private String userId;
    private String bridgeName;

    public PageInfoParam() {
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPropsString(String propsString) {
        this.propsString = propsString;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return pageType
     */
    public String getPageType() {
        return pageType;
    }

    /**
     * @return pageName
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * @return props
     */
    public String getPropsString() {
        return propsString;
    }

    /**
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Each call returns a fresh Builder wrapping its own new PageInfoParam.
     */
    public static PageInfoParam.Builder builder() {
        return new PageInfoParam.Builder();
    }

    public static class Builder {
        /**
         * build() hands out this same object rather than a copy, so any setter called on the
         * Builder after build() also changes the instance that was already returned.
         */
        public PageInfoParam param = new PageInfoParam();

        /**
         * Stores the display string, e.g. PageType.WEBPAGE_TYPE becomes "Web"; a null pageType
         * throws NullPointerException inside pageTypeToName.
         */
        public Builder setPageType(PageType pageType) {
            String name = pageTypeToName(pageType);
            this.param.setPageType(name);
            return this;
        }

        public Builder setPageName(String pageName) {
            this.param.setPageName(pageName);
            return this;
        }

        public Builder setPropsString(String propsString) {
            this.param.setPropsString(propsString);
            return this;
        }

        public Builder setUserId(String userId) {
            this.param.setUserId(userId);
            return this;
        }

        /**
         * 使用建造者模式
         * @return PageInfoParam实例
         */
        public PageInfoParam build() {
            return this.param;
        }

    }

    public static final Creator<PageInfoParam> CREATOR = new Creator<PageInfoParam>() {
        public PageInfoParam createFromParcel(final Parcel parcel) {
            return new PageInfoParam(parcel);
        }

        public PageInfoParam[] newArray(int size) {
            return new PageInfoParam[size];
        }
    };

    /**
     * Parcel strings are read back by position, so this order must match the Parcel constructor
     * exactly; null fields are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageType);
        dest.writeString(this.pageName);
        dest.writeString(this.propsString);
        dest.writeString(this.userId);
        dest.writeString(this.bridgeName);
    }

    /**
     * Reads in the same order writeToParcel wrote; this is the only place bridgeName gets a value.
     */
    public PageInfoParam(Parcel src) {
        this.pageType = src.readString();
        this.pageName = src.readString();
        this.propsString = src.readString();
        this.userId = src.readString();
        this.bridgeName = src.readString();
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
