/*
 * WebChromeClient tied to one HGameWebView: JS alerts and confirms get the default handling, file
 * chooser requests go to a static helper on HGameWebView, and load progress is passed on through a
 * field of that view when it is set.
 */
package com.evretro.hgame_sdk_base.webview;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class HGameWebChromeClient extends WebChromeClient {

    public final HGameWebView webView;

    public HGameWebChromeClient(HGameWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }


    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        HGameWebView.showFileChooser(this.webView, filePathCallback, fileChooserParams);
        // Returning true tells WebView the request is taken over, so WebView expects
        // filePathCallback to be answered later rather than cancelled now.
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        HGameWebProgressListener listener = this.webView.progressListener;
        // Progress is passed on only when the view has a progressListener; otherwise only the base
        // class sees it.
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }
}
