/*
 * Opens StashDetailActivity when a stash list row is clicked, passing the clicked item's examine
 * ID as the "id" extra. The fragment is held so the intent can be built from its context and
 * started from it.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashItemInfo;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StashItemClickHandler extends Lambda implements Function2 {
    public final StashListFragment fragment;

    public StashItemClickHandler(StashListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object holder, Object item) {
        this.invoke((BindingAdapter.BindingViewHolder) holder, (StashItemInfo) item);
        return Unit.INSTANCE;
    }

    public final void invoke(BindingAdapter.BindingViewHolder $this$onItemClick, StashItemInfo it) {
        Intrinsics.checkNotNullParameter($this$onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(it, "it");
        Fragment host = this.fragment;

        // requireContext throws if the fragment is not attached. A click that arrives after detach
        // therefore fails here instead of starting the activity.
        Context context = host.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Pair[] extras = new Pair[1];
        String examineId = it.getExamineId();
        extras[0] = new Pair<>("id", examineId);
        Intent intent = new Intent(context, StashDetailActivity.class);
        // The one-element pair array is copied and passed, together with the intent, to
        // ViewBindings.putExtras.
        ViewBindings.putExtras(intent, Arrays.copyOf(extras, 1));
        host.startActivity(intent);
    }

}
