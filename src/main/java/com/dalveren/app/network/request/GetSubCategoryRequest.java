package com.dalveren.app.network.request;

/**
 * A request for the sub-categories of a category; clear says whether the stored categories are replaced.
 */
public class GetSubCategoryRequest extends BaseRequest {

    public boolean clear;

    public boolean shouldClear() {
        return clear;
    }
}
