/*
 * Grab bag of static helpers for string joining, builder appending, error logging, interface
 * checks, a scale-and-offset formula and state-code naming. It also serves as a push alias
 * callback through the shared INSTANCE. The helpers keep no state. Several methods only forward to
 * another with the same arguments.
 */
package com.ralrevel.common_eval_sdk.util2;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.umeng.message.api.UPushAliasCallback;

import java.lang.reflect.Modifier;
import kotlin.jvm.internal.Intrinsics;

public final class Concat implements UPushAliasCallback {
    /**
     * Eagerly built singleton, usable wherever a UPushAliasCallback is required.
     */
    public static final Concat INSTANCE;

    public Concat() {
    }

    static {
        INSTANCE = new Concat();
    }

    /**
     * Plain string concatenation, so a null argument appears as the text "null".
     */
    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String join(String str, String str2, String str3) { return concat(str, str2, str3); }

    /**
     * The int is converted to decimal text, e.g. ("id", 3, "x") gives "id3x".
     */
    public static String concatWithInt(String str, int i, String str2) {
        return str + i + str2;
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part:
     * "ab" plus "c" and 'd' yields "abcd".
     */
    public static String appendCharAndBuild(StringBuilder builder, String str, char c) {
        builder.append(str);
        builder.append(c);
        return builder.toString();
    }

    public static String appendWithUnit(StringBuilder builder, String str, char c) { return appendCharAndBuild(builder, str, c); }

    /**
     * Like appendCharAndBuild, the builder keeps the appended text after the call.
     */
    public static String appendAndBuild(StringBuilder builder, String str, String str2) {
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }

    public static void logError(String message, Exception e, String tag) {
        // The exception is concatenated through its toString(), so the class name and message
        // follow the text directly.
        Log.e(tag, message + e);
    }

    public static void logException(String message, Exception e, String tag) { logError(message, e, tag); }

    /**
     * Returns nothing; the caller reads the result from the builder it passed in.
     */
    public static void appendAll(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
    }

    // Checks both arguments for null, then reports whether the class is an interface
    public static boolean checkArgsAndIsInterface(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) {
        // A null adapter or view throws here, before the interface check runs.
        Intrinsics.checkNotNull(adapter, adapterName);
        Intrinsics.checkNotNull(view, viewName);
        // Checks the interface bit of the class modifiers, so annotation types also count as
        // interfaces.
        return Modifier.isInterface(type.getModifiers());
    }

    /**
     * This and the next three methods forward their arguments unchanged.
     */
    public static boolean isInterfaceType(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) { return checkArgsAndIsInterface(adapter, adapterName, view, viewName, type); }
    public static boolean isInterfaceSetup(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) { return checkArgsAndIsInterface(adapter, adapterName, view, viewName, type); }
    public static boolean isInterfaceClass(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) { return checkArgsAndIsInterface(adapter, adapterName, view, viewName, type); }
    public static boolean isInterface(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) { return checkArgsAndIsInterface(adapter, adapterName, view, viewName, type); }

    /**
     * Computes (f - f2) * f3 + f4, e.g. f=5, f2=1, f3=2, f4=3 gives 4 * 2 + 3 = 11.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * Maps codes 1 to 3 to names; any other code returns the four-letter string "null", not a null
     * reference.
     */
    public static String stateName(int i) {
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }

    @Override
    public void onMessage(boolean z, String str) {
        Log.i("Umeng_push", "setAlias " + z + " msg:" + str);
    }
}
