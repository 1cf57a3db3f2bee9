/*
 * Called once per JSON series object. Each object becomes a CarItem, with brandId and brandName
 * holding the series id and name, appended to the activity's seriesList.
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
 * 车系列表加载
 */
public final class SeriesListAdder extends Lambda implements Function1 {
    public final SelectCarActivity activity;

    public SeriesListAdder(SelectCarActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject json = (JSONObject) o;
        Intrinsics.checkNotNullParameter(json, "it");

        ArrayList<CarItem> arrayList = activity.seriesList;
        if (arrayList != null) {
            arrayList.add(new CarItem(json));
            return Unit.INSTANCE;
        }
        // Reached only when seriesList was never assigned; this call throws, so the following
        // throw never runs.
        Intrinsics.throwUninitializedPropertyAccessException("seriesList");
        throw null;

    }
}
