/*
 * Helpers for price text and resource URIs. They scale amounts to units of ten thousand with
 * trailing zeros trimmed, prefix strings with a yuan sign as plain text or with a smaller styled
 * sign, and build an android.resource URI from a resource id. formatWan uses the three regexes,
 * which are compiled once and shared.
 */
package com.ralrevel.common_eval_sdk.http;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import kotlin.text.Regex;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.utils.AppUtils;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class PriceFormatKt {
    /**
     * The match must reach the end of the string, so the lazy quantifier still takes the whole
     * trailing run of zeros: in 1.00 it removes 00.
     */
    public static final Regex trailingZerosRegex = new Regex("0+?$");
    public static final Regex trailingSeparatorRegex = new Regex("[,.]$");
    public static final Regex separatorRegex = new Regex("[,.]");

    public static final String formatWan(Number number) {
        // Null amounts and negative amounts both render as --.
        if (number == null) {
            return "--";
        }
        double dDoubleValue = number.doubleValue();
        if (dDoubleValue < 0.0d) {
            return "--";
        }
        StringBuilder sb = new StringBuilder();
        // String.format uses the default locale, so the decimal separator may be a comma, which is
        // why both regexes accept , and . as separators. For example, 12345 scales to 1.2345 and
        // prints as 1.23.
        String str = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(dDoubleValue / 10000.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(this, *args)");
        // Trimming happens only when a separator is present, so zeros in a whole number are never
        // stripped. A finite value formatted with %.2f always has a separator: 20000 gives 2.00,
        // then 2., then 2, and 15000 gives 1.50, then 1.5.
        if (separatorRegex.containsMatchIn(str)) {
            String strB = trailingZerosRegex.replace(str, "");
            str = trailingSeparatorRegex.replace(strB, "");
        }
        return Concat.appendWithUnit(sb, str, (char) 19975);
    }

    public static final Spannable styledYuanPrefix(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so the price appended next falls outside the size
        // span and keeps the view's own text size.
        spannableStringBuilder.append((CharSequence) "￥", new AbsoluteSizeSpan(ViewBindings.toPx(Float.valueOf(12.0f))), 17);
        spannableStringBuilder.append(str);
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, "SpannableStringBuilder()…VE)\n        .append(this)");
        return spannableStringBuilder;
    }

    public static final String withYuanSign(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String str2 = String.format("￥%s", Arrays.copyOf(new Object[]{str}, 1));
        Intrinsics.checkNotNullExpressionValue(str2, "format(this, *args)");
        return str2;
    }

    public static final String resourceUri(int i) {
        Resources resources = AppUtils.getApp().getResources();
        String str = String.format("%s://%s/%s/%s", Arrays.copyOf(new Object[]{"android.resource", resources.getResourcePackageName(i), resources.getResourceTypeName(i), resources.getResourceEntryName(i)}, 4));
        Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        return str;
    }
}
