/*
 * Wraps a URL and, when it points at a PDF, rewrites it into an embedded viewer URL that carries
 * the original URL-encoded; any other URL passes through unchanged.
 */
package com.dalveren.sz.livechatcontainer

import android.net.Uri
import android.text.TextUtils

class PdfViewerUrl(
    var url: String,
) {
    var resolvedUrl: String? = null

    val viewerUrl: String
        get() = if (isPdfUrl(url)) buildViewerUrl(url) else url

    companion object {
        fun buildViewerUrl(url: String): String =
            "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url)

        fun isPdfUrl(url: String): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }
            // The cheap contains test runs before parsing; a/b/report.pdf?x=1 matches because the
            // last path segment excludes the query.
            if (url.contains(".pdf") && Uri.parse(url).lastPathSegment?.endsWith(".pdf") == true) {
                return true
            }
            if (url.contains("format=pdf") && "pdf" == Uri.parse(url).getQueryParameter("format")) {
                return true
            }
            return false
        }
    }
}
