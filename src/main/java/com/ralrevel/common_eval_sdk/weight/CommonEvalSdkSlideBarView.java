/*
 * Draws the letters stacked in equal slots over the view's height and maps touches to a slot. A
 * listener hears each newly touched letter, and that letter is drawn in a highlight colour until
 * the finger lifts. letterPositions is only a public map kept here for the lists; this class never
 * reads it.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

/**
 * Vertical letter index beside a list: touching a letter reports it to the listener; the lists
 * keep the row each letter starts at in letterPositions.
 */
public class CommonEvalSdkSlideBarView extends View {
    public interface OnLetterChangeListener {
        void scrollToLetter(String letter);
    }

    public final HashMap<String, Integer> letterPositions = new HashMap<>();
    /**
     * Another name for the same map object, not a copy.
     */
    public final HashMap<String, Integer> letterIndexMap = letterPositions;
    private OnLetterChangeListener onLetterChangedListener;
    private String letters = "ABCDEFGHJKLMNPQRSTWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched.
     */
    private int touched = -1;

    public CommonEvalSdkSlideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp, scaled by the user's font size.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getLetters() {
        return letters;
    }

    /**
     * One character per entry.
     */
    public void setLetters(String letters) {
        this.letters = letters == null ? "" : letters;
        invalidate();
    }

    public OnLetterChangeListener getOnLetterChangedListener() {
        return onLetterChangedListener;
    }

    public void setOnLetterChangedListener(OnLetterChangeListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = letters.length();
        if (n == 0) return;
        // Each letter gets an equal slot, e.g. 440 px over 22 letters gives 20 px. The baseline
        // sits a third of the text size below the slot middle to centre the letter roughly.
        float h = getHeight() / (float) n;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == touched ? Color.parseColor("#1F6FEB") : Color.parseColor("#666666"));
            canvas.drawText(String.valueOf(letters.charAt(i)), getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = letters.length();
        if (n == 0) return false;
        // A y of 105 on that bar gives 105 / 440 * 22 = 5.25, so slot 5. Dragging above or below
        // the bar clamps to the first or last letter.
        int i = Math.max(0, Math.min(n - 1, (int) (event.getY() / getHeight() * n)));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
        } else if (i != touched) {
            touched = i;
            if (onLetterChangedListener != null) onLetterChangedListener.scrollToLetter(String.valueOf(letters.charAt(i)));
        }
        invalidate();
        return true;
    }
}
