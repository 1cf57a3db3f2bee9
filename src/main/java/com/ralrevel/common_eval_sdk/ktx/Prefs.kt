/*
 * Reads and writes the SharedPreferences from PrefsUtil.getSharedPrefs, and reads theme colours
 * and intent extras; Java sees these as statics of Prefs. Writes use apply, so they return before
 * reaching disk, while later reads already see the value.
 */
@file:JvmName("Prefs")

package com.ralrevel.common_eval_sdk.ktx

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import com.ralrevel.common_eval_sdk.permission.PrefsUtil

// The app's settings (the "share" preferences), theme colours and intent extras.

fun getString(context: Context, key: String, def: String?): String? = PrefsUtil.getSharedPrefs(context).getString(key, def)
@JvmName("getStringOf") fun Context.getString(key: String, def: String?): String? = getString(this, key, def)
fun getBoolean(context: Context, key: String, def: Boolean): Boolean = PrefsUtil.getSharedPrefs(context).getBoolean(key, def)
fun getInt(context: Context, key: String, def: Int): Int = PrefsUtil.getSharedPrefs(context).getInt(key, def)
fun putString(context: Context, key: String, value: String?) = PrefsUtil.getSharedPrefs(context).edit().putString(key, value).apply()
fun putBoolean(context: Context, key: String, value: Boolean) = PrefsUtil.getSharedPrefs(context).edit().putBoolean(key, value).apply()
fun putInt(context: Context, key: String, value: Int) = PrefsUtil.getSharedPrefs(context).edit().putInt(key, value).apply()

/** The theme colour of [attr], or [def] when the theme has none. */
fun Context.getThemeColor(attr: Int, def: Int): Int {
    val tv = TypedValue()
    if (!theme.resolveAttribute(attr, tv, true)) return def
    // The attribute either names a colour resource (resourceId not 0) or holds the colour itself
    // in data.
    return if (tv.resourceId != 0) getColor(tv.resourceId) else tv.data
}
/**
 * Transparent is never light; otherwise a luminance of 0.5 or above counts as light, so white is
 * light and black is not.
 */
fun Int.isColorLight(): Boolean = this != Color.TRANSPARENT && ColorUtils.calculateLuminance(this) >= 0.5

/** The extra [key] of this intent, or [def] when it is missing or of another type. */
@Suppress("UNCHECKED_CAST")
fun <T> Intent.extra(key: String, def: T): T = (extras?.get(key) as? T) ?: def
