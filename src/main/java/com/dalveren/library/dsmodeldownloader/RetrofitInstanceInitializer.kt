/*
 * Supplies a Retrofit instance whose Gson converter is lenient, so it also accepts JSON that
 * strict parsing rejects.
 */
package com.dalveren.library.dsmodeldownloader

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstanceInitializer : () -> Retrofit {

    override fun invoke(): Retrofit {
        // Absolute URLs passed through a method's @Url parameter replace this fixed base URL.
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .baseUrl("http://localhost/")
            .build()
    }
}
