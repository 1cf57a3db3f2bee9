/*
 * Row model for the city list, in one of two forms. A letter header is built from a string and
 * leaves every city field empty and json null. A city row is built from JSON, has an empty letter
 * and keeps its JSONObject. CityAdapter picks the row layout from whether letter is empty.
 */
package com.ralrevel.common_eval_sdk.city;


import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

// 城市项数据模型
public final class CityItem {

    public String cityId;
    public String cityName;
    public String provinceId;
    public String provinceName;
    public String letter;
    public JSONObject json;

    /**
     * Header form: only the letter is set, and json stays null.
     */
    public CityItem(String str) {
        this.cityId = "";
        this.cityName = "";
        this.provinceId = "";
        this.provinceName = "";
        this.letter = str;
    }

    /**
     * City form: letter is set to an empty string so the adapter treats the item as a name row.
     */
    public CityItem(JSONObject jObjJson) {
        Intrinsics.checkNotNullParameter(jObjJson, "json");
        this.cityId = "";
        this.cityName = "";
        this.provinceId = "";
        this.provinceName = "";
        this.letter = "";
        // optString returns an empty string for a missing key, so every text field ends up
        // non-null.
        String cityId = jObjJson.optString("city_id");
        Intrinsics.checkNotNullExpressionValue(cityId, "json.optString(\"city_id\")");
        this.cityId = cityId;
        String cityName = jObjJson.optString("city_name");
        Intrinsics.checkNotNullExpressionValue(cityName, "json.optString(\"city_name\")");
        this.cityName = cityName;
        String provinceId = jObjJson.optString("prov_id");
        Intrinsics.checkNotNullExpressionValue(provinceId, "json.optString(\"prov_id\")");
        this.provinceId = provinceId;
        String provinceName = jObjJson.optString("prov_name");
        Intrinsics.checkNotNullExpressionValue(provinceName, "json.optString(\"prov_name\")");
        this.provinceName = provinceName;
        // Keeps the same JSONObject reference; CityLocator writes its string form to preferences
        // when this city matches.
        this.json = jObjJson;
    }
}
