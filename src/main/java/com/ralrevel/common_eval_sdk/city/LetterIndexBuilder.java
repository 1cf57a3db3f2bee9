/*
 * Fills the activity's city list from one letter group per call. It records the letter's start
 * index in the slide bar's letterPositions, adds a header item and then appends the group's cities
 * through CityAppender. One shared counter tracks the list index, so for a group "A" with three
 * cities starting at 0, A maps to 0, the cities take 1 to 3 and the next letter maps to 4. The
 * activity's list must exist before the first call.
 */
package com.ralrevel.common_eval_sdk.city;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import kotlin.jvm.internal.Ref;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkSlideBarView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 字母索引构建
public final class LetterIndexBuilder extends Lambda implements Function1 {

    public final SelectCityActivity activity;
    public final Ref.IntRef counter;

    public LetterIndexBuilder(SelectCityActivity activity, Ref.IntRef idx) {
        super(1);
        this.activity = activity;
        this.counter = idx;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject jObjIt = (JSONObject) o;
        Intrinsics.checkNotNullParameter(jObjIt, "it");
        // A missing "letter" key gives an empty string, so the header item renders as an empty
        // name row in CityAdapter.
        String optString = jObjIt.optString("letter");
        ((CommonEvalSdkSlideBarView) activity.findViewById(R.id.slideBarView)).letterPositions.put(optString, counter.element);
        // Throws UninitializedPropertyAccessException naming "list" if the activity has not
        // created its list.
        ArrayList<CityItem> cityList = activity.cityList;
        if (cityList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(optString, "char");
        cityList.add(new CityItem(optString));
        // Counts the header row so each city's index follows it.
        counter.element++;
        JSONArray optJSONArray = jObjIt.optJSONArray("cities");
        Intrinsics.checkNotNullExpressionValue(optJSONArray, "it.optJSONArray(\"cities\")");
        final SelectCityActivity activity = this.activity;
        final Ref.IntRef counter = this.counter;
        // The nested appender shares this counter, so the next group's letter position picks up
        // after this group's last city.
        CommonUtils.forEachJsonObject(optJSONArray, new CityAppender(activity, counter));
        return Unit.INSTANCE;
    }
}
