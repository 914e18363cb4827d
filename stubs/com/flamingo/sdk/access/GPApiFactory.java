// Stand-in for the channel's sign-in and billing SDK (see README).
package com.flamingo.sdk.access;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GPApiFactory {
    /** Hands a new API over on the main looper, as the channel does. */
    public static void getGPApiForMarshmellow(Context context, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallBack(new GPApi()));
    }
}
