/*
 * Draws two sine waves that scroll sideways and are filled with a vertical orange gradient, and
 * redraws itself without stopping. onSizeChanged stores one period of a 20-pixel sine across the
 * width in baseWave and resets both phases. Each onDraw rotates that table by the two phase
 * offsets into firstWave and secondWave and paints the area above each curve. It then advances the
 * offsets and schedules the next frame, so it needs the arrays sized by onSizeChanged first.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class DynamicWave extends View {
    public static final int LINE_COLOR = Color.parseColor("#ff6600");
    public static final int GRADIENT_START_COLOR = Color.parseColor("#ff6600");
    public static final int GRADIENT_END_COLOR = Color.parseColor("#FD9638");
    public int phaseOffset1;
    public int phaseOffset2;
    /**
     * Pixels per frame that each wave shifts, converted in the constructor from 7 and 5
     * density-independent pixels so the two waves drift apart.
     */
    public int speed1;
    public int speed2;
    public Paint wavePaint;
    public int totalWidth;
    public int totalHeight;
    public float[] baseWave;
    public float[] firstWave;
    public float[] secondWave;
    public float waveFrequency;
    public PaintFlagsDrawFilter drawFilter;

    public DynamicWave(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.speed1 = (int) TypedValue.applyDimension(1, 7.0f, context.getResources().getDisplayMetrics());
        this.speed2 = (int) TypedValue.applyDimension(1, 5.0f, context.getResources().getDisplayMetrics());
        this.wavePaint = new Paint();
        this.wavePaint.setAntiAlias(true);
        this.wavePaint.setStyle(Paint.Style.FILL);
        this.wavePaint.setColor(LINE_COLOR);
        // Sets Paint flags 1 and 2 (anti-alias and bitmap filtering) on every draw and clears
        // none.
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        this.totalWidth = width;
        this.totalHeight = height;
        LinearGradient gradient = new LinearGradient(0, 0, 0, this.totalHeight, GRADIENT_START_COLOR, GRADIENT_END_COLOR, Shader.TileMode.CLAMP);
        this.wavePaint.setShader(gradient);
        Log.d("DynamicWave", "mTotalWidth=" + this.totalWidth + ",mTotalHeight=" + this.totalHeight);
        // Each table has one entry per pixel column, so a width change reallocates them and
        // restarts both phases.
        this.baseWave = new float[this.totalWidth];
        this.firstWave = new float[this.totalWidth];
        this.secondWave = new float[this.totalWidth];
        this.phaseOffset1 = 0;
        this.phaseOffset2 = 0;
        // one full sine period across the view width
        this.waveFrequency = (float) (6.283185307179586d / this.totalWidth);
        for (int index = 0; index < this.totalWidth; index++) {
            // Values run from -20 to 20; with a width of 360, index 90 gives sin(pi/2) * 20 = 20.
            this.baseWave[index] = (float) ((Math.sin(index * this.waveFrequency) * 20.0d) + 0.0d);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(this.drawFilter);
        // rotate the base wave by each phase offset
        System.arraycopy(this.baseWave, this.phaseOffset1, this.firstWave, 0, this.baseWave.length - this.phaseOffset1);
        // With width 360 and phaseOffset1 7, firstWave[0..352] takes baseWave[7..359] and
        // firstWave[353..359] takes baseWave[0..6].
        System.arraycopy(this.baseWave, 0, this.firstWave, this.baseWave.length - this.phaseOffset1, this.phaseOffset1);
        System.arraycopy(this.baseWave, this.phaseOffset2, this.secondWave, 0, this.baseWave.length - this.phaseOffset2);
        System.arraycopy(this.baseWave, 0, this.secondWave, this.baseWave.length - this.phaseOffset2, this.phaseOffset2);
        for (int i = 0; i < this.totalWidth; i++) {
            float x = i;
            // Each column is filled from the top down to 20 pixels above the curve, so the bottom
            // edge lies 0 to 40 pixels above the view's bottom, and the two waves share one paint.
            canvas.drawLine(x, (this.totalHeight - this.firstWave[i]) - 20.0f, x, 0.0f, this.wavePaint);
            canvas.drawLine(x, (this.totalHeight - this.secondWave[i]) - 20.0f, x, 0.0f, this.wavePaint);
        }
        this.phaseOffset1 += this.speed1;
        this.phaseOffset2 += this.speed2;
        // Wrapping to 0 keeps the copies above in bounds; an offset equal to the width, which only
        // the second check lets through, still gives a full unrotated copy.
        if (this.phaseOffset1 >= this.totalWidth) {
            this.phaseOffset1 = 0;
        }
        if (this.phaseOffset2 > this.totalWidth) {
            this.phaseOffset2 = 0;
        }
        // Queues the next frame at once, so the animation runs for as long as the view is drawn.
        postInvalidate();
    }
}
