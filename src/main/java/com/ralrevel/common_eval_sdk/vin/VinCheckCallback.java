/*
 * Response callback that parses the raw response string into a BaseModel and ends in exactly one
 * of its two functions. The success function gets a CheckVinHelp.VinData when the model reports
 * success and its data parses as a JSON object. Otherwise the fail function gets the response's
 * msg text, or a built-in default when msg is absent.
 */
package com.ralrevel.common_eval_sdk.vin;

import android.app.Activity;

import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.help.CheckVinHelp;
import com.ralrevel.common_eval_sdk.model.BaseModel;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VinCheckCallback implements Success {
    public final Activity $activity;
    public final Function1 $fail;
    public final Function1 $success;

    public VinCheckCallback(Activity activity, Function1 function1, Function1 function12) {
        this.$activity = activity;
        this.$success = function1;
        this.$fail = function12;
    }

    @Override
    public final void onSuccess(String str) {
        Activity activity = this.$activity;
        Function1 function1 = this.$success;
        Function1 function12 = this.$fail;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(function1, "$success");
        Intrinsics.checkNotNullParameter(function12, "$fail");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        BaseModel baseModel = new BaseModel(str);
        // Default fail message, kept when the response has no msg field.
        CharSequence charSequence = "请输入正确的车架号";
        if (baseModel.isSuccess(activity, false)) {
            // A success response whose data does not parse as a JSON object still goes to the fail
            // path.
            if (FragmentUtils.toJsonObject(baseModel.getData()) != null) {
                CheckVinHelp.VinData vinData = (CheckVinHelp.VinData) FragmentUtils.parseObject(baseModel.getData(),
                        CheckVinHelp.VinData.class);
                // If parseObject yields null, this check throws before the success function is
                // called.
                Intrinsics.checkNotNullExpressionValue(vinData, "vindata");
                function1.invoke(vinData);
                return;
            }
            String string = FragmentUtils.getString(str, "msg");
            if (string != null) {
                charSequence = string;
            }
            function12.invoke(charSequence);
            return;
        }
        // Non-success responses read msg from the raw string rather than from BaseModel, with the
        // same default.
        String string2 = FragmentUtils.getString(str, "msg");
        if (string2 != null) {
            charSequence = string2;
        }
        function12.invoke(charSequence);
    }
}
