/*
 * Builds and shows a dialog from the data of a BaseModel. It reads three margin amounts as strings
 * and composes a three-line message in which only the amount due is coloured. Cancel only
 * dismisses the dialog, while confirm opens SafeGuardActivity and then dismisses. After showing,
 * the window width is set to four fifths of the screen. The method keeps no state between calls.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.startup.StartupHelper;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.data.BaseModel;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// 保证金担保弹窗
public final class MarginGuardDialog {

    // 显示保证金担保弹窗
    public static final void showMarginDialog(Context context, BaseModel baseModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing value becomes an empty string, so the message still builds and that line reads
        // as the label followed directly by the currency unit.
        String lowMargin = CommonUtils.getStringValue(baseModel.getData(), "low_margin_price");
        if (lowMargin == null) {
            lowMargin = "";
        }
        String str = lowMargin;
        String needMargin = CommonUtils.getStringValue(baseModel.getData(), "need_margin_price");
        if (needMargin == null) {
            needMargin = "";
        }
        String str2 = needMargin;
        String balanceMargin = CommonUtils.getStringValue(baseModel.getData(), "balance_margin_price");
        if (balanceMargin == null) {
            balanceMargin = "";
        }
        // The first two lines end in a newline, and those characters are counted in the span
        // offsets below.
        String same = Concat.join("最低参拍保证金：", str, "元\n");
        String balanceLine = Concat.join("账户保证金余额：", balanceMargin, "元\n");
        String needLine = "  需缴纳金额：" + str2 + "元";
        SpannableString message = new SpannableString(Concat.join(same, balanceLine, needLine));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_ff6600));
        // The span starts 8 characters into the last line, which skips its two leading spaces and
        // its six-character label. For needLine "  需缴纳金额：300元" (length 12), only "300元" is
        // coloured.
        int length = same.length() + balanceLine.length() + 8;
        int length2 = same.length() + balanceLine.length();
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span ends at the end of the full
        // message.
        message.setSpan(colorSpan, length, needLine.length() + length2, 33);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_guard_dialog, null);
        Dialog dialog = new Dialog(context, R.style.base_dialog);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the inflated content.
        dialog.addContentView(inflate, new FrameLayout.LayoutParams(-1, -2));
        View findViewById = inflate.findViewById(R.id.message);
        ((TextView) findViewById).setText(message);
        View findViewById2 = inflate.findViewById(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogView.findViewById<TextView>(R.id.cancel)");
        // Debounced clicks keep a quick double tap from acting twice; cancel only closes the
        // dialog.
        ViewExtKt.setDebouncedClickListener(findViewById2, (Function1<? super View, Unit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        View findViewById3 = inflate.findViewById(R.id.sure);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "dialogView.findViewById<TextView>(R.id.sure)");
        // Starts SafeGuardActivity from the same context that built the dialog, then closes the
        // dialog.
        ViewExtKt.setDebouncedClickListener(findViewById3, (Function1<? super View, Unit>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context2 = context;
            context2.startActivity(new Intent(context2, SafeGuardActivity.class));
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        // Window attributes are read and written back only after show(), and each getWindow()
        // result is null-checked.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Integer math multiplies before dividing, so a 1080 px wide screen gives 864 px.
            attributes.width = StartupHelper.getScreenWidth(context) * 4 / 5;
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setAttributes(attributes);
        }
    }
}
