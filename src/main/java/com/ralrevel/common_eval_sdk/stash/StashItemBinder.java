/*
 * Fills a basic stash row with a StashItem's key and value. invoke takes the BRV view holder,
 * looks up or creates its ItemStashBasicBinding, and sets the two text views from the holder's
 * model.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.binding.ItemStashBasicBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.stash.data.StashItem;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class StashItemBinder extends Lambda implements Function1 {
    /**
     * One stateless instance; StashItemSetup registers it with onBind.
     */
    public static final StashItemBinder INSTANCE = new StashItemBinder();

    public StashItemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object holder) {
        ViewBinding bindingTag;
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) holder;
        // reuse the binding cached on the item view, or create and cache it
        Object tag = bindingHolder.itemView.getTag(R.id.tag_view_holder_bing);
        // Any tag that is not a ViewBinding is replaced, so the cached binding under this id is
        // always a ViewBinding.
        if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
            ItemStashBasicBinding binding = ItemStashBasicBinding.bind(bindingHolder.itemView);
            bindingHolder.itemView.setTag(R.id.tag_view_holder_bing, binding);
            bindingTag = binding;
        } else {
            bindingTag = (ViewBinding) tag;
        }
        // getModel is cast to StashItem because StashItemSetup registers this binder only for that
        // type.
        StashItem stashItem = (StashItem) bindingHolder.getModel();
        ((ItemStashBasicBinding) bindingTag).tvKey.setText(stashItem.getKey());
        ((ItemStashBasicBinding) bindingTag).tvValue.setText(stashItem.getValue());
        return Unit.INSTANCE;
    }
}
