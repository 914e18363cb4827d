// Stand-in for the channel's sign-in and billing SDK (see README).
package com.flamingo.sdk.access;

public class GPUserResult {
    public int mErrCode;
    public String mExt;
}
