/*
 * Appends one city to the activity's cityList for each JSON object it receives and advances a
 * shared counter. The counter then always equals the index of the next row, which
 * LetterIndexBuilder uses to record where each letter section starts.
 */
package com.ralrevel.common_eval_sdk.city;

import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 向城市列表追加城市项
public final class CityAppender extends Lambda implements Function1 {

    public final SelectCityActivity activity;
    public final Ref.IntRef counter;

    public CityAppender(SelectCityActivity activity, Ref.IntRef counter) {
        super(1);
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject jObjJson = (JSONObject) o;
        Intrinsics.checkNotNullParameter(jObjJson, "json");
        ArrayList<CityItem> cityList = activity.cityList;
        // Throws UninitializedPropertyAccessException naming "list" if the activity has not
        // created its list yet.
        if (cityList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        cityList.add(new CityItem(jObjJson));
        // Incremented after the add so the counter stays one past the last added row.
        counter.element++;
        return Unit.INSTANCE;
    }
}
