/*
 * Makes a span of text that, when tapped, opens SDKWebActivity with the span's url and title as
 * the "url" and "name" extras, and draws itself without underline in a fixed color. A tap first
 * sets the enable flag to false, and onClick then posts a DispatchRunnable on the clicked view
 * with an 800 ms delay. Until enable is set back to true through setEnable, or through the static
 * helpers that reach enableSpan, further taps are ignored. The extras go through a type switch
 * that picks the matching Intent.putExtra overload and throws IntentExtraException for any type it
 * cannot store.
 */
package com.ralrevel.common_eval_sdk.packages.auction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.component.SDKWebActivity;
import com.ralrevel.common_eval_sdk.types.IntentExtraException;
import com.ralrevel.common_eval_sdk.ui.DispatchRunnable;

import java.io.Serializable;
import android.util.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ClickSpan extends ClickableSpan {
    private final Context context;
    private final String url;
    private final String title;
    /**
     * Click gate: true from construction, set false by onClick, and true again only through
     * setEnable, which enableSpan calls.
     */
    private boolean enable;

    public ClickSpan(Context context, String url, String title) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.enable = true;
    }

    // Default-argument constructor: bit 4 of the mask means the title was omitted.
    public ClickSpan(Context context, String url, String title, int mask, DefaultConstructorMarker marker) {
        // Only the bit with value 4 is tested, so a mask of 6 also passes a null title while a
        // mask of 3 keeps the given one.
        this(context, url, (mask & 4) != 0 ? null : title);
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // When the span is disabled the whole tap is dropped, including the delayed re-enable, so
        // only the first tap of a burst schedules one.
        if (this.enable) {
            this.enable = false;
            Context context = this.context;
            // With no context no activity starts, but the span is still disabled and the delayed
            // runnable is still posted below.
            if (context != null) {
                // Both values are Strings and may be null; a non-null one matches the CharSequence
                // test before the String test, so it goes in through the CharSequence overload.
                Pair[] extras = new Pair[]{new Pair<>("url", this.url), new Pair<>("name", this.title)};
                Intent intent = new Intent(context, SDKWebActivity.class);

                // The bound 2 matches the size of extras, so adding a pair means changing both.
                for (int i = 0; i < 2; ++i) {
                    Pair extra = extras[i];
                    Object value = extra.second;
                    // After the null test the branches are tried in order and the first match
                    // wins; for example, a value that is both Serializable and Parcelable is
                    // stored as Serializable.
                    if (value == null) {
                        // A null value is still put under its key as a null Serializable, so the
                        // key is present in the intent.
                        intent.putExtra((String) extra.first, (Serializable) null);
                    } else if (value instanceof Integer) {
                        intent.putExtra((String) extra.first, ((Number) extra.second).intValue());
                    } else if (value instanceof Long) {
                        intent.putExtra((String) extra.first, ((Number) extra.second).longValue());
                    } else if (value instanceof CharSequence) {
                        intent.putExtra((String) extra.first, (CharSequence) extra.second);
                    } else if (value instanceof String) {
                        intent.putExtra((String) extra.first, (String) extra.second);
                    } else if (value instanceof Float) {
                        intent.putExtra((String) extra.first, ((Number) extra.second).floatValue());
                    } else if (value instanceof Double) {
                        intent.putExtra((String) extra.first, ((Number) extra.second).doubleValue());
                    } else if (value instanceof Character) {
                        intent.putExtra((String) extra.first, ((Character) extra.second).charValue());
                    } else if (value instanceof Short) {
                        intent.putExtra((String) extra.first, ((Number) extra.second).shortValue());
                    } else if (value instanceof Boolean) {
                        intent.putExtra((String) extra.first, ((Boolean) extra.second).booleanValue());
                    } else if (value instanceof Serializable) {
                        intent.putExtra((String) extra.first, (Serializable) extra.second);
                    } else if (value instanceof Bundle) {
                        intent.putExtra((String) extra.first, (Bundle) extra.second);
                    } else if (value instanceof Parcelable) {
                        intent.putExtra((String) extra.first, (Parcelable) extra.second);
                    } else if (value instanceof Object[]) {
                        // Object arrays are accepted only as CharSequence[], String[] or
                        // Parcelable[], each passed as Serializable. Any other element type
                        // throws; for example, an Integer[] under key url gives the message Intent
                        // extra url has wrong type [Ljava.lang.Integer;
                        Object[] array = (Object[]) value;
                        if (array instanceof CharSequence[]) {
                            intent.putExtra((String) extra.first, (Serializable) extra.second);
                        } else if (array instanceof String[]) {
                            intent.putExtra((String) extra.first, (Serializable) extra.second);
                        } else if (array instanceof Parcelable[]) {
                            intent.putExtra((String) extra.first, (Serializable) extra.second);
                        } else {
                            Class valueType = array.getClass();
                            StringBuilder message = Lookups.newStringBuilder("Intent extra ");
                            String key = (String) extra.first;
                            message = message.append(key).append(" has wrong type ");
                            String typeName = valueType.getName();
                            message = message.append(typeName);
                            throw new IntentExtraException(message.toString());
                        }
                    } else if (value instanceof int[]) {
                        intent.putExtra((String) extra.first, (int[]) extra.second);
                    } else if (value instanceof long[]) {
                        intent.putExtra((String) extra.first, (long[]) extra.second);
                    } else if (value instanceof float[]) {
                        intent.putExtra((String) extra.first, (float[]) extra.second);
                    } else if (value instanceof double[]) {
                        intent.putExtra((String) extra.first, (double[]) extra.second);
                    } else if (value instanceof char[]) {
                        intent.putExtra((String) extra.first, (char[]) extra.second);
                    } else if (value instanceof short[]) {
                        intent.putExtra((String) extra.first, (short[]) extra.second);
                    } else {
                        // boolean[] is the last accepted type; any value not matched by an earlier
                        // branch ends here and throws with its class name.
                        if (!(value instanceof boolean[])) {
                            Class valueType = value.getClass();
                            StringBuilder message = Lookups.newStringBuilder("Intent extra ");
                            String key = (String) extra.first;
                            message = message.append(key).append(" has wrong type ");
                            String typeName = valueType.getName();
                            message = message.append(typeName);
                            throw new IntentExtraException(message.toString());
                        }

                        intent.putExtra((String) extra.first, (boolean[]) extra.second);
                    }
                }

                context.startActivity(intent);
            }

            // Re-enable the span after a short delay to ignore repeated taps.
            widget.postDelayed(new DispatchRunnable(this, 1), 800L);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Underline is turned off, so the span stands out only by its color.
        ds.setUnderlineText(false);
        Context context = this.context;
        // The color comes from the orange_f57a09 resource when a context exists; with a null
        // context no resources can be read, so the fixed int is used.
        ds.setColor(context == null ? -39424 : ContextCompat.getColor(context, R.color.orange_f57a09));
    }

    /**
     * Both public static helpers only forward to enableSpan, so either one re-enables the span.
     */
    public static void onClickDelayed(ClickSpan span) {
        enableSpan(span);
    }

    public static void dispatchEnable(ClickSpan span) {
        enableSpan(span);
    }

    /**
     * Throws if the span is null; otherwise sets enable to true so the next tap is handled.
     */
    private static final void enableSpan(ClickSpan it) {
        Intrinsics.checkNotNullParameter(it, "this$0");
        it.setEnable(true);
    }

    public final Context getContext() {
        return context;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean getEnable() {
        return enable;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }
}
