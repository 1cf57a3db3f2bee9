/*
 * Fills a message row in the list with the title, content and creation time of its MessageInfo
 * model. The row's ThreeTextBinding is cached as a tag on the item view, so the three child
 * lookups run only the first time a view is bound; recycled views reuse the tag. The single
 * INSTANCE is shared as the adapter's bind callback.
 */
package com.ralrevel.ht_auction.module.message;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.binding.ThreeTextBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.message.data.MessageInfo;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class MessageItemBinder extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every row and every adapter.
     */
    public static final MessageItemBinder INSTANCE = new MessageItemBinder();

    @Override
    public final Object invoke(Object holder) {
        BindingAdapter.BindingViewHolder $this$onBind = (BindingAdapter.BindingViewHolder)holder;
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        MessageInfo info = (MessageInfo)$this$onBind.getModel();
        ThreeTextBinding binding;
        // Reuse the binding cached on the item view, or create and cache it
        Object tag = $this$onBind.itemView.getTag(R.id.tag_view_holder_bing);
        // Any ViewBinding subtype passes this check, but the cast assumes the tag under this key
        // is the ThreeTextBinding stored by the branch below.
        if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
            binding = (ThreeTextBinding)tag;
        } else {
            View itemView = $this$onBind.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            // As in the binding factories, i tracks which id is being looked up, so a missing view
            // is reported by name.
            int i = R.id.tv_message;
            TextView messageText = (TextView)ViewBindings.findChildViewById(itemView, R.id.tv_message);
            if (messageText != null) {
                i = R.id.tv_time;
                TextView timeText = (TextView)ViewBindings.findChildViewById(itemView, R.id.tv_time);
                if (timeText != null) {
                    i = R.id.tv_title;
                    TextView titleText = (TextView)ViewBindings.findChildViewById(itemView, R.id.tv_title);
                    if (titleText != null) {
                        // Constructor order is message, time, title; the setters below put content
                        // in firstText, creation time in secondText and title in thirdText.
                        binding = new ThreeTextBinding((ConstraintLayout)itemView, messageText, timeText, titleText);
                        // Caching before filling means the next bind of this recycled view takes
                        // the fast path above.
                        $this$onBind.itemView.setTag(R.id.tag_view_holder_bing, binding);
                        binding.thirdText.setText(info.getTitle());
                        binding.firstText.setText(info.getContent());
                        binding.secondText.setText(info.getCreate_time());
                        binding.firstText.setText(info.getContent());
                        return Unit.INSTANCE;
                    }
                }
            }

            // Only reached when one of the three TextViews is absent from the row layout; i holds
            // that view's id.
            String resourceName = itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Fast path for a recycled view whose binding was already cached; fills the same fields as
        // the first bind.
        binding.thirdText.setText(info.getTitle());
        binding.firstText.setText(info.getContent());
        binding.secondText.setText(info.getCreate_time());
        binding.firstText.setText(info.getContent());
        return Unit.INSTANCE;
    }

    public MessageItemBinder() {
        super(1);
    }
}
