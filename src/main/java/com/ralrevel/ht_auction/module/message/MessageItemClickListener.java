/*
 * Handles a tap on a message row. It reads the u field of the model's payload and resolves it to
 * an Action through ClassLoaderUtil, then runs that action as an ActionHandler against the owning
 * MessageListActivity. If the payload is null or its u is null, the tap does nothing.
 */
package com.ralrevel.ht_auction.module.message;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.action.Action;
import com.ralrevel.common_eval_sdk.action.ActionHandler;
import com.ralrevel.common_eval_sdk.action.ClassLoaderUtil;
import com.ralrevel.ht_auction.module.message.data.MessageInfo;
import com.ralrevel.ht_auction.module.message.data.Payload;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageItemClickListener extends Lambda implements Function2 {
    /**
     * Owning screen; each resolved action runs against this activity.
     */
    public final MessageListActivity activity;

    @Override
    public final Object invoke(Object holder, Object model) {
        BindingAdapter.BindingViewHolder $this$onItemClick = (BindingAdapter.BindingViewHolder)holder;
        final MessageInfo it = (MessageInfo)model;
        Intrinsics.checkNotNullParameter($this$onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(it, "it");
        Payload payload = it.getPayload();
        // A missing payload and a payload with no u are treated the same way, so both skip
        // navigation.
        String url = payload != null ? payload.getU() : null;
        if (url != null) {
            // The resolved Action is cast to ActionHandler, so whatever resolve returns for a URL
            // must implement it.
            Action action = ClassLoaderUtil.resolve(url);
            ((ActionHandler)action).handle(this.activity);
        }

        return Unit.INSTANCE;
    }

    public MessageItemClickListener(MessageListActivity activity) {
        super(2);
        this.activity = activity;
    }
}
