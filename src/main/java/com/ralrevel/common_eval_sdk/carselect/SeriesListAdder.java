package com.ralrevel.common_eval_sdk.carselect;

import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.e3.c;
import com.ralrevel.common_eval_sdk.ed.k;
import com.ralrevel.common_eval_sdk.od.l;
import com.ralrevel.common_eval_sdk.pd.j;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 车系列表加载
 */
public final class SeriesListAdder extends j implements l {
    public final SelectCarActivity activity;

    public SeriesListAdder(SelectCarActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject json = (JSONObject) o;
        c.n(json, "it");

        // A null seriesList reports the missing field and throws.
        ArrayList<CarItem> arrayList = activity.seriesList;
        if (arrayList != null) {
            arrayList.add(new CarItem(json));
            return k.a;
        }
        c.z("seriesList");
        throw null;

    }
}
