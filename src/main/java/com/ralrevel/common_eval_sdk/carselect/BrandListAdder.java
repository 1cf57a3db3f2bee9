package com.ralrevel.common_eval_sdk.carselect;

import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.e3.c;
import com.ralrevel.common_eval_sdk.ed.k;
import com.ralrevel.common_eval_sdk.od.l;
import com.ralrevel.common_eval_sdk.pd.j;
import com.ralrevel.common_eval_sdk.pd.q;

import java.util.ArrayList;

import org.json.JSONObject;

public final class BrandListAdder extends j implements l {
    public final SelectCarActivity activity;
    /**
     * The shared counter is raised once per added brand, so the letter index stays aligned with
     * list positions.
     */
    public final q counter;

    public BrandListAdder(SelectCarActivity activity, q counter) {
        super(1);
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject json = (JSONObject) o;
        c.n(json, "json");
        ArrayList<CarItem> arrayList = activity.brandList;
        // A null brandList reports the missing field and throws.
        if (arrayList == null) {
            c.z("brandList");
            throw null;
        }
        arrayList.add(new CarItem(json));
        counter.a++;
        return k.a;
    }
}
