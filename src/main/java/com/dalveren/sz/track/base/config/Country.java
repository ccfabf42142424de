package com.dalveren.sz.track.base.config;

/**
 * Regions the tracker knows: name is the uppercase country code, domain the part of the config
 * host that names the region. Unknown names fall back to SINGAPORE (see UrlConfig).
 */
public enum Country {
    SINGAPORE("SG", "sg"),
    VIETNAM("VN", "vn");

    private final String name;
    private final String domain;

    Country(String name, String domain) {
        this.name = name;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }
}
