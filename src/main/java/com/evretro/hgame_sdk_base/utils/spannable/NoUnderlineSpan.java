/*
 * Base for clickable spans drawn without an underline; subclasses supply onClick, and because
 * super is not called, the link colour is not applied either.
 */
package com.evretro.hgame_sdk_base.utils.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        //让跳转的文字不带下划线
        ds.setUnderlineText(false);
    }
}
