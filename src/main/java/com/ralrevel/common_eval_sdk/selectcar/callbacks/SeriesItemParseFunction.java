/*
 * Appends one series row, built from a JSON object, to the car picker's series list. It is used
 * for the flat layout, where each array element is itself a series.
 */
package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import com.ralrevel.common_eval_sdk.carselect.CarItem;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeriesItemParseFunction extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final SelectCarActivity activity;

    public SeriesItemParseFunction(SelectCarActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(JSONObject jSONObject) {
        ArrayList<CarItem> seriesList = activity.seriesList;
        // Rows are only appended here; the caller clears the list before parsing starts.
        seriesList.add(new CarItem(jSONObject));
        return Unit.INSTANCE;
    }
}
