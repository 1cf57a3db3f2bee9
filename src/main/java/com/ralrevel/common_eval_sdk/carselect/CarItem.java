/*
 * One list row: a letter header when letter is non-empty, otherwise a brand or series built from
 * JSON.
 */
package com.ralrevel.common_eval_sdk.carselect;


import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * 统一展示类型
 */
public final class CarItem {
    public String letter = "";
    public String brandId = "", brandName = "";

    public CarItem(String char0) {
        letter = char0;
    }

    public CarItem(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");

        // optString gives "" for a missing key, so an item lacking "id" or "name" keeps empty
        // strings.
        String id = json.optString("id");
        Intrinsics.checkNotNullExpressionValue(id, "json.optString(\"id\")");
        brandId = id;

        String name = json.optString("name");
        Intrinsics.checkNotNullExpressionValue(name, "json.optString(\"name\")");
        brandName = name;
    }

    public final boolean isLetter() {
        // An empty letter, even from the String constructor, makes the item a non-header row.
        return letter.length() > 0;
    }
}
