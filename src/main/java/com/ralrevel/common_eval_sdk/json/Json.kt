/*
 * JSON helpers over org.json and Gson, which Java sees as statics of Json.
 */
@file:JvmName("Json")

package com.ralrevel.common_eval_sdk.json

import com.google.gson.Gson
import org.json.JSONObject

// JSON helpers: a field of a JSON text, a text as an object, an object as a text.

/** The field [key] of the JSON object text [json]; "" when missing or not JSON. */
fun optString(json: String?, key: String): String = toJSONObject(json).optString(key)
/** The JSON object text [json]; an empty object when it is empty or not an object. */
fun toJSONObject(json: String?): JSONObject = try { JSONObject(json ?: "") } catch (e: Exception) { JSONObject() }
/**
 * A new Gson serialises the value, and null gives the text "null".
 */
fun toJson(value: Any?): String = Gson().toJson(value)
