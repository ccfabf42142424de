/*
 * Resolves a two-letter country code for the device, first from the SIM and then from the default
 * time zone, whose city part is looked up in a map built from a string-array resource. The
 * singleton builds that map on first use and keeps it.
 */
package com.zalsabex.sdk.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ixtefen.msdk.ResIdHolderA;

import java.util.HashMap;
import java.util.TimeZone;

public class CountryHelper
{
    public HashMap<String, String> countryCodes;

    public CountryHelper()
    {

    }

    public static volatile CountryHelper instance = null;

    public static CountryHelper getInstance()
    {
        if (instance == null)
        {
            // Double-checked locking singleton pattern
            synchronized (CountryHelper.class)
            {
                if (instance == null)
                {
                    instance = new CountryHelper();
                }
            }
        }
        return instance;
    }

    public String getCountry(Context context)
    {
        if (context == null)
        {
            return "";
        }

        // The SIM country wins, and the time zone is used only when the SIM country is empty.
        String country2 = LocaleUtils.getSimCountry(context);
        if (TextUtils.isEmpty(country2))
        {
            country2 = getCountryFromTimezone(context);
        }
        return country2;
    }

    public final HashMap<String, String> getCountryMap(Context context)
    {
        if (countryCodes == null)
        {
            String[] countryList = context.getResources().getStringArray(ResIdHolderA.resId);
            countryCodes = new HashMap<String, String>();
            for (String country : countryList)
            {
                // Each entry must hold a colon, with the key before it and the country after it,
                // or co[1] throws; a repeated key keeps the last value.
                String[] co = country.split(":");
                countryCodes.put(co[0], co[1]);
            }
        }
        return countryCodes;
    }

    public final String getCountryFromTimezone(Context context)
    {
        if (context == null)
        {
            return "";
        }

        String countryName = "";
        TimeZone tz = TimeZone.getDefault();
        StringBuilder builder = new StringBuilder(tz.getID().toLowerCase());
        String city = "";

        String[] arr = builder.toString().split("/");

        // Only IDs with exactly two segments are used: "Asia/Singapore" gives the key "singapore",
        // while "UTC" yields "". An unknown city gives null from the map.
        if (arr.length == 2)
        {
            city = arr[1];
            countryName = getCountryMap(context).get(city);
        }

        return countryName;
    }
}
