// Stand-in for the channel's sign-in and billing SDK (see README).
package com.flamingo.sdk.access;

public interface IGPExitObsv {
    void onExitFinish(GPExitResult result);
}
