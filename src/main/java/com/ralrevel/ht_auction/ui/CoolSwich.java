/*
 * Draws and animates a switch. checked is the target state; progress, between 0 and 1, is the
 * thumb position. currentColor is the track colour mixed for that position. setChecked starts a
 * 200 ms animation that updates progress and colour and redraws; onDraw paints the track and thumb
 * from them. A tap calls setChecked with notify on, so only user changes reach the listener.
 */
package com.ralrevel.ht_auction.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huitong.yunhuipai.R;

/**
 * An on/off switch: a rounded track whose colour follows the thumb as it slides (progress 0 = off,
 * 1 = on). A tap toggles it with a short slide and tells the listener.
 */
public class CoolSwich extends View {
    /** Told of each change the user makes. */
    public interface OnSwitchListener {
        void setDefaultAddress(boolean checked);
    }

    /**
     * Writing these public fields directly skips the animation and the redraw; setChecked is the
     * path that keeps progress and currentColor in step.
     */
    public boolean checked;
    public float progress;
    public int uncheckedColor = Color.parseColor("#DDDDDD");
    public int checkedColor;
    /**
     * Starts as uncheckedColor, matching progress 0.
     */
    public int currentColor = uncheckedColor;
    private OnSwitchListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();

    public CoolSwich(Context context) { this(context, null); }

    public CoolSwich(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedColor = ContextCompat.getColor(context, R.color.md_theme_primary);
        setClickable(true);
        // Clicks always notify; code that calls setChecked(x, false) changes the state silently.
        setOnClickListener(v -> setChecked(!checked, true));
    }

    public void setOnSelectChangeListener(OnSwitchListener listener) { this.listener = listener; }

    public void setChecked(boolean checked, boolean notify) {
        // Setting the current state again does nothing, so it neither animates nor notifies.
        if (this.checked == checked) return;
        this.checked = checked;
        // Starts from the current progress, so reversing mid-slide continues from where the thumb
        // is, e.g. from 0.6 back to 0.
        ValueAnimator anim = ValueAnimator.ofFloat(progress, checked ? 1f : 0f).setDuration(200);
        anim.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            // The colour follows progress linearly: at 0.5 it is the even mix of the grey and the
            // theme primary.
            currentColor = (int) argb.evaluate(progress, uncheckedColor, checkedColor);
            invalidate();
        });
        anim.start();
        // The listener hears the new state at once, before the slide has finished.
        if (notify && listener != null) listener.setDefaultAddress(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example with w 100 and h 40: r = 20 and pad = 4, so the track corners are fully round
        // and the thumb radius is 16.
        float w = getWidth(), h = getHeight(), r = h / 2f, pad = h / 10f;
        paint.setColor(currentColor);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre moves from r to w - r; with the numbers above, x goes from 20 at
        // progress 0 to 80 at progress 1.
        canvas.drawCircle(r + (w - 2 * r) * progress, r, r - pad, paint);
    }
}
