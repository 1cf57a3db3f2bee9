/*
 * These static handlers have the shape of the success and failure callbacks. When ok is given, it
 * receives exactly one time in milliseconds in every case, so a caller always gets a value. Only a
 * successful answer updates the shared Constants.serverTime; failures leave the last stored value
 * as it was.
 */
package com.ralrevel.common_eval_sdk.packages;

import android.content.Context;

import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.model.BaseModel;

import kotlin.jvm.functions.Function1;

/**
 * The server-time answer of PublicLogic.loadServerTime for the shared callbacks (ListenerForwarder,
 * DelegatingSuccessCallback): the same steps as PublicLogic's own handlers.
 */
public final class PublicLogic$loadServerTime$1 {
    private PublicLogic$loadServerTime$1() {
    }

    /** A good answer stores the server time and hands it on; otherwise the local clock is handed on. */
    public static void onServerTimeResponse(Context context, Function1<Long, ?> ok, String json) {
        BaseModel bm = new BaseModel(json);
        if (bm.isSuccess(context, false)) {
            // The data field must be a plain number, or parseLong throws before ok runs.
            Constants.serverTime = Long.parseLong(bm.getData());
            if (ok != null) ok.invoke(Constants.serverTime);
        } else if (ok != null) {
            ok.invoke(System.currentTimeMillis());
        }
    }

    /** No answer: the local clock is handed on. */
    public static void onServerTimeError(Function1<Long, ?> ok, int code, String message, Throwable error) {
        if (ok != null) ok.invoke(System.currentTimeMillis());
    }
}
