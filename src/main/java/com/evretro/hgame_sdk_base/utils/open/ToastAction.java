/*
 * Shows a toast with a custom layout: call() first cancels through HGameToastUtils, then inflates
 * the hgame_layout_default_toast layout, puts the text into its tv_toast view, and shows a new
 * Toast stored in HGameToastUtils.toast with the duration given to the constructor.
 */
package com.evretro.hgame_sdk_base.utils.open;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evretro.hgame_sdk_base.command.HGameBindingAction;
import com.evretro.hgame_sdk_base.js.activity.HGameViewUtils;
import com.evretro.hgame_sdk_base.utils.HGameApp;

class ToastAction implements HGameBindingAction{
    public final CharSequence text;
    public final int duration;

    public ToastAction(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }
    @Override
    public void call() {
        HGameToastUtils.cancel();

        //使用自定义布局显示
            LayoutInflater inflater = (LayoutInflater)HGameApp.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Context context = HGameApp.context;
            // getIdentifier looks the layout up by name in the host package at run time, so the
            // layout must exist there; otherwise it returns 0 and inflation throws.
            View toastView = inflater.inflate(context.getResources().getIdentifier("hgame_layout_default_toast","layout",context.getPackageName()), null);
            TextView tv = (TextView) HGameViewUtils.findView(toastView, "tv_toast");
            tv.setText(text);

        HGameToastUtils.toast = new Toast(HGameApp.context);
        HGameToastUtils.toast.setView(toastView);
        HGameToastUtils.toast.setDuration(duration);
        // Position comes from the gravity and offset values held statically on HGameToastUtils, so
        // every toast shares them.
        HGameToastUtils.toast.setGravity(HGameToastUtils.gravity, HGameToastUtils.xOffset, HGameToastUtils.yOffset);
        HGameToastUtils.toast.show();
    }
}
