/*
 * Deferred action that copies a RectF padding onto a GradientDrawable through its setPadding
 * method, rounding each side to whole pixels. invoke runs it and returns Unit, so it can be passed
 * wherever a Kotlin Function0 is expected.
 */
package com.ralrevel.common_eval_sdk.padding;

import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaddingApplier extends Lambda implements Function0 {

    public final GradientDrawable drawable;
    public final RectF padding;

    public void applyPadding() {
        // The RectF is read when this runs, not at construction, so changes made to it in between
        // still take effect. Each side is rounded on its own with CommonUtils.roundToInt.
        this.drawable.setPadding(CommonUtils.roundToInt(this.padding.left), CommonUtils.roundToInt(this.padding.top), CommonUtils.roundToInt(this.padding.right), CommonUtils.roundToInt(this.padding.bottom));
    }

    public PaddingApplier(GradientDrawable gradientDrawable, RectF rectF) {
        super(0);
        this.drawable = gradientDrawable;
        this.padding = rectF;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        applyPadding();
        return Unit.INSTANCE;
    }
}
