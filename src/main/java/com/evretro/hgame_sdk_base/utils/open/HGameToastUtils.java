package com.evretro.hgame_sdk_base.utils.open;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/** Shows toasts in the hgame_layout_default_toast layout; gravity and offsets are shared by every toast. */
public class HGameToastUtils {
    static Toast b;
    static int c = Gravity.CENTER;
    static int d;
    static int e;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        c = gravity;
        d = xOffset;
        e = yOffset;
    }

    public static void show(CharSequence text, int duration) {
        final ToastAction action = new ToastAction(text, duration);
        new Handler(Looper.getMainLooper()).post(action::call);
    }

    public static void cancel() {
        if (b != null) {
            b.cancel();
        }
    }
}
