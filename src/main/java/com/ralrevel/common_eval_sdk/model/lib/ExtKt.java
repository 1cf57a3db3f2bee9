/*
 * Helpers for ContentValues and JSON, plus two ways to start a DelayedTask. The add overloads put
 * a value only when it is not null and return the same ContentValues, so calls can be chained.
 * optArrayAuto reads an array that may be stored either as a JSON array or as its text. toBean and
 * toList cannot complete when called from here.
 */
package com.ralrevel.common_eval_sdk.model.lib;

import android.content.ContentValues;

import com.ralrevel.common_eval_sdk.ui.DelayedTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExtKt {
	public static final DelayedTask delay(long time,final Function0<Unit>  callBack)
	{
		
		Intrinsics.checkNotNullParameter(callBack, "callBack");
		
		// Builds a DelayedTask with the given time whose run invokes the callback, then starts it
		// and returns it to the caller.
		DelayedTask task = new DelayedTask(time) {
			@Override
			public void run() {
				callBack.invoke();
			}
		};
		task.start();
		
		return task;
	}
	
	public static final DelayedTask delay(final Function0<Unit>  callBack)
	{
		
		Intrinsics.checkNotNullParameter(callBack, "callBack");
		
		// Same as the timed version, but it uses DelayedTask's no-argument constructor.
		DelayedTask task = new DelayedTask() {
			@Override
			public void run() {
				callBack.invoke();
			}
		};
		task.start();
		
		return task;
	}
	
    public static final ContentValues add(
            ContentValues values,
            String key,
            Boolean value) {

        Intrinsics.checkNotNullParameter(values, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            // Booleans are stored as 1 or 0, since SQLite has no boolean type. A null value leaves
            // the key absent instead of storing NULL.
            values.put(key, value ? 1 : 0);
        }

        return values;
    }
	
	public static final ContentValues add(
            ContentValues values,
            String key,
            Double value) {

        Intrinsics.checkNotNullParameter(values, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            values.put(key, Double.valueOf(value.doubleValue()));
        }

        return values;
    }
	
	public static final ContentValues add(
            ContentValues values,
            String key,
            Integer value) {

        Intrinsics.checkNotNullParameter(values, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            values.put(key, Integer.valueOf(value.intValue()));
        }

        return values;
    }
	
	public static final ContentValues add(
            ContentValues values,
            String key,
            Long value) {

        Intrinsics.checkNotNullParameter(values, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            values.put(key, Long.valueOf(value.longValue()));
        }

        return values;
    }
	
	public static final ContentValues add(
            ContentValues values,
            String key,
            String value) {

        Intrinsics.checkNotNullParameter(values, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            values.put(key, value);
        }

        return values;
    }
	
	public static final JSONArray optArrayAuto(JSONObject object, String keyName) {
        Intrinsics.checkNotNullParameter(keyName, "s");
        if (object == null) {
            return new JSONArray();
        } else {
            JSONArray array = object.optJSONArray(keyName);
            // An empty real array also takes this path, but its text "[]" parses back to an empty
            // array. A string such as "[1,2]" parses to a two-element array. A missing key gives
            // an empty string, which fails to parse and yields an empty array.
            if (array == null || array.length() == 0) {
                try {
                    String text = object.optString(keyName);

                    array = new JSONArray(text);
                } catch (Exception e) {
                    return new JSONArray();
                }
            }

            return array;
        }
    }
	
	// Needs a reified type; calling it directly always fails.
	public static final <T> T toBean(JSONObject object) {
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    public static final<T> ArrayList<T> toList(JSONArray array) {
        ArrayList list = new ArrayList();
        // A null array returns the empty list.
        if (array != null) {
            // Needs a reified type; calling it directly always fails.
            Intrinsics.throwUndefinedForReified();
            throw null;
        }

        return  list;
    }
}
