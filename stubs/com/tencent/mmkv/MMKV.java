// Stand-in for MMKV (com.tencent.mmkv). Maven Central serves com.tencent:mmkv, but its store is native
// (libmmkv.so), which cannot load on the JVM; written from the project's callers, this one keeps each
// MMKV id in the app's SharedPreferences file of the same name.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class MMKV implements SharedPreferences {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context; returns the directory the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        // Real MMKV returns its root folder, files/mmkv by default, not shared_prefs.
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    /** The store with this id, or null while no application context is known. */
    public static MMKV mmkvWithID(String id) {
        Context context = appContext != null ? appContext : currentApplication();
        // Real MMKV throws IllegalStateException before initialize; this stub tries the running
        // Application and may return null.
        return context == null ? null : new MMKV(context.getSharedPreferences(id, Context.MODE_PRIVATE));
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    /**
     * Real MMKV returns itself as the editor and writes at once; edits made here wait for apply or
     * commit.
     */
    @Override public Editor edit() { return prefs.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }
}
