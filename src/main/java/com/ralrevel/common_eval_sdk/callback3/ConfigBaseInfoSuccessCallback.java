/*
 * Routes a Success string response to one of two handlers chosen by kind, casting the stored
 * callback and extra to the types that handler takes. Only kind 0 is distinct; any other value
 * takes the order-response path.
 */
package com.ralrevel.common_eval_sdk.callback3;

import android.app.Activity;

import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.packages.ConfigHelper;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigBaseInfoSuccessCallback implements Success {
    public final Function callback;
    public final int kind;
    public final Activity activity;
    public final Object extra;

    public ConfigBaseInfoSuccessCallback(Activity activity, Function callback, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 0:
                // For kind 0, extra must be a String and callback a Function0; the response body
                // str is passed last.
                ConfigHelper.onCityBrandDataLoaded(this.activity, (Function0) this.callback, (String) this.extra, str);
                break;
            default:
                BaseInfoHelper.parseCreateOrderResponse(this.activity, (Function1) this.callback, (Function2) this.extra, str);
                break;
        }
    }
}
