/*
 * Turns one grouped JSON entry into series-list rows: a header row built from its key, then one
 * row for each object in its series array.
 */
package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import com.ralrevel.common_eval_sdk.carselect.CarItem;
import com.ralrevel.common_eval_sdk.carselect.SeriesListAdder;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeriesListParseFunction extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final SelectCarActivity activity;

    public SeriesListParseFunction(SelectCarActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(JSONObject jSONObject) {
        ArrayList<CarItem> seriesList = this.activity.seriesList;
        String key = jSONObject.optString("key");
        // The header goes in first, so that each group's series rows follow it in order.
        seriesList.add(new CarItem(key));
        // optJSONArray returns null when series is absent or is not an array.
        JSONArray series = jSONObject.optJSONArray("series");
        SelectCarActivity activity = this.activity;
        CommonUtils.forEachObject(series, new SeriesListAdder(activity));
        return Unit.INSTANCE;
    }
}
