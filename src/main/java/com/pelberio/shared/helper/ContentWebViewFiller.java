/*
 * Wraps an HTML fragment in a page that links the shared stylesheet and loads it into a WebView
 * with zoom, wide viewport and caching turned off.
 */
package com.pelberio.shared.helper;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelberio.shared.BasePreferences;

public class ContentWebViewFiller {

    /**
     * Relative hrefs in the page, such as the stylesheet path, resolve against the app's asset
     * folder through this base URL.
     */
    private static final String BASE_URL = "file:///android_asset/";

    public static void fillWithContent(WebView webView, String content) {
        webView.getSettings().setSupportZoom(false);

        webView.clearCache(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // content goes in unescaped, so it must already be HTML.
        String html = String.format("<html>" +
                        "<head><link rel=\"stylesheet\" href=\"%s\" type=\"text/css\" /></head>" +
                        "<body><div class=\"content\">%s</div></body>" +
                        "</html>",
                BasePreferences.CSS_FILE,
                content);

        webView.loadDataWithBaseURL(BASE_URL, html, "text/html", "UTF-8", null);
    }
}
