/*
 * Appends one brand from a letter group's JSON to the activity's brandList and advances the
 * position counter shared with LetterIndexAdder.
 */
package com.ralrevel.common_eval_sdk.carselect;

import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandListAdder extends Lambda implements Function1 {
    public final SelectCarActivity activity;
    /**
     * This is the same IntRef LetterIndexAdder uses, so after a group it holds the brandList index
     * of the next letter header.
     */
    public final Ref.IntRef counter;

    public BrandListAdder(SelectCarActivity activity, Ref.IntRef counter) {
        super(1);
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject json = (JSONObject) o;
        Intrinsics.checkNotNullParameter(json, "json");
        ArrayList<CarItem> arrayList = activity.brandList;
        if (arrayList == null) {
            // Throws when the activity's brandList was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("brandList");
            throw null;
        }
        arrayList.add(new CarItem(json));
        counter.element++;
        return Unit.INSTANCE;
    }
}
