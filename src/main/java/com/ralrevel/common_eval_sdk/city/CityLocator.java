/*
 * Resolves free text, such as a located address, to a known city. It reads the bundled
 * "data_citys" text, walks each entry of its "list" and gathers every city through CityCollector,
 * building city items and their names side by side. It then scans the names for one contained in
 * the text. A match saves that city's JSON under "select_city_location" and returns the item. No
 * match saves a JSON object holding only the text as city_name and returns null.
 */
package com.ralrevel.common_eval_sdk.city;

import android.app.Activity;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.ui.WeakRefHolder;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// 城市定位工具
public final class CityLocator {

    public static final CityItem findCity(final Activity activity, String str) {
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The holder's primary value is read below as the text to search, and its secondary
            // list collects city names.
            final WeakRefHolder weakRefHolder = new WeakRefHolder(str);
            JSONArray jArrOptJSONArray = FragmentUtils.parseJson(CommonUtils.readText(activity, "data_citys")).optJSONArray("list");
            final ArrayList arrayList = new ArrayList();
            // Fails fast if the parsed data has no "list" array.
            Intrinsics.checkNotNullExpressionValue(jArrOptJSONArray, "citys");
            CommonUtils.forEachJsonObject(jArrOptJSONArray, (Function1<JSONObject, Unit>) jObjIt -> {
                Intrinsics.checkNotNullParameter(jObjIt, "it");
                JSONArray jArrOptJSONArray2 = jObjIt.optJSONArray("cities");
                // Each entry must carry a "cities" array, or this check throws.
                Intrinsics.checkNotNullExpressionValue(jArrOptJSONArray2, "it.optJSONArray(\"cities\")");
                CommonUtils.forEachJsonObject(jArrOptJSONArray2, new CityCollector(arrayList, weakRefHolder));
                return Unit.INSTANCE;
            });
            boolean found = false;
            int index = -1;
            // The loop never breaks, so the last matching name wins. If names at index 2 and 5
            // both occur in the text, index 5 is used.
            for (int i = 0; i < ((ArrayList<String>) weakRefHolder.secondary).size(); i++) {
                String name = ((ArrayList<String>) weakRefHolder.secondary).get(i);
                if (((String) weakRefHolder.primary).contains(name)) {
                    found = true;
                    index = i;
                }
            }
            // found and index are set together, so index is a valid position whenever this branch
            // runs.
            if (found) {
                CommonUtils.putString(activity, "select_city_location", String.valueOf(((CityItem) arrayList.get(index)).json));
                return (CityItem) arrayList.get(index);
            }
            // The unmatched text is still stored as city_name, so a later read of this preference
            // always finds a city_name entry.
            CommonUtils.putString(activity, "select_city_location", new JSONObject().put("city_name", str).toString());
            return null;
        } catch (Throwable throwable) {
            // Any failure, including a checked JSONException, propagates unchanged without being
            // declared.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the original throwable is thrown as is and the return
        // type is only there to satisfy the compiler.
        throw (T) thrown;
    }
}
