/*
 * Contract shared by HGameFunctionSdk and the channel class it creates by name, so the game's
 * calls pass straight through with the same arguments. Results come back through the notifiers
 * held by HGameFunctionSdk, not as return values.
 */
package com.evretro.hgame_sdk_base.interfaces;

import android.app.Activity;

import com.evretro.hgame_sdk_base.entity.HGameGameRoleInfo;
import com.evretro.hgame_sdk_base.entity.HGameOrderInfo;
import com.evretro.hgame_sdk_base.entity.HGameSdkOrder;
import com.evretro.hgame_sdk_base.entity.HGameSyncRoleEntity;

/** The functions every channel offers the game. */
public interface HGameFunctionListener {
    void init(Activity activity, String channelClassName, String configJson, String strKey);

    void login(Activity activity);

    void logOut(Activity activity);

    void exit(Activity activity);

    void pay(Activity activity, HGameOrderInfo orderInfo, HGameSdkOrder sdkOrder);

    void setGameRoleInfo(Activity activity, HGameGameRoleInfo roleInfo, HGameSyncRoleEntity syncRoleEntity);
}
