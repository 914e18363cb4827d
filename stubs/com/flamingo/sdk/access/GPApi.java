// Stand-in for the channel's sign-in and billing SDK (see README).
package com.flamingo.sdk.access;

import android.app.Activity;
import android.text.TextUtils;

import java.util.UUID;

/** The stand-in account, whose balance starts at 0; tests read what it was given. */
public class GPApi implements IGPApi {
    public static GPApi last;
    public IGPSDKInnerEventObserver observer;
    public GPSDKGamePayment lastPayment;
    public GPSDKPlayerInfo lastPlayerInfo;
    public float balance;
    private Activity activity;
    private boolean inited;
    private String uin;
    private String token;
    private static int nextUin = 10000;

    GPApi() {
        last = this;
    }

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? 2 : 0;
        inited = result.mInitErrCode == 0;
        obsv.onInitFinish(result);
    }

    /**
     * Signs in at once with no sign-in screen, unlike the channel's SDK: the uin counts up from
     * 10000 and the token is a random UUID.
     */
    @Override
    public void login(Activity activity, IGPUserObsv obsv) {
        GPUserResult result = new GPUserResult();
        if (inited) {
            uin = String.valueOf(nextUin++);
            token = UUID.randomUUID().toString();
        } else {
            result.mErrCode = 1;
            result.mExt = ":not initialised";
        }
        obsv.onFinish(result);
    }

    @Override
    public String getLoginUin() {
        return uin;
    }

    @Override
    public String getLoginToken() {
        return token;
    }

    @Override
    public String getAccountName() {
        return uin == null ? null : "player" + uin;
    }

    @Override
    public void logout() {
        uin = null;
        token = null;
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = activity == null || activity.isFinishing() ? 6 : 1;
        obsv.onExitFinish(result);
    }

    /**
     * Charges only the local balance field, starting at 0, instead of taking real payment as the
     * channel's SDK does.
     */
    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        lastPayment = payment;
        GPPayResult result = new GPPayResult();
        float cost = payment.mItemPrice * payment.mItemCount;
        if (uin == null) {
            result.mErrCode = -1;
        } else if (TextUtils.isEmpty(payment.mSerialNumber) || payment.mItemPrice <= 0) {
            result.mErrCode = -2;
        } else if (balance < cost) {
            result.mErrCode = 2;
        } else {
            balance -= cost;
        }
        obsv.onPayFinish(result);
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        lastPlayerInfo = info;
        GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
        result.mResultCode = TextUtils.isEmpty(info.mPlayerId) || TextUtils.isEmpty(info.mServerId) ? 1 : 0;
        obsv.onUploadFinish(result);
    }
}
