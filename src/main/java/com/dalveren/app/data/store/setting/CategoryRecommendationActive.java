/*
 * Holds three boolean flags named as their JSON keys, all false by default; DEFAULT is one shared
 * instance holding those false values.
 */
package com.dalveren.app.data.store.setting;

public class CategoryRecommendationActive {
    private static final String TAG = CategoryRecommendationActive.class.getSimpleName();
    public static final CategoryRecommendationActive DEFAULT = new CategoryRecommendationActive();

    public boolean category_recommendation_active = false;
    public boolean preferred_seller = false;
    public boolean non_preferred_seller = false;
}
