/*
 * Singleton facade for the game. init stores the application context and the config JSON, then
 * loads the channel class by reflection and passes init on to it. login, logOut, exit, pay and
 * setGameRoleInfo forward unchanged to that instance. Outcomes come back through four notifier
 * interfaces that the game registers with the setters. Notifiers must be set before the calls they
 * answer, and init must succeed before any forwarding call, since channel is null until then.
 */
package com.evretro.hgame_sdk_base.manage;

import android.app.Activity;

import com.evretro.hgame_sdk_base.config.HGameUserInfo;
import com.evretro.hgame_sdk_base.entity.HGameGameRoleInfo;
import com.evretro.hgame_sdk_base.entity.HGameOrderInfo;
import com.evretro.hgame_sdk_base.entity.HGameSdkOrder;
import com.evretro.hgame_sdk_base.entity.HGameSyncRoleEntity;
import com.evretro.hgame_sdk_base.interfaces.HGameFunctionListener;
import com.evretro.hgame_sdk_base.utils.HGameApp;

/**
 * The game's entry point: init creates the channel class named and every call goes on to it; the
 * channel reports back through the notifiers that the game sets here.
 */
public class HGameFunctionSdk implements HGameFunctionListener {

    public interface InitNotifier {
        void onSuccess();

        void onFailed(String code, String msg);
    }

    public interface LoginNotifier {
        void onSuccess(HGameUserInfo userInfo);

        void onFailed(String code, String msg);

        void onLogoutSuccess();
    }

    public interface PayNotifier {
        void onSuccess(String orderId, String developerOrder);

        void onCancel(String developerOrder);

        void onFailed(String developerOrder, String msg, String code);
    }

    public interface ExitNotifier {
        void onSuccess();

        void onFail(String code, String msg);
    }

    private static final HGameFunctionSdk INSTANCE = new HGameFunctionSdk();
    /**
     * Null until init creates the channel, and reset to null when creation fails; every forwarding
     * method dereferences it.
     */
    private HGameFunctionListener channel;
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static HGameFunctionSdk getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Activity activity, String channelClassName, String configJson, String strKey) {
        // Set before the channel is created, so the channel can already use it in its own init.
        HGameApp.context = activity.getApplicationContext();
        HGameExt.getInstance().setConfigJson(configJson);
        try {
            // Needs a public no-argument constructor. An unknown name, a class that does not
            // implement HGameFunctionListener, or a throwing constructor all land in the catch.
            channel = (HGameFunctionListener) Class.forName(channelClassName).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            channel = null;
            // initNotifier is dereferenced here, so it must be set before init; the failure code
            // is -1 and the message names the class.
            initNotifier.onFailed("-1", "初始化失败:渠道类无法创建 " + channelClassName);
            return;
        }
        // The channel receives the same class name, config and key, and reports its own success or
        // failure.
        channel.init(activity, channelClassName, configJson, strKey);
    }

    @Override
    public void login(Activity activity) {
        channel.login(activity);
    }

    @Override
    public void logOut(Activity activity) {
        channel.logOut(activity);
    }

    @Override
    public void exit(Activity activity) {
        channel.exit(activity);
    }

    @Override
    public void pay(Activity activity, HGameOrderInfo orderInfo, HGameSdkOrder sdkOrder) {
        channel.pay(activity, orderInfo, sdkOrder);
    }

    @Override
    public void setGameRoleInfo(Activity activity, HGameGameRoleInfo roleInfo, HGameSyncRoleEntity syncRoleEntity) {
        channel.setGameRoleInfo(activity, roleInfo, syncRoleEntity);
    }

    public InitNotifier getInitNotifier() { return initNotifier; }
    public void setInitNotifier(InitNotifier initNotifier) { this.initNotifier = initNotifier; }
    public LoginNotifier getLoginNotifier() { return loginNotifier; }
    public void setLoginNotifier(LoginNotifier loginNotifier) { this.loginNotifier = loginNotifier; }
    public PayNotifier getPayNotifier() { return payNotifier; }
    public void setPayNotifier(PayNotifier payNotifier) { this.payNotifier = payNotifier; }
    public ExitNotifier getExitNotifier() { return exitNotifier; }
    public void setExitNotifier(ExitNotifier exitNotifier) { this.exitNotifier = exitNotifier; }
}
