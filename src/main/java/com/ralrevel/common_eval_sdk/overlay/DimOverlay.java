package com.ralrevel.common_eval_sdk.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * DimOverlay - 通过根视图的 Overlay 层实现 Activity 变暗效果。
 */
public final class DimOverlay {

    /**
     * 设置 Activity 的背景变暗程度：为 1.0f 时清除 overlay，否则在根视图上添加一层黑色遮罩。
     *
     * @param activity 目标 Activity
     * @param dimAmount 遮罩不透明度（0.0f 为透明，接近 1.0f 越暗），等于 1.0f 时清除遮罩
     */
    public static void setBackgroundDim(Context activity, float dimAmount) {
        // Only an exact 1.0f clears the overlay. Any other value, even 0.99f, adds another layer.
        if (dimAmount == 1.0f) {
            ((ViewGroup)((Activity)activity).getWindow().getDecorView().getRootView())
                    .getOverlay().clear();
        } else {
            // The context must be an Activity or the cast throws.
            ViewGroup decorView = (ViewGroup)((Activity) activity).getWindow().getDecorView().getRootView();
            Drawable dimDrawable = new ColorDrawable(Color.BLACK);
            // The size is read now, so if the view is not laid out yet the layer is 0x0 and
            // invisible.
            dimDrawable.setBounds(0, 0, decorView.getWidth(), decorView.getHeight());
            // 0.5f gives 127 out of 255.
            dimDrawable.setAlpha((int) (255 * dimAmount));
            // Each call adds one more drawable. Repeated calls stack and darken further until
            // cleared with 1.0f.
            decorView.getOverlay().add(dimDrawable);
        }
    }
}
