/*
 * Turns each JSON object into a CityItem, appends it to cities and appends its name to the
 * holder's secondary list. Both lists grow together, so the two lists stay index-aligned, and
 * CityLocator relies on that to map a matched name back to its item.
 */
package com.ralrevel.common_eval_sdk.city;

import com.ralrevel.common_eval_sdk.ui.WeakRefHolder;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 收集城市项及其名称
public final class CityCollector extends Lambda implements Function1 {

    public final ArrayList<CityItem> cities;
    public final WeakRefHolder holder;

    public CityCollector(ArrayList<CityItem> list, WeakRefHolder weakRefHolder) {
        super(1);
        this.cities = list;
        this.holder = weakRefHolder;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject jObjJson = (JSONObject) o;
        Intrinsics.checkNotNullParameter(jObjJson, "json");
        CityItem item = new CityItem(jObjJson);
        cities.add(item);
        WeakRefHolder weakRefHolder = this.holder;
        // The name is read after construction, so a missing city_name key adds an empty string,
        // keeping the alignment intact.
        String name = item.cityName;
        ((ArrayList) weakRefHolder.secondary).add(name);
        return Unit.INSTANCE;
    }
}
