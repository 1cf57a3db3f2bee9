/*
 * A small framed view pairing a tips text with an action text, both inflated from one layout and
 * held in a DrawableTextBinding. The constructor fills both from the view's tips and action XML
 * attributes when they are non-empty. Afterwards callers can replace either text or set the
 * action's click listener through the setters.
 */
package com.ralrevel.ht_auction.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.DrawableTextBinding;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.huitong.yunhuipai.R;
import kotlin.jvm.internal.Intrinsics;

public final class AuctionTipsView extends FrameLayout {
    public final DrawableTextBinding binding;

    public AuctionTipsView(Context context) {
        this(context, null, 0);
    }

    public AuctionTipsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * missingId is advanced before each lookup, so the exception names the first required child
     * that the layout lacks.
     */
    public AuctionTipsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.layout_auction_tips_view, this);
        int missingId = R.id.tv_action;
        TextView textView = (TextView) ViewUtils.findChildViewById(this, R.id.tv_action);
        if (textView != null) {
            missingId = R.id.tv_tips;
            DrawableTextView drawableTextView = (DrawableTextView) ViewUtils.findChildViewById(this, R.id.tv_tips);
            if (drawableTextView != null) {
                this.binding = new DrawableTextBinding(this, textView, drawableTextView);
                TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.AuctionTipsView);
                Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026tyleable.AuctionTipsView)");
                String it = array.getString(R.styleable.AuctionTipsView_tips);
                // Empty or missing XML values leave the layout's own text in place.
                if (!TextUtils.isEmpty(it)) {
                    this.binding.drawableTextView.setText(it);
                }
                String text = array.getString(R.styleable.AuctionTipsView_action);
                // Recycled once both attributes have been read, before the values are applied.
                array.recycle();
                if (!TextUtils.isEmpty(text)) {
                    this.binding.textView.setText(text);
                    return;
                }
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rejects null; an empty sequence is accepted and clears the action text.
     */
    public final void setAction(CharSequence action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.binding.textView.setText(action);
    }

    /**
     * Only the action text is clickable through this; the tips text gets no listener here.
     */
    public final void setActionClickListener(OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.binding.textView.setOnClickListener(onClickListener);
    }

    public final void setTips(CharSequence tips) {
        Intrinsics.checkNotNullParameter(tips, "tips");
        this.binding.drawableTextView.setText(tips);
    }
}
