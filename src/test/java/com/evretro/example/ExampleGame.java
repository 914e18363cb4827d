// The example (see README): a game's Activity that uses every job of the SDK, under Robolectric.
package com.evretro.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;
import android.widget.Toast;

import com.evretro.hgame_sdk_base.config.HGameUserInfo;
import com.evretro.hgame_sdk_base.entity.HGameGameRoleInfo;
import com.evretro.hgame_sdk_base.entity.HGameOrderInfo;
import com.evretro.hgame_sdk_base.entity.HGameSdkOrder;
import com.evretro.hgame_sdk_base.entity.HGameSyncRoleEntity;
import com.evretro.hgame_sdk_base.js.activity.HGameViewUtils;
import com.evretro.hgame_sdk_base.manage.HGameFunctionSdk;
import com.evretro.hgame_sdk_base.utils.open.HGameToastUtils;
import com.evretro.hgame_sdk_base.utils.spannable.NoUnderlineSpan;
import com.evretro.hgame_sdk_base.webview.HGameWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Robolectric runs the Activity and the main looper in the JVM, so the whole flow prints its
 * notifier lines to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /** The game's Activity: notifiers, SDK init, a link and a web view. */
    public static class GameActivity extends Activity {
        /**
         * Holds a span whose onClick prints a line; play reads it back.
         */
        TextView link;
        /**
         * Kept so that onActivityResult can forward the file chooser's result.
         */
        HGameWebView web;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Notifiers are set before init because init's failure path calls the init notifier
            // directly.
            HGameFunctionSdk sdk = HGameFunctionSdk.getInstance();
            sdk.setInitNotifier(new HGameFunctionSdk.InitNotifier() {
                public void onSuccess() { say("init: success"); }
                public void onFailed(String code, String msg) { say("init: failed " + code + " " + msg); }
            });
            sdk.setLoginNotifier(new HGameFunctionSdk.LoginNotifier() {
                public void onSuccess(HGameUserInfo user) {
                    say("login: uin " + user.getChannelParam("uin") + ", token " + user.getChannelParam("token")
                            + ", account " + user.getChannelParam("accountName"));
                }
                public void onFailed(String code, String msg) { say("login: failed " + code + " " + msg); }
                public void onLogoutSuccess() { say("logout: success"); }
            });
            sdk.setPayNotifier(new HGameFunctionSdk.PayNotifier() {
                public void onSuccess(String orderId, String developerOrder) { say("pay: paid " + orderId); }
                public void onCancel(String developerOrder) { say("pay: cancelled " + developerOrder); }
                public void onFailed(String developerOrder, String msg, String code) { say("pay: failed " + msg + " " + code); }
            });
            sdk.setExitNotifier(new HGameFunctionSdk.ExitNotifier() {
                public void onSuccess() { say("exit: success"); }
                public void onFail(String code, String msg) { say("exit: failed " + code + " " + msg); }
            });
            // The channel class is named as a string and loaded by reflection. hgame_debug true
            // turns on HGameLogUtils output, which ShadowLog.stream sends to standard output.
            sdk.init(this, "com.evretro.hgame_sdk_guopan.imp.GuoPanHGameFunction",
                    "{\"hgame_channel_appid\":\"1001\",\"hgame_channel_appkey\":\"example-key\",\"hgame_debug\":true}", "example");

            SpannableString terms = new SpannableString("Terms of service");
            // The anonymous subclass supplies onClick; play checks that updateDrawState clears the
            // underline.
            terms.setSpan(new NoUnderlineSpan() {
                public void onClick(View widget) { say("link: onClick reached"); }
            }, 0, terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            link = new TextView(this);
            link.setText(terms);
            // Without LinkMovementMethod, touches on the text would not reach the span's onClick.
            link.setMovementMethod(LinkMovementMethod.getInstance());
            web = new HGameWebView(this);
            // A lambda works here because HGameWebProgressListener has a single method.
            web.progressListener = (view, progress) -> say("web view: progress " + progress);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Required for the file chooser: without it the page's callback is never answered.
            web.onActivityResult(requestCode, resultCode, data);
        }
    }

    static void say(String line) {
        System.out.println(line);
    }

    /**
     * Runs every task waiting on the main looper, such as the toast HGameToastUtils posts, so
     * printed lines appear in call order.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() {
        // Routes android.util.Log, and with it the debug log lines, to standard output.
        ShadowLog.stream = System.out;
        HGameFunctionSdk sdk = HGameFunctionSdk.getInstance();
        // setup drives onCreate, which sets the notifiers and runs init.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        sdk.login(game);
        idle();
        // Only the fields this flow needs are set; the rest stay null.
        HGameOrderInfo order = new HGameOrderInfo();
        order.setProductId("gems60");
        order.setDeveloperOrder("game-order-1");
        HGameSdkOrder sdkOrder = new HGameSdkOrder();
        // 600 cents is 6.00 in yuan; the GuoPan test shows such an order reported as price 6.0.
        sdkOrder.setMoney(600);
        sdkOrder.setOrderId("sdk-order-1");
        sdk.pay(game, order, sdkOrder);
        idle();
        HGameGameRoleInfo role = new HGameGameRoleInfo();
        // logType 1, a login report.
        role.setLogType(1);
        role.setRoleId("role-1");
        role.setZoneId("zone-1");
        role.setRoleBalance("12");
        sdk.setGameRoleInfo(game, role, new HGameSyncRoleEntity());
        idle();
        sdk.logOut(game);
        idle();
        sdk.exit(game);
        idle();

        // show only posts the work, so idle must run before the toast exists.
        HGameToastUtils.show("Welcome back", Toast.LENGTH_SHORT);
        idle();
        // tv_toast is the text view's id name, looked up in the toast's view through the package
        // resources.
        say("toast: " + ((TextView) HGameViewUtils.findView(ShadowToast.getLatestToast().getView(), "tv_toast")).getText());

        // Reads back the span set in onCreate to check it directly, without a real touch.
        NoUnderlineSpan span = ((Spanned) game.link.getText()).getSpans(0, 1, NoUnderlineSpan.class)[0];
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        span.updateDrawState(paint);
        say("link: underlined " + paint.isUnderlineText());
        // Calls the override directly, which prints link: onClick reached.
        span.onClick(game.link);

        // This is the client HGameWebView installed in its constructor; driving it by hand
        // replaces real page events.
        WebChromeClient chrome = game.web.getWebChromeClient();
        chrome.onProgressChanged(game.web, 100);
        // The chooser callback prints the array it is given; the request starts an activity for a
        // result from game.
        chrome.onShowFileChooser(game.web, uris -> say("file chooser: " + Arrays.toString(uris)),
                new WebChromeClient.FileChooserParams() {
                    // FileChooserParams is abstract, so each method needs a body; showFileChooser
                    // reads only createIntent.
                    public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[0]; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                });
        ShadowActivity host = shadowOf(game);
        // receiveResult calls the game's onActivityResult with the matching request code, so the
        // web view hands one picked URI to the callback.
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/picked/7")));
    }
}
