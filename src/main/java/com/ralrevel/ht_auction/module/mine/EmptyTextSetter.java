/*
 * Fills the address list's empty-state view with a fixed message by setting the text of its
 * tv_message view, ignoring the second argument. A single shared instance serves as the state
 * layout's onEmpty callback.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyTextSetter extends Lambda<Unit> implements Function2<View, Object, Unit> {
    public static final EmptyTextSetter instance = new EmptyTextSetter();

    public EmptyTextSetter() {
        super(2);
    }

    @Override
    public Unit invoke(View view, Object it) {
        // The empty layout must contain a TextView with id tv_message; without it the text update
        // below fails.
        Intrinsics.checkNotNullParameter(view, "$this$onEmpty");
        ((TextView) view.findViewById(R.id.tv_message)).setText("暂无收件地址");
        return Unit.INSTANCE;
    }
}
