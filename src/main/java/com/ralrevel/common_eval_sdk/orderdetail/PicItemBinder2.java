/*
 * Bind callback for one cell of the picture grid backed by the activity's pictureUrls. It gets or
 * creates the cell's view binding, then shows the cell either as an add slot (empty URL) or as an
 * image with a delete icon (filled URL). For a filled URL it also loads the image. It wires the
 * delete icon to a DeletePicClickAction, which edits the shared list and redraws the adapter.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrevel.common_eval_sdk.binding.ImageEditBinding;
import com.ralrevel.common_eval_sdk.imageloader.ImageLoader;
import com.drake.brv.BindingAdapter;
import android.text.TextUtils;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class PicItemBinder2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OrderDetailActivity activity;
    public final BindingAdapter adapter;

    public PicItemBinder2(OrderDetailActivity orderDetailActivity, BindingAdapter bindingAdapter) {
        super(1);
        this.activity = orderDetailActivity;
        this.adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onBind");
        // The binding is cached in the item view's tag, so ImageEditBinding.bind runs only the
        // first time a view is bound, and later binds of the recycled view reuse it.
        Object tag = bindingHolder.itemView.getTag(com.huitong.yunhuipai.R.id.tag_view_holder_bing);
        ImageEditBinding viewBinding;
        // Any ViewBinding stored under the tag is accepted and then cast to ImageEditBinding, so a
        // different binding type under the same tag id would fail the cast.
        if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
            viewBinding = (ImageEditBinding) tag;
        } else {
            View itemView = bindingHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            viewBinding = ImageEditBinding.bind(itemView);
            bindingHolder.itemView.setTag(com.huitong.yunhuipai.R.id.tag_view_holder_bing, viewBinding);
        }
        String str = (String) bindingHolder.getModel();
        // Null and empty models both take the add-slot branch; each branch sets all four views
        // explicitly, because a recycled view keeps whatever state the previous item left it in.
        if (TextUtils.isEmpty(str)) {
            RelativeLayout relativeLayout = viewBinding.imageContainer;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "bind.rlImg");
            ViewExtKt.show(relativeLayout);
            ImageView imageView = viewBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivImg");
            ViewExtKt.hide(imageView);
            ImageView imageView2 = viewBinding.addView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "bind.ivAdd");
            ViewExtKt.show(imageView2);
            ImageView imageView3 = viewBinding.deleteView;
            Intrinsics.checkNotNullExpressionValue(imageView3, "bind.ivDelete");
            ViewExtKt.hide(imageView3);
        } else {
            // A filled model shows the image and delete icon, hides the add icon, and loads the
            // URL into the image view.
            RelativeLayout relativeLayout2 = viewBinding.imageContainer;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "bind.rlImg");
            ViewExtKt.show(relativeLayout2);
            ImageView imageView4 = viewBinding.deleteView;
            Intrinsics.checkNotNullExpressionValue(imageView4, "bind.ivDelete");
            ViewExtKt.show(imageView4);
            ImageView imageView5 = viewBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView5, "bind.ivImg");
            ViewExtKt.show(imageView5);
            ImageView imageView6 = viewBinding.addView;
            Intrinsics.checkNotNullExpressionValue(imageView6, "bind.ivAdd");
            ViewExtKt.hide(imageView6);
            Context context = viewBinding.imageView.getContext();
            // A new loader is built on every bind from the image view's context, and the URL is
            // set as its value before loadInto starts the load.
            ImageLoader.ImageLoader2 loaderRoundCorners = new ImageLoader.ImageLoader2<>(context, 1);
            loaderRoundCorners.value = str;
            ImageView imageView7 = viewBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView7, "bind.ivImg");
            loaderRoundCorners.loadInto(imageView7);
        }
        ImageView imageView8 = viewBinding.deleteView;
        Intrinsics.checkNotNullExpressionValue(imageView8, "bind.ivDelete");
        // The debounced listener is attached again on every bind, so it always refers to the
        // holder currently bound to this view.
        ViewExtKt.setDebouncedClickListener(imageView8, new DeletePicClickAction(this.activity, bindingHolder, this.adapter));
        return kotlin.Unit.INSTANCE;
    }
}
