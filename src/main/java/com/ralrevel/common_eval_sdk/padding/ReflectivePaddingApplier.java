/*
 * Applies a RectF padding to a GradientDrawable without calling setPadding, by writing a rounded
 * Rect into the mPadding field of both the drawable and its constant state through
 * PaddingFieldSetter. The same Rect instance is stored in both places, and the RectF is read only
 * when applyPadding runs.
 */
package com.ralrevel.common_eval_sdk.padding;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReflectivePaddingApplier extends Lambda implements Function0 {

    public final RectF padding;
    public final GradientDrawable drawable;

    public void applyPadding() {
        // Each side is rounded with CommonUtils.roundToInt, matching the rounding PaddingApplier
        // uses.
        Rect rect = new Rect(CommonUtils.roundToInt(this.padding.left), CommonUtils.roundToInt(this.padding.top), CommonUtils.roundToInt(this.padding.right), CommonUtils.roundToInt(this.padding.bottom));
        PaddingFieldSetter paddingFieldSetter = PaddingFieldSetter.INSTANCE;
        // setMPadding already catches its own failures. The try below mainly guards Class.forName,
        // which finds the nested GradientState class by its binary name, with $ separating it from
        // the outer class.
        paddingFieldSetter.setMPadding(this.drawable, GradientDrawable.class, rect);
        try {
            paddingFieldSetter.setMPadding(this.drawable.getConstantState(), Class.forName("android.graphics.drawable.GradientDrawable$GradientState"), rect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ReflectivePaddingApplier(RectF rectF, GradientDrawable gradientDrawable) {
        super(0);
        this.padding = rectF;
        this.drawable = gradientDrawable;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        applyPadding();
        return Unit.INSTANCE;
    }
}
