/*
 * Draws a round badge whose fill and text follow two fields: whether it is checked, and an
 * optional number that takes precedence in the text.
 */
package com.ralrevel.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round check mark of a media cell: empty, checked, or the picking number when counting.
 */
public class CheckView extends AppCompatTextView {
    /**
     * Same value as CHECKED_NUM_NONE, so the result of checkedNumOf can be passed straight to
     * setCheckedNum.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
        refresh();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        // Any number other than UNCHECKED marks the view checked; UNCHECKED clears it.
        this.checked = checkedNum != UNCHECKED;
        refresh();
    }

    private void refresh() {
        // A new oval background is built on every change, with the checked or unchecked fill and a
        // white ring.
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(checked ? Color.parseColor("#1F6FEB") : 0x55000000);
        bg.setStroke(3, Color.WHITE);
        setBackground(bg);
        // Shows the number when checked with one, a check mark when only checked, and nothing
        // otherwise. For example, setCheckedNum(2) shows 2, and a later setChecked(true) still
        // shows 2 because checkedNum is kept.
        setText(checked && checkedNum != UNCHECKED ? String.valueOf(checkedNum) : checked ? "✓" : "");
    }
}
