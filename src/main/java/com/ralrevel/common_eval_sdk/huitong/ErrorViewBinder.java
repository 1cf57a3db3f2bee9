/*
 * Fills an error-state view by writing an optional message into its tv_message TextView, through
 * one shared two-argument function object.
 */
package com.ralrevel.common_eval_sdk.huitong;

import android.view.View;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorViewBinder extends Lambda implements Function2 {
    public static final ErrorViewBinder instance = new ErrorViewBinder();

    public ErrorViewBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "$this$onError");
        TextView textView = (TextView) view.findViewById(R.id.tv_message);
        // A view without tv_message is left unchanged.
        if (textView != null) {
            String obj;
            // A null message, or one whose toString returns null, shows "网络异常"; any other object
            // shows its toString, so "超时" shows unchanged.
            if (object2 == null || (obj = object2.toString()) == null) {
                obj = "网络异常";
            }
            textView.setText(obj);
        }
        return Unit.INSTANCE;
    }
}
