/*
 * Mutable description of a shape drawable's style: a type code, outer margins, shadow, stroke,
 * inner padding as a RectF, and gradient. A fresh instance has type 0 and every other field null,
 * so code that reads a style must handle null for each part. Shadow and Gradient carry no data.
 */
package com.ralrevel.common_eval_sdk.padding;

import android.graphics.RectF;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class DrawableStyle {

    /**
     * 形状类型
     */
    public int type;
    /**
     * 外边距
     */
    public Insets margins;
    /**
     * 阴影
     */
    public Shadow shadow;
    /**
     * 描边
     */
    public Stroke stroke;
    /**
     * 内边距
     */
    public RectF padding;
    /**
     * 渐变
     */
    public Gradient gradient;

    public DrawableStyle() {
        this(0, null, null, null, null, null, 63, null);
    }

    // 参数均被忽略，所有字段取默认值
    public DrawableStyle(int i, Insets insets, Shadow shadow, Stroke stroke, RectF rectF, Gradient gradient, int i2, DefaultConstructorMarker marker) {
        this.type = 0;
        this.margins = null;
        this.shadow = null;
        this.stroke = null;
        this.padding = null;
        this.gradient = null;
    }

    public static final class Insets {

        public final float all;
        public final float bottom;
        public final float left;
        public final float right;
        public final float top;

        /**
         * Only the uniform value is kept, and the four per-side fields stay 0. For example, new
         * Insets(8f) gives all = 8 and left = top = right = bottom = 0, so readers must use all.
         */
        public Insets(float f) {
            this.left = 0.0f;
            this.top = 0.0f;
            this.right = 0.0f;
            this.bottom = 0.0f;
            this.all = f;
        }
    }

    public static final class Shadow {
    }

    public static final class Stroke {

        public final int color;

        public final float dashGap;

        public final float dashWidth;

        public final float width;

        /**
         * Only the color and width come from the caller; the dash width and dash gap are fixed at
         * 0.
         */
        public Stroke(int color, float width) {
            this.color = color;
            this.width = width;
            this.dashWidth = 0.0f;
            this.dashGap = 0.0f;
        }
    }

    public static final class Gradient {
    }
}
