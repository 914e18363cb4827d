package com.evretro.hgame_sdk_base.js.activity;

import android.view.View;

/** Finds views by the name of their id, looked up in the context's package. */
public class HGameViewUtils {
    public static View findView(View root, String idName) {
        return root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
    }
}
