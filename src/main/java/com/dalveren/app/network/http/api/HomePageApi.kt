package com.dalveren.app.network.http.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface HomePageApi {

    /**
     * Retrofit leaves out the null version parameters. Booleans are sent as "true" or "false".
     */
    @GET("api/v4/native/homepage")
    fun getHomePageData(
        @Query("pixel_ratio") ratio: Float,
        @Query("landing_page_banners_version") landingPageBannersVersion: String? = null,
        @Query("skinny_banners_version") skinnyBannersVersion: String? = null,
        @Query("home_squares_version") homeSquaresVersion: String? = null,
        @Query("home_squares_background_version") homeSquaresBackgroundVersion: String? = null,
        @Query("location") location: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String,

        @Query("fs_need_personalize") fsNeedPersonalize: Boolean,
        @Query("fs_sort_soldout") fsSortSoldout: Boolean,
        @Query("fs_with_mega_sale_items") fsWithMegaSaleItems: Boolean
    ): io.reactivex.Observable<ResponseBody>

    /**
     * The given URL is resolved against the base URL; an absolute URL replaces it.
     */
    @GET
    fun fetchUrl(@Url url: String): retrofit2.Call<okhttp3.ResponseBody>

    @GET
    fun fetchUrlObservable(@Url url: String): io.reactivex.Observable<okhttp3.ResponseBody>
}
