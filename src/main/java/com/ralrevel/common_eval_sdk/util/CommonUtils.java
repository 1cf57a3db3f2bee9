/*
 * Static helpers, many of them alias names over a single implementation (setVisible,
 * setActivityTitle, setBackgroundAlpha, getStringValue, the Prefs calls), so changing a base
 * method changes every alias. Two shared objects back the thread helpers: a cached thread pool for
 * background work and a handler on the main looper. Toasts go through ScopeProvider, stored text
 * goes through Prefs, and JSON goes through either org.json or Gson.
 */
package com.ralrevel.common_eval_sdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.ktx.Prefs;
import com.ralrevel.ht_auction.utils.ScopeProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Helpers of the SDK screens: text checks, toasts and dialogs, view visibility and clicks, screen
 * titles, stored settings, JSON fields and iteration, view bindings, closing streams.
 */
public final class CommonUtils {
    /**
     * A cached pool creates a thread when none is idle and reuses idle ones, so runOnThread never
     * waits behind another running task.
     */
    private static final Executor background = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper when the class loads, so runOnMain reaches the UI thread from any
     * calling thread.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * isEmpty, isEmptyString and isNotEmpty count only null and zero length as empty; whitespace
     * counts as content, unlike isNullOrEmpty below.
     */
    public static boolean isEmpty(CharSequence s) { return TextUtils.isEmpty(s); }
    public static boolean isEmptyString(CharSequence s) { return TextUtils.isEmpty(s); }
    public static boolean isNotEmpty(CharSequence s) { return !TextUtils.isEmpty(s); }
    /** Empty, blank or the text "null". */
    public static boolean isNullOrEmpty(CharSequence s) { return s == null || s.toString().trim().isEmpty() || "null".equals(s.toString()); }

    /**
     * Both toast helpers forward the context and text unchanged to ScopeProvider.showToast.
     */
    public static void showToast(Context context, CharSequence msg) { ScopeProvider.showToast(context, msg); }
    public static void showMessage(Context context, CharSequence msg) { ScopeProvider.showToast(context, msg); }

    /** A two-button dialog; [onConfirm] runs on "确定". */
    public static void showConfirmDialog(Context context, String title, String message, Function0<?> onConfirm) {
        // The dialog is shown at once. 取消 has no listener, so it only dismisses, and with a null
        // onConfirm, 确定 also only dismisses.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> { if (onConfirm != null) onConfirm.invoke(); })
                .show();
    }

    /**
     * Hands the activity and factory to the view-binding delegate library; the returned property
     * builds the binding with factory from that activity.
     */
    public static <A extends ComponentActivity, T extends ViewBinding> ViewBindingProperty<A, T> viewBinding(ComponentActivity activity, Function1<? super A, ? extends T> factory) {
        return ActivityViewBindings.viewBindingActivity(activity, factory);
    }
    public static <A extends ComponentActivity, T extends ViewBinding> ViewBindingProperty<A, T> bindView(ComponentActivity activity, Function1<? super A, ? extends T> factory) {
        return viewBinding(activity, factory);
    }

    /**
     * Ignores a null view. false means GONE, so the view also gives up its layout space, whereas
     * ViewUtils.hide uses INVISIBLE. Every show and hide alias below routes here.
     */
    public static void setVisible(View view, boolean visible) { if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE); }
    public static void setViewVisible(View view, boolean visible) { setVisible(view, visible); }
    public static void setCheckBoxVisibility(View view, boolean visible) { setVisible(view, visible); }
    public static void show(View view) { setVisible(view, true); }
    public static void hide(View view) { setVisible(view, false); }
    public static void showView(View view) { setVisible(view, true); }
    public static void hideView(View view) { setVisible(view, false); }

    /** Runs [onClick] on taps, ignoring a second tap within half a second. */
    public static void setOnClick(View view, Function1<? super View, ?> onClick) {
        if (view == null) return;
        // A one-element array keeps the last accepted tap time writable from the lambda; it starts
        // at 0, so the first tap always passes.
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            // A tap less than 500 ms after the last accepted one is dropped without updating last;
            // taps at 1000, 1300 and 1600 ms run onClick at 1000 and 1600.
            if (now - last[0] < 500) return;
            last[0] = now;
            onClick.invoke(v);
        });
    }

    /**
     * A null view gives ""; otherwise the text is returned with leading and trailing whitespace
     * removed.
     */
    public static String getText(TextView view) { return view == null ? "" : view.getText().toString().trim(); }

    /** Sets the title of an SDK screen (its tv_title) and lets its back button (ib_left) close it. */
    public static void setActivityTitle(Activity activity, CharSequence title) {
        // Both views are looked up by id and skipped when absent, so screens without this title
        // bar can call this method without failing.
        TextView titleView = activity.findViewById(R.id.tv_title);
        if (titleView != null) titleView.setText(title);
        View back = activity.findViewById(R.id.ib_left);
        // The back button goes through onBackPressed, so the activity's own back handling still
        // runs.
        if (back != null) back.setOnClickListener(v -> activity.onBackPressed());
    }
    public static void setPageTitle(Activity activity, CharSequence title) { setActivityTitle(activity, title); }
    public static void setTitle(Activity activity, CharSequence title) { setActivityTitle(activity, title); }
    public static void setTitleBar(Activity activity, CharSequence title) { setActivityTitle(activity, title); }
    public static void initTitleBar(Activity activity, CharSequence title) { setActivityTitle(activity, title); }

    /** Dims (alpha below 1) or restores the window behind a popup. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        // The window attributes are edited and then written back, and it is setAttributes that
        // applies the new alpha; for example, 0.5 while a popup is open and 1 after it closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
    public static void setWindowAlpha(Activity activity, float alpha) { setBackgroundAlpha(activity, alpha); }
    public static void setWindowAlpha0(Activity activity, float alpha) { setBackgroundAlpha(activity, alpha); }

    /**
     * Reads return null for an absent key, because null is the default passed to Prefs; all three
     * writers store values the same way.
     */
    public static String getString(Context context, String key) { return Prefs.getString(context, key, null); }
    public static String readText(Context context, String key) { return Prefs.getString(context, key, null); }
    public static void putString(Context context, String key, String value) { Prefs.putString(context, key, value); }
    public static void saveString(Context context, String key, String value) { Prefs.putString(context, key, value); }
    public static void savePreference(Context context, String key, String value) { Prefs.putString(context, key, value); }

    /** The text field [key] of the JSON object [json]; "" when it is missing or [json] is not JSON. */
    public static String getStringValue(String json, String key) {
        // optString gives "" for a missing key and turns non-string values into text; any parse
        // failure also ends in "".
        try { return new JSONObject(json).optString(key); } catch (Exception e) { return ""; }
    }
    public static String getValue(String json, String key) { return getStringValue(json, key); }
    public static String jsonField(String json, String key) { return getStringValue(json, key); }
    public static String getJsonField(String json, String key) { return getStringValue(json, key); }

    /**
     * A null object stays null instead of becoming the text "null"; a new Gson is built on each
     * call.
     */
    public static String toJson(Object o) { return o == null ? null : new Gson().toJson(o); }

    /** Calls [action] with each JSON object of [array]. */
    public static void forEachJsonObject(JSONArray array, Function1<? super JSONObject, ?> action) {
        if (array == null) return;
        // A null array does nothing, and entries that are not objects (numbers, strings, nested
        // arrays) are skipped because optJSONObject returns null for them.
        for (int i = 0; i < array.length(); i++) { JSONObject o = array.optJSONObject(i); if (o != null) action.invoke(o); }
    }
    public static void forEachObject(JSONArray array, Function1<? super JSONObject, ?> action) { forEachJsonObject(array, action); }
    /**
     * A null iterable is ignored; otherwise action runs once per element, in iteration order.
     */
    public static <T> void iterate(Iterable<T> items, Function1<? super T, ?> action) { if (items != null) for (T t : items) action.invoke(t); }

    /** The fragment a FragmentStateAdapter shows at the current page of [pager]. */
    public static Fragment findFragment(ViewPager2 pager, FragmentManager fm) { return fm.findFragmentByTag("f" + pager.getCurrentItem()); }
    /**
     * Looks up the tag "f" plus the page index, so page 2 is found as "f2". This matches only
     * while the adapter's item ids equal positions, and the result is null before that page's
     * fragment exists.
     */
    public static Fragment findCurrentFragment(ViewPager2 pager, FragmentManager fm) { return findFragment(pager, fm); }

    /**
     * Each call becomes its own task on the cached pool, and block's return value is discarded.
     */
    public static void runOnThread(Function0<?> block) { background.execute(block::invoke); }
    /**
     * The block is posted to the end of the main queue, so it runs later even when called from the
     * main thread.
     */
    public static void runOnMain(Runnable block) { main.post(block); }

    /**
     * Rounds half up through Kotlin's roundToInt, so 2.5 gives 3 and -2.5 gives -2; NaN throws
     * IllegalArgumentException.
     */
    public static int roundToInt(float f) { return MathKt.roundToInt(f); }
    /**
     * Uses the system display density rather than a Context's; for example, 10 dp at density 2.75
     * is 27.5, which rounds to 28.
     */
    public static int getDpToPx(float dp) { return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density); }

    /** Rethrows the failure a coroutine step was resumed with. */
    public static void throwOnFailure(Object result) { if (result instanceof Result.Failure) throw new RuntimeException(((Result.Failure) result).exception); }

    /** Closes [c]; an error while closing is added to [cause] instead of replacing it. */
    public static void closeFinally(Closeable c, Throwable cause) {
        if (c == null) return;
        // With a cause, a close failure is attached to it as suppressed and nothing is thrown, so
        // the caller can rethrow the original error; without a cause, the failure is wrapped and
        // thrown.
        try { c.close(); } catch (Throwable t) { if (cause != null) cause.addSuppressed(t); else throw new RuntimeException(t); }
    }

    /**
     * Opens the file for overwrite rather than append; the caller owns the stream and must close
     * it, for example through closeFinally.
     */
    public static OutputStream openOutputStream(File file) throws FileNotFoundException { return new java.io.FileOutputStream(file); }
    /**
     * wrapSink followed by buffer gives a BufferedSink over the stream, and closing that sink also
     * closes the stream.
     */
    public static Sink wrapSink(OutputStream out) { return Okio.sink(out); }
    public static BufferedSink buffer(Sink sink) { return Okio.buffer(sink); }
    public static InputStream openInputStream(File file) throws FileNotFoundException { return new java.io.FileInputStream(file); }
}
