package app.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view of a creative. A window the creative opens (window.open, target=_blank) is not
 * loaded here: its URL goes to the external window-open listener.
 */
@SuppressLint("ViewConstructor")
class AdWebView(context: Context) : WebView(context) {
    private var windowOpenListener: ((String) -> Unit)? = null

    init {
        webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // A throwaway view receives the new window's first URL and hands it on.
                val target = WebView(view.context)
                target.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(v: WebView, request: WebResourceRequest): Boolean {
                        openExternalWindow(request.url.toString())
                        v.destroy()
                        return true
                    }
                }
                (resultMsg.obj as WebView.WebViewTransport).webView = target
                resultMsg.sendToTarget()
                return true
            }
        }
    }

    fun setExternalWindowOpenListener(listener: (String) -> Unit) {
        windowOpenListener = listener
    }

    fun openExternalWindow(url: String) {
        windowOpenListener?.invoke(url)
    }
}
