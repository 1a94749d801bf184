package co.belvirex.commonui.helpers

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners

/** Keeps one web view per custom block id, so that a block's page outlives the row it was bound into. */
class CustomBlockWebViewCache {
    /**
     * One web view per id for the life of this cache; entries are never removed.
     */
    private val webViews = mutableMapOf<String, WebView>()

    /**
     * Shows block [blockId]'s page in [parent]: [sourceUrl] with [variables] as query parameters, and
     * [listeners] handed to the page as `CustomBlock`. With [collapseIfEmpty], [parent] is hidden while
     * the page shows nothing; [isNativeTabBarHidden] goes to the page, which lays itself out for it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun bind(
        parent: ViewGroup,
        blockId: String,
        sourceUrl: String,
        variables: Map<String, String>,
        listeners: CustomBlockListeners,
        collapseIfEmpty: Boolean,
        isNativeTabBarHidden: Boolean
    ) {
        val webView = webViews.getOrPut(blockId) { WebView(parent.context).apply { settings.javaScriptEnabled = true } }
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The line above takes the kept view out of its old row, since a view can have only one
        // parent. This line clears whatever this row held before.
        parent.removeAllViews()
        parent.addView(webView)
        // Made visible on every bind, because this container may have been collapsed for an
        // earlier page.
        parent.visibility = View.VISIBLE
        // Registered before loadUrl; an interface reaches a page only from its next load.
        webView.addJavascriptInterface(Bridge(listeners), "CustomBlock")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                if (collapseIfEmpty) {
                    // evaluateJavascript returns the result as JSON text, so a body with no text
                    // gives "0".
                    view.evaluateJavascript("document.body.innerText.trim().length") {
                        parent.visibility = if (it == "0") View.GONE else View.VISIBLE
                    }
                }
            }
        }
        // Variables go in map order, and isNativeTabBarHidden always goes last. For example:
        // upsell?placement=cart&isNativeTabBarHidden=false.
        val url = Uri.parse(sourceUrl).buildUpon().apply {
            variables.forEach { (name, value) -> appendQueryParameter(name, value) }
            appendQueryParameter("isNativeTabBarHidden", isNativeTabBarHidden.toString())
        }.build().toString()
        // Not reloading the same URL keeps the page and its state when the row is only bound
        // again.
        if (webView.url != url) webView.loadUrl(url)
    }

    /** What the page's script calls; the listeners run on the main thread. */
    private class Bridge(private val listeners: CustomBlockListeners) {
        @JavascriptInterface
        fun cartChanged() {
            // JavascriptInterface methods run off the main thread, so the listener is posted to
            // it.
            Handler(Looper.getMainLooper()).post { listeners.onCartChanged() }
        }
    }
}
