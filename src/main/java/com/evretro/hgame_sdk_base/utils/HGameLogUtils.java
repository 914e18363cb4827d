package com.evretro.hgame_sdk_base.utils;

import android.util.Log;

import com.evretro.hgame_sdk_base.manage.HGameExt;

/** Logs under one tag while debug mode is on. */
public class HGameLogUtils {
    public static final String TAG = "HGameSdk";

    public static void d(String msg) {
        if (HGameExt.getInstance().isDebugMode()) {
            Log.d(TAG, msg);
        }
    }
}
