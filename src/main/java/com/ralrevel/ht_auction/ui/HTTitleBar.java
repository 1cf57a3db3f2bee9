/*
 * Builds a title bar in code: a back icon on the left, a single-line title in the centre, a text
 * button on the right and a bottom divider, all in one FrameLayout. XML attributes then set the
 * icon, the texts, the colours and which parts show. The setters change the same child views
 * afterwards.
 */
package com.ralrevel.ht_auction.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huitong.yunhuipai.R;

/**
 * The app's title bar: back button (closes the activity unless a listener is set), centred title,
 * an optional text button on the right and a line at the bottom.
 */
public final class HTTitleBar extends FrameLayout {
    public final ImageView backView;
    public final TextView titleView;
    public final TextView rightView;
    public final View lineView;

    public HTTitleBar(Context context) { this(context, null); }

    public HTTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are converted from dp by hand: at density 3, the 48 dp bar and back button are 144
        // px.
        float dp = getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(48 * dp));
        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        addView(backView, new LayoutParams(Math.round(48 * dp), Math.round(48 * dp), Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setPadding(Math.round(16 * dp), 0, Math.round(16 * dp), 0);
        rightView.setGravity(Gravity.CENTER);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        lineView = new View(context);
        lineView.setBackgroundColor(0xFFEEEEEE);
        // The divider is at least 1 px: 0.5 dp rounds to 1 px at density 1 and to 2 px at density
        // 3.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, Math.round(0.5f * dp)), Gravity.BOTTOM));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HTTitleBar);
        // With no backIcon attribute, core_ic_back is used.
        int back = a.getResourceId(R.styleable.HTTitleBar_backIcon, R.drawable.core_ic_back);
        backView.setImageResource(back);
        backView.setVisibility(a.getBoolean(R.styleable.HTTitleBar_showBack, true) ? VISIBLE : GONE);
        lineView.setVisibility(a.getBoolean(R.styleable.HTTitleBar_showLine, true) ? VISIBLE : GONE);
        // A missing title attribute gives null, which shows as empty text.
        titleView.setText(a.getString(R.styleable.HTTitleBar_title));
        titleView.setTextColor(a.getColor(R.styleable.HTTitleBar_titleColor, 0xFF333333));
        String right = a.getString(R.styleable.HTTitleBar_rightText);
        rightView.setText(right);
        // The right button is hidden when the attribute is missing or empty, so it takes no room.
        rightView.setVisibility(right == null || right.isEmpty() ? GONE : VISIBLE);
        rightView.setTextColor(a.getColor(R.styleable.HTTitleBar_rightTextColor, 0xFF666666));
        // The TypedArray must be recycled once all the attributes are read.
        a.recycle();
        // Applied only when the layout set no background of its own.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        // The default back only acts when the view's own context is an Activity; under a wrapped
        // context the tap does nothing. setBackClickListener replaces this listener.
        backView.setOnClickListener(v -> { if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed(); });
    }

    public void setTitle(CharSequence title) { titleView.setText(title); }

    public void setBackClickListener(OnClickListener listener) { backView.setOnClickListener(listener); }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
        // Same rule as the attribute: null or empty text hides the button.
        rightView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setRightButtonClickListener(OnClickListener listener) { rightView.setOnClickListener(listener); }
}
