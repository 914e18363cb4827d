/*
 * Callbacks that mirror Android's Application and Activity lifecycle, meant to be called from the
 * matching Application and Activity methods so a channel can react to them. Order follows Android:
 * applicationAttachBaseContext comes before applicationOnCreate, and onCreate comes before the
 * Activity's other callbacks.
 */
package com.evretro.hgame_sdk_base.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/** Application and Activity lifecycle hooks of a channel. */
public interface HGameSdkListener {
    void applicationAttachBaseContext(Context base);

    void applicationOnCreate(Application application);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasFocus);

    void onConfigurationChanged(Configuration newConfig);

    /**
     * Carries the Activity as well, unlike onNewIntent and the permission result.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
