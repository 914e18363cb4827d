/*
 * Connects the IGPApi channel SDK to the HGame SDK interfaces. init obtains the API asynchronously
 * through GPApiFactory and keeps it in mIGPApi; login, logOut, exit, pay and setGameRoleInfo each
 * do nothing while that field is still null, so they only work after the factory callback has run.
 * Channel result codes are turned into calls on the login, exit, pay and init notifiers of
 * HGameFunctionSdk. The lifecycle hooks are empty.
 */
package com.evretro.hgame_sdk_guopan.imp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.evretro.hgame_sdk_base.config.HGameUserInfo;
import com.evretro.hgame_sdk_base.entity.HGameGameRoleInfo;
import com.evretro.hgame_sdk_base.entity.HGameOrderInfo;
import com.evretro.hgame_sdk_base.entity.HGameSdkOrder;
import com.evretro.hgame_sdk_base.entity.HGameSyncRoleEntity;
import com.evretro.hgame_sdk_base.interfaces.HGameFunctionListener;
import com.evretro.hgame_sdk_base.interfaces.HGameSdkListener;
import com.evretro.hgame_sdk_base.manage.HGameExt;
import com.evretro.hgame_sdk_base.manage.HGameFunctionSdk;
import com.evretro.hgame_sdk_base.utils.HGameLogUtils;

public class GuoPanHGameFunction implements HGameFunctionListener,HGameSdkListener{

    /**
     * Keys looked up in the HGameExt extras config for the channel app id and key passed to
     * initSdk.
     */
    final String HGAME_CHANNEL_APPID = "hgame_channel_appid";
    final String HGAME_CHANNEL_APPKEY = "hgame_channel_appkey";
    /**
     * Set only inside the GPApiFactory callback; until then every guarded method returns without
     * firing any notifier.
     */
    private IGPApi mIGPApi;

    @Override
    public void init(final Activity activity, String channelClassName, String configJson, String strKey) {
        // channelClassName, configJson and strKey are not used; credentials come from the extras
        // config instead.
        initSdk(activity);
    }

    @Override
    public void login(final Activity activity) {
        if (mIGPApi != null){
            mIGPApi.login(activity, new IGPUserObsv() {
                @Override
                public void onFinish(GPUserResult gpUserResult) {
                    // Only codes 0 and 1 are reported; any other code is dropped, so the caller
                    // gets neither success nor failure.
                    switch (gpUserResult.mErrCode) {
                        case 0:
                            HGameUserInfo hGameUserInfo = new HGameUserInfo();
                            // Credentials are read back from mIGPApi after success and passed on
                            // as channel params named uin, token and accountName.
                            final String uin = mIGPApi.getLoginUin();
                            final String token = mIGPApi.getLoginToken();
                            String accountName = mIGPApi.getAccountName();
                            //等参数
                            hGameUserInfo.putChannelParam("uin", uin);
                            hGameUserInfo.putChannelParam("token", token);
                            hGameUserInfo.putChannelParam("accountName", accountName);
                            HGameFunctionSdk.getInstance().getLoginNotifier().onSuccess(hGameUserInfo);
                            break;
                        case 1:
                            // The code becomes a string by concatenation, and the message is the
                            // fixed text followed by mExt.
                            HGameFunctionSdk.getInstance().getLoginNotifier().onFailed(gpUserResult.mErrCode+"","登录失败"+gpUserResult.mExt);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void logOut(Activity activity) {
        if (mIGPApi != null){
            mIGPApi.logout();
            // Success is reported as soon as logout() returns, without waiting for any result from
            // the channel.
            HGameFunctionSdk.getInstance().getLoginNotifier().onLogoutSuccess();
        }
    }

    @Override
    public void exit(Activity activity) {
        if (mIGPApi != null) {
            mIGPApi.exit(new IGPExitObsv() {
                @Override
                public void onExitFinish(GPExitResult result) {
                    // Only result codes 1 and 6 reach the exit notifier; every other code leaves
                    // the caller without a callback.
                    switch (result.mResultCode) {
                        case 1:
                            //游戏退出
                            HGameFunctionSdk.getInstance().getExitNotifier().onSuccess();
                            break;
                        case 6:
                            //退出弹框调用出错
                            HGameFunctionSdk.getInstance().getExitNotifier().onFail(result.mResultCode+"","调用退出弹框失败");
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void pay(Activity mCurrentActivity, HGameOrderInfo orderInfo, final HGameSdkOrder sdkOrder) {

        // Without the API no pay notifier fires, so the caller hears nothing back for this order.
        if(mIGPApi == null) return;

        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemName = orderInfo.getProductName(); //商品名称
        payment.mPaymentDes = orderInfo.getProductDesc();  //商品描述
        float price;
        try {
            // The order money goes through formatCentsToYuan and is then parsed; if that call
            // yields "6.00" the price is 6.0, and any parse failure sends a price of 0 instead of
            // aborting the payment.
            price = Float.parseFloat(HGameExt.getInstance().formatCentsToYuan(sdkOrder.getMoney()));
        }catch (Exception e){
            price = 0;
        }
        payment.mItemPrice = price;  //商品单价(元)
        // Count is fixed at 1, so mItemPrice carries the whole order amount.
        payment.mItemCount = 1;  //购买数量
        payment.mCurrentActivity = mCurrentActivity; //当前的Activity
        payment.mSerialNumber = sdkOrder.getOrderId(); //我方交易流水ID OrderId
        payment.mItemId = orderInfo.getProductId(); //我方商品ID
        payment.mReserved = orderInfo.getDeveloperPayload(); //回调透传参数
        payment.mPlayerId = orderInfo.getRoleId(); //充值角色ID
        payment.mPlayerNickName = orderInfo.getRoleName(); //充值角色名称
        payment.mServerId = orderInfo.getZoneId(); //充值区服ID
        payment.mServerName = orderInfo.getZoneName(); // 充值区服名称
        payment.mRate = 10;

        mIGPApi.buy(payment, new IGPPayObsv() {
            @Override
            public void onPayFinish(GPPayResult gpPayResult) {
                // A null result is ignored, so no notifier fires for it.
                if(gpPayResult == null){
                    return;
                }
                switch (gpPayResult.mErrCode){
                    //购买成功
                    case 0:
                    // Codes 0 and 7 both count as success and report our order id together with
                    // the developer order.
                    case 7:
                        HGameFunctionSdk.getInstance().getPayNotifier().onSuccess(sdkOrder.getOrderId(),orderInfo.getDeveloperOrder());
                        break;
                    case 4:
                        //取消支付
                        HGameFunctionSdk.getInstance().getPayNotifier().onCancel(orderInfo.getDeveloperOrder());
                        break;
                    // Every other code, listed or not, ends in onFailed; the inner switch only
                    // picks the message, e.g. code 2 gives onFailed(developerOrder, "余额不足", "2"),
                    // and an unlisted code such as 42 gives "未知错误" followed by
                    // gpPayResult.toString().
                    default:
                        String errorMsg;
                        switch (gpPayResult.mErrCode){
                            case 2:
                                errorMsg = "余额不足";
                                break;
                            case 3:
                                errorMsg = "该订单已经完成";
                                break;
                            case -2:
                                errorMsg = "参数错误";
                                break;
                            case -1:
                                errorMsg = "无登陆";
                                break;
                            case 5:
                                errorMsg = "服务器错误";
                                break;
                            case 1:
                                errorMsg = "用户被限制";
                                break;
                            case 1000:
                                errorMsg = "其他错误";
                                break;
                            case 9:
                                errorMsg = "登录态失效";
                                break;
                            case 8:
                                errorMsg = "后台购买超时";
                                break;
                            case 6:
                                errorMsg = "后台正在轮循购买";
                                break;
                            default:
                                errorMsg = "未知错误"+gpPayResult;
                                break;
                        }
                        HGameFunctionSdk.getInstance().getPayNotifier().onFailed(orderInfo.getDeveloperOrder(),errorMsg,gpPayResult.mErrCode+"");
                        break;
                }
            }
        });
    }

    /**
     * None of the lifecycle hooks forward to mIGPApi; onCreate is called on it only inside
     * initSdk.
     */
    @Override
    public void applicationAttachBaseContext(Context base) {

    }

    @Override
    public void applicationOnCreate(Application application) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void setGameRoleInfo(Activity activity,
                                HGameGameRoleInfo hGameGameRoleInfo,
                                HGameSyncRoleEntity hGameSyncRoleEntity) {
        // Nothing is built or uploaded before the API exists.
        if (mIGPApi == null) return;
        GPSDKPlayerInfo info = new GPSDKPlayerInfo();
        //        操作类型( 1:登录游戏 , 2:注册创建角色, 3:更新角色信息 ,4:退出游戏, 5:切换角色 , 6:切换账号)    int
        int type;
        // Log types 1 to 4 map to channel codes 102, 100, 101 and 103; any other type, including 5
        // and 6 from the comment above, falls back to 100, the same as type 2; e.g. log type 3
        // sends 101.
        if (hGameGameRoleInfo.getLogType() == 1) {
            type = 102;
        } else if (hGameGameRoleInfo.getLogType() == 2) {
            type = 100;
        } else if (hGameGameRoleInfo.getLogType() == 3) {
            type = 101;
        } else if (hGameGameRoleInfo.getLogType() == 4) {
            type = 103;
        } else {
            type = 100;
        }
        float balance;
        try {
            // A non-numeric or null balance makes Float.parseFloat throw, and the catch sends 0
            // instead.
            balance = Float.parseFloat(hGameGameRoleInfo.getRoleBalance());
        }catch (Exception e){
            balance = 0;
        }
        info.mType = type;
        info.mGameLevel = hGameGameRoleInfo.getRoleLevel();
        info.mPlayerId = hGameGameRoleInfo.getRoleId();
        info.mPlayerNickName = hGameGameRoleInfo.getRoleName();
        info.mServerId = hGameGameRoleInfo.getZoneId();
        info.mServerName = hGameGameRoleInfo.getZoneName();
        info.mBalance = balance;
        info.mGameVipLevel = hGameGameRoleInfo.getVipLevel();
        info.mPartyName = hGameGameRoleInfo.getPartyName();

        HGameLogUtils.d("渠道角色上报信息 "+info);
        mIGPApi.uploadPlayerInfo(info, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
                // The upload result is only logged as true when mResultCode is 0; no notifier is
                // told either way.
                HGameLogUtils.d("渠道角色上报信息结果 "+(result.mResultCode == 0));
            }
        });
    }

    private void initSdk(final Activity activity) {

        // The API arrives asynchronously, and the callback sets it up in order: store the field,
        // set logging, call onCreate, register the event observer, then start initSdk.
        GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
            @Override
            public void onCallBack(IGPApi iGPApi) {
                mIGPApi = iGPApi;
                // Channel SDK logging follows the HGame debug mode flag.
                mIGPApi.setLogOpen(HGameExt.getInstance().isDebugMode());

                // onCreate is called with the same activity before initSdk.
                mIGPApi.onCreate(activity);

                // The observer is registered before initSdk, so logouts raised by the channel
                // after init reach it.
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {

                    @Override
                    public void onSdkSwitchAccount() {
                        //渠道切换账号，暂不处理
                    }

                    @Override
                    public void onSdkLogout() {
                        // A logout started from the channel side is reported through the same
                        // notifier that logOut uses.
                        HGameFunctionSdk.getInstance().getLoginNotifier().onLogoutSuccess();
                    }
                });

                // App id and key come from the extras config under the keys declared above.
                String appId = HGameExt.getInstance().getExtrasConfig(HGAME_CHANNEL_APPID);
                String appKey = HGameExt.getInstance().getExtrasConfig(HGAME_CHANNEL_APPKEY);

                mIGPApi.initSdk(activity,
                        appId,
                        appKey,
                        new IGPSDKInitObsv() {
                            @Override
                            public void onInitFinish(GPSDKInitResult result) {
                                HGameLogUtils.d("渠道初始化结果 "+result.mInitErrCode);
                                // Codes 0 to 3 reach the init notifier; any other code is only
                                // logged, leaving init neither succeeded nor failed for the
                                // caller.
                                switch (result.mInitErrCode) {
                                    case 0:
                                        HGameFunctionSdk.getInstance().getInitNotifier().onSuccess();
                                        break;
                                    case 3:
                                        //游戏需要升级
                                        HGameFunctionSdk.getInstance().getInitNotifier().onFailed(result.mInitErrCode+"","初始化回调:游戏需要更新");
                                        break;
                                    case 1:
                                        //初始化网络错误
                                        HGameFunctionSdk.getInstance().getInitNotifier().onFailed(result.mInitErrCode+"","初始化回调:初始化网络错误");
                                        break;
                                    case 2:
                                        //初始化配置错误
                                        HGameFunctionSdk.getInstance().getInitNotifier().onFailed(result.mInitErrCode+"","初始化回调:初始化配置错误");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                );
            }
        });
    }

    /**
     * Like the other lifecycle hooks, onStart, onRestart, onActivityResult and
     * onRequestPermissionsResult do nothing for this channel.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
