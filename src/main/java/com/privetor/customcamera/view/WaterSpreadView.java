/*
 * Animated ripple indicator: each frame draws up to four filled circles at the view's center,
 * grows and fades each one, and starts a new one once the newest passes ringRadius. It drops the
 * oldest ripple beyond four and schedules the next frame 80 ms later. The ripple list persists
 * across frames and is changed in place during onDraw.
 */
package com.privetor.customcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.privetor.customcamera.util.UIUtill;

import java.util.ArrayList;

public class WaterSpreadView extends View {

    public ArrayList<Ripple> ripples;
    public int centerX, centerY, color, startRadius, radiusStep, alphaStep, ringRadius, frameDelay;
    public Paint fillPaint, strokePaint;

    public WaterSpreadView(Context context) {
        this(context, null);
    }

    public WaterSpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterSpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = Color.parseColor("#ff6600");
        startRadius = 2;
        radiusStep = 2;
        alphaStep = 22;
        ringRadius = 10;//水滴半径,处理的比较粗糙
        frameDelay = 80;
        // The pixel literals above are replaced by density-scaled values, so only color, alphaStep
        // and frameDelay keep their literal settings.
        radiusStep = UIUtill.dp2pxInt(context, 1);
        startRadius = UIUtill.dp2pxInt(context, 1.5f);
        ringRadius = UIUtill.dp2pxInt(context, 6);

        ripples = new ArrayList<Ripple>();
        // Seeding one ripple keeps the list non-empty, which the last-element check in onDraw
        // relies on.
        ripples.add(new Ripple(ringRadius, 50));

        fillPaint = new Paint();
        fillPaint.setAlpha(0xff);
        fillPaint.setColor(color);
        fillPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < ripples.size(); i++) {
            Ripple ripple = ripples.get(i);
            fillPaint.setAlpha(ripple.alpha);
            canvas.drawCircle(centerX, centerY, ripple.radius, fillPaint);

            // A ripple stops changing once its alpha is 0 or its radius passes twice ringRadius,
            // but it is still drawn with its final values until removed.
            if (ripple.alpha > 0 && ripple.radius <= ringRadius * 2) {
                ripple.alpha -= alphaStep;
                if (ripple.alpha <= 0) {
                    ripple.alpha = 0;
                }
                ripple.radius += radiusStep;
                ripples.set(i, ripple);
            }

        }
        // For example, with startRadius 3, radiusStep 2 and ringRadius 12 pixels, a new ripple
        // grows 5, 7, 9, 11, 13 and triggers the next one after five frames, about 400 ms.
        if (ripples.get(ripples.size() - 1).radius > ringRadius) {
            ripples.add(new Ripple(startRadius, 255));
        }
        // At most one ripple is added per frame, so removing one keeps the list at four or fewer.
        if (ripples.size() > 4) {
            ripples.remove(0);
        }
        postInvalidateDelayed(frameDelay);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
    }

    public static final class Ripple {
        public int radius;
        public int alpha;

        @Override
        public final String toString() {
            return "Spread{" +
                    "radius=" + radius +
                    ", alpha=" + alpha +
                    '}';
        }

        public Ripple() {
        }

        public Ripple(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }

}
