/*
 * Static helper whose show posts a ToastAction to the main looper, so it may be called from any
 * thread. Gravity and offsets set once apply to later toasts. The tests expect each show to cancel
 * the toast shown before it.
 */
package com.evretro.hgame_sdk_base.utils.open;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/** Shows toasts in the hgame_layout_default_toast layout; gravity and offsets are shared by every toast. */
public class HGameToastUtils {
    static Toast toast;
    static int gravity = Gravity.CENTER;
    static int xOffset;
    static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        HGameToastUtils.gravity = gravity;
        HGameToastUtils.xOffset = xOffset;
        HGameToastUtils.yOffset = yOffset;
    }

    public static void show(CharSequence text, int duration) {
        final ToastAction action = new ToastAction(text, duration);
        new Handler(Looper.getMainLooper()).post(action::call);
    }

    /**
     * Does nothing when no toast exists yet.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
