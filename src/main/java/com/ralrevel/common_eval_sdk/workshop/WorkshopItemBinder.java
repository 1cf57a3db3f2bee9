/*
 * Binds one workshop list row. It shows the v_hot view only when the item has a message, sets the
 * name from the item's key, and loads the icon through ImageLoader2 with an error drawable. The
 * row's binding is built on the first bind and cached in the item view's tag under
 * tag_view_holder_bing, so later binds of the same recycled view skip the view lookups. One shared
 * INSTANCE serves every row because it keeps no state.
 */
package com.ralrevel.common_eval_sdk.workshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.binding.RelativeImageTextBinding;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.ht_auction.module.workshop.data.WorkShopInfo;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class WorkshopItemBinder extends Lambda implements Function1 {
    public static final WorkshopItemBinder INSTANCE = new WorkshopItemBinder();

    public WorkshopItemBinder() {
        // Arity 1: the callback is invoked with the BindingViewHolder as its only argument.
        super(1);
    }

    /**
     * Binds a {@link WorkShopInfo} item, caching the view binding in the item view's tag.
     */
    @Override
    public final Object invoke(Object o) {
        BindingViewHolder holder = (BindingViewHolder) o;
        Intrinsics.checkNotNullParameter(holder, "$this$onBind");
        Object tag = holder.itemView.getTag(R.id.tag_view_holder_bing);
        RelativeImageTextBinding bind;
        // No tag, or a tag that is not a ViewBinding, means this view has not been bound yet, so
        // its child views are looked up and a binding is built.
        if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
            View layoutInflater = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "this.itemView");
            // i always holds the id being looked up, so when a lookup fails the thrown message
            // names that exact view.
            int i = R.id.iv_img;

            ImageView view = (ImageView) ViewBindings.findChildViewById(layoutInflater, i);
            if (view != null) {
                i = R.id.tv_name;
                TextView tv = (TextView) ViewBindings.findChildViewById(layoutInflater, i);
                if (tv != null) {
                    i = R.id.v_hot;
                    View divider = (View) ViewBindings.findChildViewById(layoutInflater, i);
                    if (divider != null) {
                        // The root is cast to RelativeLayout, so the item layout's root view must
                        // be one.
                        bind = new RelativeImageTextBinding((RelativeLayout) layoutInflater, view, tv, divider);
                        // Caching the binding on the item view lets a rebind of this recycled row
                        // skip all three lookups.
                        holder.itemView.setTag(R.id.tag_view_holder_bing, bind);
                        WorkShopInfo pageInfo = (WorkShopInfo) holder.getModel();
                        divider = bind.divider;
                        Intrinsics.checkNotNullExpressionValue(divider, "bind.vHot");
                        // GONE, rather than INVISIBLE, also removes the marker's space from the
                        // layout when there is no message.
                        divider.setVisibility(pageInfo.getHasMsg() ? View.VISIBLE : View.GONE);
                        bind.textView.setText(pageInfo.getKey());
                        ImageLoader2 proxy = new ImageLoader2<>(holder.getContext(), 1);
                        proxy.load(pageInfo.getIcon());
                        // The error image and the placeholder use the same drawable, and both are
                        // set before into is called on the image view.
                        proxy.errorRes = R.drawable.img_state_error;
                        proxy.placeholderRes = R.drawable.img_state_error;
                        ImageView imageView = bind.imageView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivImg");
                        proxy.into(imageView);
                        return Unit.INSTANCE;
                    }
                }
            }
            // Reached only when one of the three views is missing; getResourceName turns the
            // failing id into its resource name for the message.
            String s = layoutInflater.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: " .concat(s));
        } else {
            // Cached path: the same three bindings as above, applied to views that were already
            // found.
            bind = (RelativeImageTextBinding) tag;
            WorkShopInfo info = (WorkShopInfo) holder.getModel();
            View hotView = bind.divider;
            Intrinsics.checkNotNullExpressionValue(hotView, "bind.vHot");
            hotView.setVisibility(info.getHasMsg() ? View.VISIBLE : View.GONE);
            bind.textView.setText(info.getKey());
            ImageLoader2 loader = new ImageLoader2<>(holder.getContext(), 1);
            loader.load(info.getIcon());
            loader.errorRes = R.drawable.img_state_error;
            loader.placeholderRes = R.drawable.img_state_error;
            ImageView imageView = bind.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivImg");
            loader.into(imageView);
        }
        return Unit.INSTANCE;
    }
}
