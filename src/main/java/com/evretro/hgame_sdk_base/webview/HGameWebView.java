/*
 * WebView whose progress and file-chooser events run through its chrome client into this class.
 * showFileChooser keeps the page's callback and starts the chooser intent from the hosting
 * Activity. onActivityResult later answers that callback once and then clears it. The host
 * Activity must forward its onActivityResult for the answer to arrive.
 */
package com.evretro.hgame_sdk_base.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient.FileChooserParams;
import android.webkit.WebView;

/**
 * WebView with JavaScript on and an HGameWebChromeClient. A file chooser request is started for a
 * result from the view's Activity, which forwards its onActivityResult here.
 */
public class HGameWebView extends WebView {
    /**
     * Request code that onActivityResult matches, to tell the chooser's result from other results.
     */
    public static final int FILE_CHOOSER_REQUEST = 0x4847;

    /** The caller's progress listener. */
    public HGameWebProgressListener progressListener;
    private ValueCallback<Uri[]> fileCallback;

    public HGameWebView(Context context) {
        this(context, null);
    }

    public HGameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new HGameWebChromeClient(this));
        getSettings().setJavaScriptEnabled(true);
    }

    static void showFileChooser(HGameWebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Replaces any callback still waiting. The view's context must be an Activity, or the cast
        // throws.
        view.fileCallback = callback;
        ((Activity) view.getContext()).startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || fileCallback == null) {
            return;
        }
        // Stays null on cancel or on empty data, which the page reads as nothing picked.
        Uri[] picked = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                picked = new Uri[clip.getItemCount()];
                for (int i = 0; i < picked.length; i++) {
                    picked[i] = clip.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                picked = new Uri[]{data.getData()};
            }
        }
        fileCallback.onReceiveValue(picked);
        // Cleared so that a later result with the same code is ignored.
        fileCallback = null;
    }
}
