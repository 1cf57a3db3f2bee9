package com.ralrevel.common_eval_sdk.carselect;

import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.e3.c;
import com.ralrevel.common_eval_sdk.ed.k;
import com.ralrevel.common_eval_sdk.od.l;
import com.ralrevel.common_eval_sdk.pd.j;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 热门车加载
 */
public final class HotListAdder extends j implements l {
    /**
     * Items are appended to this activity's hotList, which must be set before use.
     */
    public final SelectCarActivity activity;

    public HotListAdder(SelectCarActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject item = (JSONObject) o;
        c.n(item, "it");

        // A null list reports the missing field "hotList" and throws instead of skipping the item.
        ArrayList<CarItem> arrayList = activity.hotList;
        if (arrayList != null) {
            arrayList.add(new CarItem(item));
        } else {
            c.z("hotList");
            throw null;
        }
        return k.a;
    }
}
