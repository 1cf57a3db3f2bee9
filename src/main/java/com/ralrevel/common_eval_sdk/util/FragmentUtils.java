/*
 * Static fragment-side helpers, mostly aliases over one implementation, plus one overridable
 * instance hook. JSON comes two ways: org.json parsers that return null or an empty object or
 * array instead of throwing, and Gson mappers on one shared instance that throw on malformed text.
 * Coroutine helpers wrap lifecycle scopes and kotlinx launch and runBlocking, list helpers forward
 * to BRV, and sizes, colours and logging use plain framework calls. The class is not final, so a
 * subclass can override onDialogButtonClick, its only instance method.
 */
package com.ralrevel.common_eval_sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.drake.brv.BindingAdapter;
import com.drake.brv.DefaultDecoration;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrevel.common_eval_sdk.ktx.Prefs;
import com.ralrevel.common_eval_sdk.log.LogConfig;
import com.ralrevel.common_eval_sdk.scope.FragmentContext;
import com.ralrevel.ht_auction.utils.ScopeProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Helpers of fragments and lists: lifecycle scopes and launching, stored settings, JSON parsing,
 * list setup (BRV), view bindings, image loading, logging, sizes and colours. Instances serve as
 * the hook that permission dialogs notify after a button.
 */
public class FragmentUtils {
    /**
     * One Gson instance, reused by every Gson-based parser below.
     */
    private static final Gson gson = new Gson();

    /** Called after a button of the permission-explanation dialog was pressed; nothing by default. */
    public void onDialogButtonClick(Activity activity, String[] permissions) {
    }

    /**
     * The scope comes from the owner's lifecycle and is cancelled when that lifecycle is
     * destroyed; the two aliases return that same scope.
     */
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) { return getLifecycleScope(owner); }
    public static LifecycleCoroutineScope fragmentScope(LifecycleOwner owner) { return getLifecycleScope(owner); }
    /**
     * Wraps the activity's support FragmentManager in a new FragmentContext on every call.
     */
    public static FragmentContext getFragmentManager(FragmentActivity activity) { return new FragmentContext(activity.getSupportFragmentManager()); }

    /** Starts [block] in [scope] (on [context] when given). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block, int flags) {
        // A null context becomes EmptyCoroutineContext, so the block inherits the scope's
        // dispatcher and job; CoroutineStart.DEFAULT schedules it right away.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block, int flags) {
        return launch(scope, context, block, flags);
    }
    /** Runs [block] on the calling thread and returns its result. */
    public static <T> T runBlocking(Function0<? extends T> block) {
        try {
            // Blocks the calling thread until block returns. block is a plain function, so the
            // coroutine only wraps one ordinary call, and calling this on the main thread freezes
            // the UI for as long as block runs.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> block.invoke());
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException to Java callers, and an interrupt here is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prefs reads return the given default when the key is absent; getString, getStringCommon and
     * getStringPref are the same call.
     */
    public static String getString(Context context, String key, String def) { return Prefs.getString(context, key, def); }
    public static String getStringCommon(Context context, String key, String def) { return Prefs.getString(context, key, def); }
    public static String getStringPref(Context context, String key, String def) { return Prefs.getString(context, key, def); }
    public static int getIntPref(Context context, String key, int def) { return Prefs.getInt(context, key, def); }
    public static boolean getBoolean(Context context, String key, boolean def) { return Prefs.getBoolean(context, key, def); }
    public static void putBoolean(Context context, String key, boolean value) { Prefs.putBoolean(context, key, value); }
    public static void putString(Context context, String key, String value) { Prefs.putString(context, key, value); }

    /** The text field [key] of the JSON object [json]; null when missing or not JSON. */
    public static String getString(String json, String key) {
        // Unlike CommonUtils.getStringValue, a missing key or bad JSON gives null here, not "".
        JSONObject o = parseJsonObject(json);
        return o == null ? null : o.optString(key, null);
    }
    public static String readStringField(String json, String key) { return getString(json, key); }
    /** [json] as a JSON object; null when it is empty or not an object. */
    public static JSONObject parseJsonObject(String json) {
        // Null or empty text returns null without parsing; text that holds a JSON array or a bare
        // value fails to parse and also yields null.
        try { return json == null || json.isEmpty() ? null : new JSONObject(json); } catch (Exception e) { return null; }
    }
    public static JSONObject toJsonObject(String json) { return parseJsonObject(json); }
    /** [json] as any JSON value (object, array, string...); null when it is empty or does not parse. */
    public static Object parseValue(String json) {
        // nextValue reads only the first value, so text after it is not checked; "[1,2]" gives a
        // JSONArray, a digit string a number and "true" a Boolean.
        try { return json == null || json.isEmpty() ? null : new org.json.JSONTokener(json).nextValue(); } catch (Exception e) { return null; }
    }
    public static JSONObject parseDataOrNull(String json) { return parseJsonObject(json); }
    public static JSONObject parseObject(String json) { return parseJsonObject(json); }
    /** [json] as a JSON object, an empty one when it does not parse. */
    public static JSONObject parseJson(String json) { JSONObject o = parseJsonObject(json); return o == null ? new JSONObject() : o; }
    /** [json] as a JSON array, an empty one when it does not parse. */
    public static JSONArray parseArray(String json) {
        // Never returns null: null, empty and malformed text all give an empty array, so callers
        // can loop over the result without checks.
        try { return json == null || json.isEmpty() ? new JSONArray() : new JSONArray(json); } catch (Exception e) { return new JSONArray(); }
    }
    public static JSONArray toJSONArray(String json) { return parseArray(json); }
    /**
     * Gson returns null for null or empty text instead of throwing, and throws JsonSyntaxException
     * for malformed text.
     */
    public static <T> T fromJson(String json, Class<T> cls) { return gson.fromJson(json, cls); }
    /**
     * The TypeToken keeps generic arguments, so new TypeToken<List<Item>>(){} yields a list of
     * Item objects instead of maps.
     */
    public static <T> T fromJson(String json, TypeToken<T> type) { return gson.fromJson(json, type.getType()); }
    public static <T> T parseObject(String json, Class<T> cls) { return fromJson(json, cls); }
    public static <T> T parseObject(String json, TypeToken<T> type) { return fromJson(json, type); }
    public static <T> T parseList(String json, TypeToken<T> type) { return fromJson(json, type); }
    /**
     * Takes a raw reflection Type and returns Object, leaving the cast to the caller.
     */
    public static Object parseModel(String json, Type type) { return gson.fromJson(json, type); }

    /**
     * BRV's setup creates the BindingAdapter, lets block configure it for this RecyclerView and
     * returns it; the two aliases add nothing.
     */
    public static BindingAdapter setup(RecyclerView rv, Function2<? super BindingAdapter, ? super RecyclerView, kotlin.Unit> block) { return RecyclerUtilsKt.setup(rv, block); }
    public static BindingAdapter setupRecyclerView(RecyclerView rv, Function2<? super BindingAdapter, ? super RecyclerView, kotlin.Unit> block) { return setup(rv, block); }
    public static BindingAdapter setupAdapter(RecyclerView rv, Function2<? super BindingAdapter, ? super RecyclerView, kotlin.Unit> block) { return setup(rv, block); }
    /**
     * Adds a DefaultDecoration configured by block and returns the same RecyclerView, so calls can
     * be chained.
     */
    public static RecyclerView setDivider(RecyclerView rv, Function1<? super DefaultDecoration, kotlin.Unit> block) { return RecyclerUtilsKt.divider(rv, block); }
    public static RecyclerView addDivider(RecyclerView rv, Function1<? super DefaultDecoration, kotlin.Unit> block) { return setDivider(rv, block); }
    /**
     * Returns the adapter that setup installed on this RecyclerView.
     */
    public static BindingAdapter getBindingAdapter(RecyclerView rv) { return RecyclerUtilsKt.getBindingAdapter(rv); }

    /**
     * The fragment counterpart of CommonUtils.viewBinding, using the delegate library's fragment
     * variant; lifecycleBindViewWithOnDestroyAll is only an alias.
     */
    public static <F extends Fragment, T extends ViewBinding> ViewBindingProperty<F, T> viewBinding(Fragment fragment, Function1<? super F, ? extends T> factory) {
        return FragmentViewBindings.viewBindingFragment(fragment, factory);
    }
    public static <F extends Fragment, T extends ViewBinding> ViewBindingProperty<F, T> lifecycleBindViewWithOnDestroyAll(Fragment fragment, Function1<? super F, ? extends T> factory) {
        return viewBinding(fragment, factory);
    }

    /** Shows [url] (a URL, file path, uri or resource) in [view]. */
    public static void loadImage(Context context, Object url, ImageView view) { Glide.with(context).load(url).into(view); }

    /**
     * Debug lines are written only while LogConfig.enabled is true, whereas the warning and error
     * helpers below always log.
     */
    public static void log(String msg, String tag) { if (LogConfig.enabled) Log.d(tag, msg); }
    public static void logMessage(String msg, String tag) { log(msg, tag); }
    /**
     * The tag-less overloads use one fixed default tag.
     */
    public static void logMessage(String msg) { log(msg, "HTAuction"); }
    public static void logWarning(String msg, String tag) { Log.w(tag, msg); }
    /**
     * String.valueOf turns a missing message into the text "null", so Log.e always gets a message;
     * the stack trace is logged with it.
     */
    public static void logError(Throwable t, String tag) { Log.e(tag, String.valueOf(t.getMessage()), t); }
    public static void logError(Throwable t) { logError(t, "HTAuction"); }
    public static void logThrowable(Throwable t, String tag) { logError(t, tag); }
    public static void showMessage(String msg) { ScopeProvider.showToast(null, msg); }

    /**
     * dpToPx uses the system density, while dp2px uses the given context's resources, which can
     * differ when that context overrides its configuration. Both round, so 1.5 dp at density 3 is
     * 4.5, which rounds to 5.
     */
    public static int dpToPx(float dp) { return Math.round(dp * Resources.getSystem().getDisplayMetrics().density); }
    public static int dp2px(Context context, float dp) { return Math.round(dp * context.getResources().getDisplayMetrics().density); }

    /**
     * Colour 0, which is fully transparent black, is always dark; otherwise a relative luminance
     * of at least 0.5 counts as light, so white (1.0) is light and mid-grey #808080 (about 0.22)
     * is dark.
     */
    public static boolean isColorLight(int color) { return color != 0 && ColorUtils.calculateLuminance(color) >= 0.5; }
    /** The theme colour of [attr], or [def] when the theme has none. */
    public static int getColor(Context context, int attr, int def) {
        TypedValue tv = new TypedValue();
        // resolveAttribute with resolveRefs true follows references, and an attribute the theme
        // lacks gives def.
        if (!context.getTheme().resolveAttribute(attr, tv, true)) return def;
        // A value that came from a resource is read by id through getColor, where a colour state
        // list yields its default colour; a literal colour has resourceId 0 and is taken from
        // data.
        return tv.resourceId != 0 ? context.getColor(tv.resourceId) : tv.data;
    }
    public static int resolveColor(Context context, int attr, int def) { return getColor(context, attr, def); }
    public static int getThemeColor(Context context, int attr, int def) { return getColor(context, attr, def); }

    /**
     * Only the exact TOP, BOTTOM and CENTER values get names; combined flags such as TOP|START
     * fall back to their decimal number.
     */
    public static String gravityToString(int gravity) {
        switch (gravity) {
            case Gravity.TOP: return "TOP";
            case Gravity.BOTTOM: return "BOTTOM";
            case Gravity.CENTER: return "CENTER";
            default: return String.valueOf(gravity);
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        // Throws with the caller's message instead of a bare NPE, and returns the value so the
        // check can be used inline.
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** Throws the first of [errors] (with the others suppressed in it); nothing when it is empty. */
    public static void throwIfAny(List<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) return;
        Throwable first = errors.get(0);
        for (int i = 1; i < errors.size(); i++) first.addSuppressed(errors.get(i));
        // Runtime exceptions and errors are rethrown as they are; a checked throwable is wrapped
        // in RuntimeException, because this method declares nothing.
        if (first instanceof RuntimeException) throw (RuntimeException) first;
        if (first instanceof Error) throw (Error) first;
        throw new RuntimeException(first);
    }
}
