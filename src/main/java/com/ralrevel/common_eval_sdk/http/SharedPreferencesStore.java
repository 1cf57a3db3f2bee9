/*
 * Implements PreferenceStore on top of a Context. String sets are read and written directly on the
 * MMKV instance with ID share, falling back to the platform SharedPreferences file of the same
 * name. Booleans, ints and strings go through the Prefs helpers. Every method rejects a null key
 * before touching storage.
 */
package com.ralrevel.common_eval_sdk.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrevel.common_eval_sdk.prefs.PreferenceStore;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SharedPreferencesStore extends PreferenceStore {
    @Override
    public final Set<String> getStringSet(String key, Set<String> defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this$getStringSet");
        // MMKV implements SharedPreferences, so both stores are used through one interface; the
        // platform file is opened only when mmkvWithID returns null.
        SharedPreferences sp = MMKV.mmkvWithID("share");
        if (sp == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            sp = context.getSharedPreferences("share", 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPreferences(name, mode)");
        }
        Set<String> stringSet = sp.getStringSet(key, defaultValue);
        // The stored set is copied into a LinkedHashSet so callers can modify the result without
        // touching the store's own set; a missing key returns defaultValue itself, uncopied.
        return stringSet != null ? new LinkedHashSet<>(stringSet) : defaultValue;
    }

   
    @Override
    public final void putStringSet(String key, Set<String> values) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this$putStringSet");
        // Resolves the same store as getStringSet, so a value written here is read back there.
        SharedPreferences sp = MMKV.mmkvWithID("share");
        if (sp == null) {
            sp = context.getSharedPreferences("share", 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPreferences(name, mode)");
        }
        // apply() queues the write and reports no failure to the caller.
        sp.edit().putStringSet(key, values).apply();
    }


    public final Context context;

    public SharedPreferencesStore(Context context) {
        this.context = context;
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // Scalar values are delegated to Prefs, which decides which store backs them.
        return com.ralrevel.common_eval_sdk.ktx.Prefs.getBoolean(this.context, key, defaultValue);
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return com.ralrevel.common_eval_sdk.ktx.Prefs.getInt(this.context, key, defaultValue);
    }

    @Override
    public final String getString(String key, String defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return com.ralrevel.common_eval_sdk.ktx.Prefs.getString(this.context, key, defaultValue);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        com.ralrevel.common_eval_sdk.ktx.Prefs.putBoolean(this.context, key, value);
    }

    @Override
    public final void putInt(String key, int value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        com.ralrevel.common_eval_sdk.ktx.Prefs.putInt(this.context, key, value);
    }

    @Override
    public final void putString(String key, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        com.ralrevel.common_eval_sdk.ktx.Prefs.putString(this.context, key, value);
    }
}
