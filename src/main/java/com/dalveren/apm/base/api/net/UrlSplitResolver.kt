package com.dalveren.apm.base.api.net

/**
 * Splits a request's url (or a TCP command) into the part that names the endpoint and its
 * parameters, so records of one endpoint group together. Null when the url is not split.
 * The app hands in its own; DefaultUrlSplitResolver splits at the query.
 */
interface UrlSplitResolver {

    fun splitUrl(url: String): Pair<String, String>?

    fun resolve(url: String): Pair<String, String>? = splitUrl(url)
}

/** Splits at the first '?': "https://h/p?a=1" gives ("https://h/p", "a=1"). */
class DefaultUrlSplitResolver : UrlSplitResolver {
    override fun splitUrl(url: String): Pair<String, String>? {
        val i = url.indexOf('?')
        return if (i < 0) Pair(url, "") else Pair(url.substring(0, i), url.substring(i + 1))
    }
}
