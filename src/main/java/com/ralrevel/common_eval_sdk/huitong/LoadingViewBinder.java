/*
 * Prepares a loading view: it starts the anim_loading_dialog animation on its spinner and writes
 * an optional message into its text, through one shared two-argument function object.
 */
package com.ralrevel.common_eval_sdk.huitong;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingViewBinder extends Lambda implements Function2 {
    public static final LoadingViewBinder instance = new LoadingViewBinder();

    public LoadingViewBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "$this$onLoading");
        View findViewById = view.findViewById(R.id.load_content_circle);
        // The animation is loaded from the view's own context each call, and a view without
        // load_content_circle gets none.
        if (findViewById != null) {
            findViewById.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_loading_dialog));
        }
        TextView textView = (TextView) view.findViewById(R.id.textView1);
        // A view without textView1 keeps its text, and the animation above still runs.
        if (textView != null) {
            String obj;
            // A null message, or one whose toString returns null, shows "加载中"; otherwise the
            // message's toString is shown.
            if (object2 == null || (obj = object2.toString()) == null) {
                obj = "加载中";
            }
            textView.setText(obj);
        }
        return Unit.INSTANCE;
    }
}
