/*
 * Called once per JSON object of the hot list; each object becomes a CarItem appended to the
 * activity's hotList.
 */
package com.ralrevel.common_eval_sdk.carselect;

import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 热门车加载
 */
public final class HotListAdder extends Lambda implements Function1 {
    public final SelectCarActivity activity;

    public HotListAdder(SelectCarActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject item = (JSONObject) o;
        Intrinsics.checkNotNullParameter(item, "it");

        // Unlike brand rows, hot items touch no shared counter, so they never shift the slide
        // bar's letter positions.
        ArrayList<CarItem> arrayList = activity.hotList;
        if (arrayList != null) {
            arrayList.add(new CarItem(item));
        } else {
            // Throws when hotList was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("hotList");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
