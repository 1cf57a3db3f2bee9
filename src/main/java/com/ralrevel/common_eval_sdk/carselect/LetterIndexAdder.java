/*
 * Handles one letter group. It records the letter's position for the slide bar, appends a header
 * row to brandList, then appends the group's brands through BrandListAdder with the same counter.
 * The map matches row positions only while the counter equals brandList's current size.
 */
package com.ralrevel.common_eval_sdk.carselect;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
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

public final class LetterIndexAdder extends Lambda implements Function1 {
    public final SelectCarActivity activity;
    public final Ref.IntRef letterIndex;

    public LetterIndexAdder(SelectCarActivity activity, Ref.IntRef letterIndex) {
        super(1);
        this.activity = activity;
        this.letterIndex = letterIndex;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject item = (JSONObject) o;
        Intrinsics.checkNotNullParameter(item, "it");

        // A missing "letter" yields "", which maps "" in the slide bar and adds a row that is not
        // treated as a header.
        String char0 = item.optString("letter");

        CommonEvalSdkSlideBarView slideBarView = activity.findViewById(R.id.slideBarView);
        int mapIndex = letterIndex.element;
        // Example: group A with two brands maps A to 0 and leaves the counter at 3, so B maps to
        // 3, the index of its header.
        slideBarView.letterIndexMap.put(char0, mapIndex);

        ArrayList<CarItem> arrayList = activity.brandList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brandList");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(char0, "char");
        arrayList.add(new CarItem(char0));


        letterIndex.element++;
        JSONArray brandsArray = item.optJSONArray("brands");
        // Throws when "brands" is missing or not an array, since optJSONArray then returns null.
        Intrinsics.checkNotNullExpressionValue(brandsArray, "it.optJSONArray(\"brands\")");
        CommonUtils.forEachObject(brandsArray, new BrandListAdder(activity, letterIndex));
        return Unit.INSTANCE;
    }
}
