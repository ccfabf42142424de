/*
 * Turns the current MMSCountryInfo into host names and request URLs, and supplies the per-country
 * and per-environment lookup tables that the MMSCountryInfo constructor uses. buildUrl calls
 * getDomainSuffix, which reads MMSEnvManager each time, so a later setCountryInfo changes URLs
 * built afterwards. When no suffix can be derived, URL building defers to CountryUrls.
 */
package com.dalveren.sz.mmsendpointcommon.env.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sz.country.CountryUrls;
import com.dalveren.sz.mmsendpointcommon.env.MMSCountryInfo;
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvManager;

public class MMSDomainUtil {

    /**
     * Chooses the explicit suffix first, then the country's base suffix, and prefixes envStr plus
     * a dot for test, staging and UAT. Example: COUNTRY_SG with ENV_STAGING and no explicit suffix
     * gives "staging." followed by the SG base domain; the same with ENV_LIVE gives the base
     * domain alone.
     */
    public static String getDomainSuffix() {
        MMSCountryInfo countryInfo = MMSEnvManager.getCountryInfo();
        String domainSuffix = countryInfo.getCountryDomainSuffix();
        MMSCountryInfo.CountryType countryType = countryInfo.getCountry();
        // domain suffix is empty if it is not given
        // we generate it from country info
        if (TextUtils.isEmpty(domainSuffix)
                && countryType != MMSCountryInfo.CountryType.COUNTRY_UNKNOWN) {
            // The COUNTRY_UNKNOWN guard matters because the base suffix is null for that country.
            domainSuffix = countryInfo.getCountryDomainBaseSuffix();
        }
        if (TextUtils.isEmpty(domainSuffix)) {
            return "";
        }
        MMSCountryInfo.EnvType envType = countryInfo.getEnvType();
        // The else branch needs no null check on envStr: the constructor sets envStr for every env
        // other than ENV_UNKNOWN, which this condition sends to the first branch.
        if (envType == MMSCountryInfo.EnvType.ENV_UNKNOWN
                || envType == MMSCountryInfo.EnvType.ENV_LIVE) {
            return domainSuffix;
        } else {
            return countryInfo.getEnvStr() + "." + domainSuffix;
        }
    }


    public static String buildUrl(@NonNull String service) {
        String domainSuffix = getDomainSuffix();
        if (TextUtils.isEmpty(domainSuffix)) {
            return CountryUrls.buildUrl(service);
        }
        return "https://" + service + "." + domainSuffix + "/";
    }


    /**
     * Maps each country to its base domain; COUNTRY_ID, COUNTRY_UNKNOWN and any unlisted value
     * fall to the initial default. Switching on a null countryType throws NullPointerException.
     */
    public static String getCountryDomain(MMSCountryInfo.CountryType countryType) {
        String domainSubfix = "market-id.example";
        switch (countryType) {
            case COUNTRY_SG:
                domainSubfix = "market-sg.example";
                break;
            case COUNTRY_MY:
                domainSubfix = "market-my.example";
                break;
            case COUNTRY_TW:
                domainSubfix = "market-tw.example";
                break;
            case COUNTRY_TH:
                domainSubfix = "market-th.example";
                break;
            case COUNTRY_VN:
                domainSubfix = "market-vn.example";
                break;
            case COUNTRY_PH:
                domainSubfix = "market-ph.example";
                break;
            case COUNTRY_MX:
                domainSubfix = "market-mx.example";
                break;
            case COUNTRY_BR:
                domainSubfix = "market-br.example";
                break;
            case COUNTRY_CL:
                domainSubfix ="market-cl.example";
                break;
            case COUNTRY_CO:
                domainSubfix ="market-co.example";
                break;
            case COUNTRY_ES:
                domainSubfix ="market-es.example";
                break;
            case COUNTRY_FR:
                domainSubfix ="market-fr.example";
                break;
            case COUNTRY_PL:
                domainSubfix ="market-pl.example";
                break;
            case COUNTRY_IN:
                domainSubfix ="market-in.example";
                break;
            case COUNTRY_AR:
                domainSubfix ="market-ar.example";
                break;
            case COUNTRY_US:
                domainSubfix ="market-us.example";
                break;
            default:
                break;
        }
        return domainSubfix;
    }

    /**
     * Same fallback as getCountryDomain: COUNTRY_ID and unlisted values yield "ID", so a new
     * CountryType needs a case both here and there to get its own values.
     */
    public static String getCountryCode(MMSCountryInfo.CountryType countryType) {
        String code = "ID";
        switch (countryType) {
            case COUNTRY_SG:
                code = "SG";
                break;
            case COUNTRY_MY:
                code = "MY";
                break;
            case COUNTRY_TW:
                code = "TW";
                break;
            case COUNTRY_TH:
                code = "TH";
                break;
            case COUNTRY_VN:
                code = "VN";
                break;
            case COUNTRY_PH:
                code = "PH";
                break;
            case COUNTRY_MX:
                code = "MX";
                break;
            case COUNTRY_BR:
                code = "BR";
                break;
            case COUNTRY_CL:
                code ="CL";
                break;
            case COUNTRY_CO:
                code ="CO";
                break;
            case COUNTRY_ES:
                code ="ES";
                break;
            case COUNTRY_FR:
                code ="FR";
                break;
            case COUNTRY_PL:
                code ="PL";
                break;
            case COUNTRY_IN:
                code ="IN";
                break;
            case COUNTRY_AR:
                code ="AR";
                break;
            case COUNTRY_US:
                code ="US";
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * Only test, UAT and staging get their own subdomain; ENV_LIVE and ENV_UNKNOWN return "live",
     * though getDomainSuffix never prefixes either.
     */
    public static String getEnvSubdomain(MMSCountryInfo.EnvType envType) {
        String envStr = "live";
        switch (envType) {
            case ENV_TEST:
                envStr = "test";
                break;
            case ENV_UAT:
                envStr = "uat";
                break;
            case ENV_STAGING:
                envStr = "staging";
                break;
            default:
                break;
        }
        return envStr;
    }
}
