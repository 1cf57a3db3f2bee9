/*
 * Reacts to an error code for an SDKWebActivity. Code 0 does nothing. Code 403 looks up the
 * component bridge registered as "HostBridge" and runs it. Any other code shows the message as a
 * toast.
 */
package com.ralrevel.common_eval_sdk.n4;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.component.SDKWebActivity;
import com.ralrevel.common_eval_sdk.bridge.BridgeRegistry;
import com.ralrevel.common_eval_sdk.componentbridge.ComponentBridge;

public final class ErrorMessageRunnable implements Runnable {
    public final int errorCode;
    public final SDKWebActivity activity;
    public final String message;

    public ErrorMessageRunnable(int code, SDKWebActivity sdkWebActivity, String msg) {
        errorCode = code;
        activity = sdkWebActivity;
        message = msg;
    }

    public final void run() {
        int code = errorCode;
        SDKWebActivity sdkWebActivity = activity;
        String str = message;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkWebActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$msg");
        // Worked cases: 0 returns at once, 404 shows a toast with message, and 403 shows no toast
        // at all.
        if (code != 0) {
            if (code != 403) {
                CommonUtils.showToast(sdkWebActivity, str);
                return;
            }
            BridgeRegistry.Companion companion = BridgeRegistry.Companion.INSTANCE;
            BridgeRegistry registry = BridgeRegistry.Companion.instance;
            // When no bridge is registered under that name, a 403 ends with no visible effect.
            ComponentBridge componentBridge = registry.findComponentBridge("HostBridge");
            if (null != componentBridge) {
                componentBridge.execute();
            }
        }
    }
}
