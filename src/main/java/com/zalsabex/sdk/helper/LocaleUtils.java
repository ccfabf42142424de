/*
 * Derives country and language codes for building a Locale. The country comes from the SIM, then
 * the time-zone map in CountryHelper, then the default Locale, and finally the "SG" default; the
 * language comes from the default Locale or "en". getLocale prefers the app context held by
 * GGLoginSession when one is set.
 */
package com.zalsabex.sdk.helper;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalsabex.sdk.GGLoginSession;

import java.util.Locale;

public class LocaleUtils
{
    public static String defaultCountry = "SG";
    public static String defaultLanguage = "en";

    /**
     * getLocaleCountry
     * @return SG, MY, VN...
     */
    public static String getLocaleCountry()
    {
        String country = defaultCountry;
        if (Locale.getDefault() != null)
        {
            country = Locale.getDefault().getCountry();
        }
        // A code longer than two characters is cut to two, and an empty code, which Locale returns
        // when no country is set, falls back to defaultCountry.
        if (country != null && country.length() > 2) 
        {
            country = country.substring(0, 2);
        }
        if (country != null && country.length() == 2)
        {
            country = country.toUpperCase();
        }
        else
        {
            country = defaultCountry;
        }
        return country;
    }
    
    public static String getCountry2(Context context)
    {
        String country2 = CountryHelper.getInstance().getCountry(context);
        if(TextUtils.isEmpty(country2))
        {
            country2 = getLocaleCountry();
        }
        return country2;
    }

     /**
     * getLocaleLanguage
     * @return en, my, vi...
     */
    public static String getLocaleLanguage()
    {
        String language = defaultLanguage;
        if (Locale.getDefault() != null)
        {
            language = Locale.getDefault().getLanguage();
        }
        // The language gets the same treatment as the country: it is cut to two letters and
        // lowercased, or it falls back to defaultLanguage.
        if (language != null && language.length() > 2) 
        {
            language = language.substring(0, 2);
        }
        if (language != null && language.length() == 2)
        {
            language = language.toLowerCase();
        }
        else
        {
            language = defaultLanguage;
        }
        return language;
    }

    public static Locale getLocale()
    {
        if (GGLoginSession.getAppContext() != null)
        {
            return LocaleUtils.getContextLocale(GGLoginSession.getAppContext());
        }
        return new Locale(getLocaleLanguage(), getLocaleCountry());
    }
    
    public static Locale getContextLocale(Context context)
    {
        return new Locale(getLocaleLanguage(), getCountry2(context));
    }

    public static String getSimCountry(Context context)
    {
        // The context must be non-null; without a telephony service the result is "", and a SIM
        // code is upper-cased, so "sg" becomes "SG".
        TelephonyManager telMngr = (TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String iso = "";
        if (telMngr != null)
        {
            iso = telMngr.getSimCountryIso().toUpperCase();
        }
        return iso;
    }
    
}
