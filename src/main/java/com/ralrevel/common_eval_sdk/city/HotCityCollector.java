/*
 * Adds each JSON city whose city_id differs from cityId to result, until the shared counter
 * reaches 2; calls after that do nothing. The counter's starting value therefore sets how many
 * more cities get in. Example with counter 0, cityId "1" and ids 1, 2, 3, 4: only cities 2 and 3
 * are added.
 */
package com.ralrevel.common_eval_sdk.city;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 收集前两个与指定城市不同的城市
public final class HotCityCollector extends Lambda implements Function1 {

    public final Ref.IntRef counter;
    public final String cityId;
    public final JSONArray result;

    public HotCityCollector(Ref.IntRef counter, String defaultCityId, JSONArray jArrResult) {
        super(1);
        this.counter = counter;
        this.cityId = defaultCityId;
        this.result = jArrResult;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject jObjIt = (JSONObject) o;
        Intrinsics.checkNotNullParameter(jObjIt, "it");
        if (counter.element < 2) {
            // Compares as strings; a missing city_id reads as an empty string and counts as
            // different unless cityId is also empty.
            if (!Intrinsics.areEqual(jObjIt.optString("city_id"), cityId)) {
                result.put(jObjIt);
                counter.element++;
            }
        }
        return Unit.INSTANCE;
    }
}
