package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One item category, keyed by category id.
 */
@DatabaseTable(tableName = "sp_category")
public class DBCategory {

    @DatabaseField(columnName = "catId", id = true)
    private int catId;

    @DatabaseField(columnName = "parentCategory")
    private int parentCategory;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "displayName")
    private String displayName;

    @DatabaseField(columnName = "image")
    private String image;

    @DatabaseField(columnName = "country")
    private String country;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "isDefaultSubcat")
    private int isDefaultSubcat;

    @DatabaseField(columnName = "usageSortWeight")
    private int usageSortWeight;

    public DBCategory() {
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(int parentCategory) {
        this.parentCategory = parentCategory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDefaultSubcat() {
        return isDefaultSubcat;
    }

    public void setIsDefaultSubcat(int isDefaultSubcat) {
        this.isDefaultSubcat = isDefaultSubcat;
    }

    public int getUsageSortWeight() {
        return usageSortWeight;
    }

    public void setUsageSortWeight(int usageSortWeight) {
        this.usageSortWeight = usageSortWeight;
    }
}
