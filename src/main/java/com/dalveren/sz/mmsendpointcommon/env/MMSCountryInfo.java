/*
 * Holds one fixed choice of environment and country, plus strings derived from them, built through
 * MMSCountryInfoBuilder and stored in MMSEnvManager. The constructor looks up the environment
 * subdomain, country code and base domain through MMSDomainUtil once, so later readers such as
 * MMSDomainUtil.getDomainSuffix only read fields. Unknown enum values leave the matching derived
 * strings null.
 */
package com.dalveren.sz.mmsendpointcommon.env;

import androidx.annotation.NonNull;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSDomainUtil;

public class MMSCountryInfo {
    /**
     * Explicit domain suffix; when null or empty, MMSDomainUtil.getDomainSuffix uses
     * countryDomainBaseSuffix instead.
     */
    public final String countryDomainSuffix;
    public final EnvType envType;
    public final CountryType country;
    public String envStr;
    public String countryStr;
    public String countryDomainBaseSuffix;

    /**
     * Derived strings are filled only for known values: with ENV_UNKNOWN envStr stays null, and
     * with COUNTRY_UNKNOWN both countryStr and countryDomainBaseSuffix stay null. For example,
     * ENV_TEST with COUNTRY_SG gives envStr "test" and countryStr "SG".
     */
    public MMSCountryInfo(String countryDomainSuffix, EnvType envType, CountryType country) {
        this.countryDomainSuffix = countryDomainSuffix;
        this.envType = envType;
        this.country = country;
        if (envType != EnvType.ENV_UNKNOWN) {
            this.envStr = MMSDomainUtil.getEnvSubdomain(envType);
        }
        if (country != CountryType.COUNTRY_UNKNOWN) {
            this.countryStr = MMSDomainUtil.getCountryCode(country);
            this.countryDomainBaseSuffix = MMSDomainUtil.getCountryDomain(country);
        }
    }

    public CountryType getCountry() {
        return country;
    }

    public String getCountryDomainBaseSuffix() {
        return countryDomainBaseSuffix;
    }

    public String getCountryDomainSuffix() {
        return countryDomainSuffix;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public String getEnvStr() {
        return envStr;
    }

    public EnvType getEnvType() {
        return envType;
    }

    @NonNull
    @Override
    public String toString() {
        return "MMSCountryInfo{" +
                "countryDomainSuffix=" + countryDomainSuffix +
                ", envType=" + envType +
                ", country=" + country +
                ", envStr=" + envStr +
                ", countryStr=" + countryStr +
                ", countryDomainBaseSuffix=" + countryDomainBaseSuffix +
                '}';
    }

    public enum EnvType {
        // Unknown
        ENV_UNKNOWN,
        ENV_TEST,
        ENV_STAGING,
        ENV_UAT,
        ENV_LIVE
    }

    public enum CountryType {
        // Unknown
        COUNTRY_UNKNOWN,
        COUNTRY_SG,
        COUNTRY_ID,
        COUNTRY_MY,
        COUNTRY_TW,
        COUNTRY_TH,
        COUNTRY_VN,
        COUNTRY_PH,
        COUNTRY_BR,
        COUNTRY_MX,
        COUNTRY_CO,
        COUNTRY_CL,
        COUNTRY_PL,
        COUNTRY_IN,
        COUNTRY_ES,
        COUNTRY_FR,
        COUNTRY_AR,
        COUNTRY_US
    }

    /**
     * Defaults to unknown env and country with a null suffix, so an unconfigured build yields null
     * derived strings. countryDomainSuffix has no setter and is set by assigning the public field
     * before build().
     */
    public static class MMSCountryInfoBuilder {
        public String countryDomainSuffix;
        public EnvType envType = EnvType.ENV_UNKNOWN;
        public CountryType country = CountryType.COUNTRY_UNKNOWN;

        public MMSCountryInfoBuilder setEnvType(EnvType envType) {
            this.envType = envType;
            return this;
        }

        public MMSCountryInfoBuilder setCountry(CountryType country) {
            this.country = country;
            return this;
        }

        public MMSCountryInfo build() {
            return new MMSCountryInfo(this.countryDomainSuffix, this.envType, this.country);
        }
    }
}
