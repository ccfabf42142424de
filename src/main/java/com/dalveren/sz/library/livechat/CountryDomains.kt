package com.dalveren.sz.library.livechat

/**
 * Country code -> domain mapping for the supported regions
 */
object CountryDomains {
    /**
     * Keys must stay upper case, since getDomainForCountry upper-cases its input before the
     * lookup.
     */
    val countryToDomain = mapOf(
        "SG" to "market-sg.example",
        "MY" to "market-my.example",
        "TH" to "market-th.example",
        "VN" to "market-vn.example",
        "PH" to "market-ph.example",
        "TW" to "market-tw.example",
        "ID" to "market-id.example",
        "IR" to "market-ir.example",
        "HK" to "market-hk.example",
        "MM" to "market-mm.example",
        "BR" to "market-br.example",
        "MX" to "market-mx.example",
        "CO" to "market-co.example",
        "CL" to "market-cl.example"
    )

    /**
     * Country code -> domain suffix (e.g., "com.my")
     */
    val domainSuffixes = mapOf(
        "SG" to "sg",
        "MY" to "com.my",
        "TH" to "co.th",
        "VN" to "vn",
        "PH" to "ph",
        "TW" to "tw",
        "ID" to "co.id",
        "IR" to "ir",
        "HK" to "hk",
        "MM" to "com.mm",
        "BR" to "com.br",
        "MX" to "com.mx",
        "CO" to "com.co",
        "CL" to "cl"
    )

    /**
     * Get domain for a given country code, with fallback to SG
     */
    fun getDomainForCountry(country: String): String {
        // The lookup ignores case, and unknown codes fall back to the SG domain. For example, "my"
        // gives "market-my.example" and "XX" gives "market-sg.example".
        return countryToDomain[country.uppercase()] ?: "market-sg.example"
    }
}
