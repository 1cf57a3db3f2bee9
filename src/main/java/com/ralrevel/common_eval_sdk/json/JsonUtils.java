package com.ralrevel.common_eval_sdk.json;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;

/** Fields of JSON texts (see FragmentUtils.getString). */
public final class JsonUtils {
    /** The field [key] of the JSON object text [json] as text; null when missing or not JSON. */
    public static String getString(String json, String key) { return FragmentUtils.getString(json, key); }
}
