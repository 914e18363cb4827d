/*
 * Robolectric unit tests of the base library's helpers, each independent of the others: money
 * formatting, the toast helper, the underline-free span, and the web view's progress and
 * file-chooser round trip. No channel and no init run here, so the toast test sets
 * HGameApp.context itself.
 */
package com.evretro.hgame_sdk_base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;
import android.widget.Toast;

import com.evretro.hgame_sdk_base.js.activity.HGameViewUtils;
import com.evretro.hgame_sdk_base.manage.HGameExt;
import com.evretro.hgame_sdk_base.utils.open.HGameToastUtils;
import com.evretro.hgame_sdk_base.utils.HGameApp;
import com.evretro.hgame_sdk_base.utils.spannable.NoUnderlineSpan;
import com.evretro.hgame_sdk_base.webview.HGameWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HGameBaseTest {

    @Test
    public void formatCentsToYuan() {
        // BigDecimal.valueOf(600, 2) is 6.00, and 5 cents keeps its leading zero as 0.05.
        assertEquals("6.00", HGameExt.getInstance().formatCentsToYuan(600));
        assertEquals("0.05", HGameExt.getInstance().formatCentsToYuan(5));
    }

    @Test
    public void toastShowsTextAndCancelsThePreviousOne() {
        // Set by hand because no init runs in this test.
        HGameApp.context = RuntimeEnvironment.getApplication();
        HGameToastUtils.show("first", Toast.LENGTH_SHORT);
        // show posts to the main looper, so nothing is shown until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Toast first = ShadowToast.getLatestToast();
        HGameToastUtils.show("second", Toast.LENGTH_LONG);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) HGameViewUtils.findView(ShadowToast.getLatestToast().getView(), "tv_toast");
        assertEquals("second", text.getText().toString());
        // The first toast must be cancelled when the second one is shown.
        assertTrue(shadowOf(first).isCancelled());
    }

    @Test
    public void noUnderlineSpanDrawsWithoutUnderline() {
        TextPaint paint = new TextPaint();
        // Starts underlined so the test proves that updateDrawState turns the underline off.
        paint.setUnderlineText(true);
        new NoUnderlineSpan() {
            public void onClick(View widget) {}
        }.updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
    }

    @Test
    public void webViewPassesProgressAndAnswersFileChooser() {
        // A real Activity context is needed because showFileChooser casts the view's context to
        // Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HGameWebView web = new HGameWebView(activity);
        // A one-element array, since the lambda can only capture effectively final locals.
        int[] progress = {0};
        web.progressListener = (view, newProgress) -> progress[0] = newProgress;
        WebChromeClient client = web.getWebChromeClient();
        client.onProgressChanged(web, 42);
        assertEquals(42, progress[0]);

        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        };
        List<Uri[]> answers = new ArrayList<>();
        Uri picked = Uri.parse("content://files/1");
        // true tells the WebView that the request is handled and the callback will be answered.
        assertTrue(client.onShowFileChooser(web, answers::add, params));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // RESULT_OK with a single data URI gives an array holding that one URI.
        web.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(picked));
        // A second request, answered after the first callback was cleared.
        client.onShowFileChooser(web, answers::add, params);
        // A cancel with no data answers null.
        web.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
        assertNull(answers.get(1));
    }
}
