/*
 * Tests the GuoPan channel through HGameFunctionSdk exactly as a game would: init by class name,
 * then login, logout, exit, pay and role reports. Each notifier appends a line to events, so a
 * test asserts on the order and text of outcomes. GPApi.last exposes what the channel passed to
 * the GPApi SDK and lets a test change its state, such as the balance or a channel-side logout.
 * setUp registers fresh notifiers on the shared singleton before every test.
 */
package com.evretro.hgame_sdk_guopan.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evretro.hgame_sdk_base.config.HGameUserInfo;
import com.evretro.hgame_sdk_base.entity.HGameGameRoleInfo;
import com.evretro.hgame_sdk_base.entity.HGameOrderInfo;
import com.evretro.hgame_sdk_base.entity.HGameSdkOrder;
import com.evretro.hgame_sdk_base.entity.HGameSyncRoleEntity;
import com.evretro.hgame_sdk_base.manage.HGameFunctionSdk;
import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The channel as HGameFunctionSdk creates it by name, on the channel SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuoPanHGameFunctionTest {
    /**
     * The singleton persists across tests, hence the fresh notifiers in setUp.
     */
    private final HGameFunctionSdk sdk = HGameFunctionSdk.getInstance();
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    /**
     * Captured from the login notifier for the channel-param checks.
     */
    private HGameUserInfo user;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.setInitNotifier(new HGameFunctionSdk.InitNotifier() {
            public void onSuccess() { events.add("init"); }
            public void onFailed(String code, String msg) { events.add("init failed " + code + " " + msg); }
        });
        sdk.setLoginNotifier(new HGameFunctionSdk.LoginNotifier() {
            public void onSuccess(HGameUserInfo userInfo) { user = userInfo; events.add("login"); }
            public void onFailed(String code, String msg) { events.add("login failed " + code); }
            public void onLogoutSuccess() { events.add("logout"); }
        });
        sdk.setPayNotifier(new HGameFunctionSdk.PayNotifier() {
            public void onSuccess(String orderId, String developerOrder) { events.add("paid " + orderId + " " + developerOrder); }
            public void onCancel(String developerOrder) { events.add("cancel " + developerOrder); }
            public void onFailed(String developerOrder, String msg, String code) { events.add("pay failed " + developerOrder + " " + msg + " " + code); }
        });
        sdk.setExitNotifier(new HGameFunctionSdk.ExitNotifier() {
            public void onSuccess() { events.add("exit"); }
            public void onFail(String code, String msg) { events.add("exit failed " + code); }
        });
    }

    /**
     * Idles the main looper so the channel's init outcome is recorded before the caller goes on.
     */
    private void init(String appId) {
        sdk.init(activity, GuoPanHGameFunction.class.getName(),
                "{\"hgame_channel_appid\":\"" + appId + "\",\"hgame_channel_appkey\":\"key\"}", "strKey");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void initAndLogin() {
        init("app");
        sdk.login(activity);
    }

    @Test
    public void initSucceedsOrFailsOnConfig() {
        init("app");
        // An empty app id makes the channel report failure with code 2, while a second init on the
        // same singleton is still accepted.
        init("");
        assertEquals(List.of("init", "init failed 2 初始化回调:初始化配置错误"), events);
    }

    @Test
    public void initFailsOnUnknownChannelClass() {
        // The class cannot be loaded, so HGameFunctionSdk itself reports failure before any
        // channel exists.
        sdk.init(activity, "com.evretro.NoSuchChannel", "{}", "strKey");
        assertTrue(events.get(0).startsWith("init failed"));
    }

    @Test
    public void loginHandsOverUinTokenAndAccountName() {
        initAndLogin();
        assertEquals("login", events.get(1));
        // Each of the three channel params must equal what GPApi holds for the logged-in user.
        assertEquals(GPApi.last.getLoginUin(), user.getChannelParam("uin"));
        assertEquals(GPApi.last.getLoginToken(), user.getChannelParam("token"));
        assertEquals(GPApi.last.getAccountName(), user.getChannelParam("accountName"));
    }

    @Test
    public void loginAfterFailedInitFails() {
        init("");
        // Login after a failed init is reported with code 1.
        sdk.login(activity);
        assertEquals("login failed 1", events.get(1));
    }

    @Test
    public void logoutByGameAndByChannel() {
        initAndLogin();
        sdk.logOut(activity);
        // A logout raised by the channel SDK itself also reaches onLogoutSuccess, which gives two
        // logout lines.
        GPApi.last.observer.onSdkLogout();
        assertEquals(List.of("init", "login", "logout", "logout"), events);
    }

    @Test
    public void exitSucceeds() {
        init("app");
        sdk.exit(activity);
        assertEquals("exit", events.get(1));
    }

    private void pay() {
        HGameOrderInfo order = new HGameOrderInfo();
        order.setProductId("gems");
        order.setDeveloperOrder("dev1");
        order.setRoleId("role1");
        order.setZoneId("zone1");
        HGameSdkOrder sdkOrder = new HGameSdkOrder();
        // 600 cents should reach the channel as a price of 6.0.
        sdkOrder.setMoney(600);
        sdkOrder.setOrderId("order1");
        sdk.pay(activity, order, sdkOrder);
    }

    @Test
    public void payBuildsPaymentAndFailsUnpaid() {
        initAndLogin();
        pay();
        GPSDKGamePayment payment = GPApi.last.lastPayment;
        // 600 cents converted to yuan gives 6.0, sold as a count of 1.
        assertEquals(6.0f, payment.mItemPrice, 0);
        assertEquals(1, payment.mItemCount);
        assertEquals(List.of("order1", "gems", "role1", "zone1"),
                List.of(payment.mSerialNumber, payment.mItemId, payment.mPlayerId, payment.mServerId));
        // With no balance set on GPApi, the payment fails with code 2 and the developer order
        // dev1.
        assertEquals("pay failed dev1 余额不足 2", events.get(2));
    }

    @Test
    public void paidPaymentSucceeds() {
        initAndLogin();
        // A balance of 6 covers the 6.0 price, so the payment succeeds with the SDK order id and
        // the developer order.
        GPApi.last.balance = 6;
        pay();
        assertEquals("paid order1 dev1", events.get(2));
    }

    /**
     * Sends a role report with only logType and balance set, and returns the player info the
     * channel built.
     */
    private GPSDKPlayerInfo report(int logType, String balance) {
        HGameGameRoleInfo role = new HGameGameRoleInfo();
        role.setLogType(logType);
        role.setRoleBalance(balance);
        sdk.setGameRoleInfo(activity, role, new HGameSyncRoleEntity());
        return GPApi.last.lastPlayerInfo;
    }

    @Test
    public void roleReportMapsLogTypeAndBalance() {
        init("app");
        // logType 3 maps to channel type 101.
        assertEquals(101, report(3, "5").mType);
        // An unknown logType 9 falls back to 100, and a balance that is not a number becomes 0.
        GPSDKPlayerInfo other = report(9, "lots");
        assertEquals(100, other.mType);
        assertEquals(0f, other.mBalance, 0);
    }
}
