package com.evretro.hgame_sdk_base.webview;

import android.webkit.WebView;

/** Hears the load progress of an HGameWebView. */
public interface HGameWebProgressListener {
    void onProgressChanged(WebView view, int progress);
}
