package com.evretro.hgame_sdk_base.utils;

import android.content.Context;

/** Holds the application context, set by HGameFunctionSdk.init. */
public class HGameApp {
    public static Context context;
}
