package com.ralrevel.common_eval_sdk.callbacks;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity$getTodoStatus$1;

/**
 * Failure callback that dispatches on kind; the two shared instances cover the values that are
 * used.
 */
public final class FailureHandler implements Failure {

    public final int kind;
    public static final FailureHandler BASE_INFO = new FailureHandler(0);
    public static final FailureHandler TODO_STATUS = new FailureHandler(1);

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(int code, String message, Throwable cause) {
        switch (kind) {
            case 0:
                BaseInfoHelper.ignoreError(code, message, cause);
                break;
            // Any value other than 0 falls through to the to-do status error handler.
            case 1:
            default:
                SDKNetListActivity$getTodoStatus$1.onLoadError(code, message, cause);
                break;
        }
    }
}
