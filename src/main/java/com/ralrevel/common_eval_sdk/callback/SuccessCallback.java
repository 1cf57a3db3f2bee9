/*
 * Adapts the outcome of a location request to a single location callback. On success the raw JSON
 * goes to callback2.ErrorCallback for parsing and delivery; on failure an empty result is
 * delivered directly.
 */
package com.ralrevel.common_eval_sdk.callback;

import android.content.Context;

import com.privetor.retrofit.interfaces.Failure;
import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.baidulocation.LocationCallBack;
import com.ralrevel.ht_auction.utils.AppUtils;

import kotlin.jvm.functions.Function3;

/**
 * The answer of the location request (api/app/v1/loan/locationCity) for a LocationCallBack or a
 * function (address, longitude, latitude): a success reports the city found (or none), a failure
 * reports none. Callers hand it to either side of the request, so it serves both.
 */
public class SuccessCallback implements Success, Failure {
    private final Context context;
    private final LocationCallBack callback;

    public SuccessCallback(Object callback) { this(null, callback); }

    @SuppressWarnings("unchecked")
    public SuccessCallback(Context context, Object callback) {
        this.context = context == null ? AppUtils.getContext() : context;
        // A LocationCallBack is used as is. Anything else is treated as a three-argument function,
        // but the cast runs only when a result arrives, so a wrong type fails then with a
        // ClassCastException.
        this.callback = callback instanceof LocationCallBack ? (LocationCallBack) callback
                : (address, lng, lat) -> ((Function3<Object, Object, Object, ?>) callback).invoke(address, lng, lat);
    }

    @Override
    public void onSuccess(String json) {
        new com.ralrevel.common_eval_sdk.callback2.ErrorCallback(context, callback).onSuccess(json);
    }

    @Override
    public void onFailure(int code, String msg, Throwable throwable) {
        // The code, message and throwable are ignored. The callback receives a null address with
        // longitude and latitude of 0.0.
        callback.onLocationResult(null, 0.0D, 0.0D);
    }
}
