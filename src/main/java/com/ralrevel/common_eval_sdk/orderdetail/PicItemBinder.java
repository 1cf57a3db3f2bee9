/*
 * Bind step for editable proof photo rows. Each call reuses or creates the row's ImageEditBinding
 * and then picks one of two looks from the string model. A blank string shows the add icon with no
 * image or delete icon; any other string shows the image, loaded from that string, and the delete
 * icon. Both looks get a fresh debounced delete listener built from the activity, the
 * constructor's position and this adapter.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrevel.common_eval_sdk.binding.ImageEditBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

public final class PicItemBinder extends Lambda implements Function1 {
    
    public final OrderDetailActivity activity;
    public final BindingAdapter adapter;
    /**
     * This is not the row index. It is forwarded to ImageDeleteClickListener, which compares it
     * with the number of non-blank proof entries.
     */
    public final int position;

    public PicItemBinder(OrderDetailActivity activity, int position, BindingAdapter adapter) {
        super(1);
        this.activity = activity;
        this.position = position;
        this.adapter = adapter;
    }
    @Override
    public final Object invoke(Object obj) {
        BindingAdapter.BindingViewHolder $this$onBind = (BindingAdapter.BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        // reuse the binding cached on the item view, create and cache it otherwise
        Object tag = $this$onBind.itemView.getTag(R.id.tag_view_holder_bing);
        ImageEditBinding bind;
        // Any ViewBinding tag is cast to ImageEditBinding, so another binding type stored under
        // the same key would fail the cast.
        if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
            bind = (ImageEditBinding) tag;
        } else {
            View bind2 = $this$onBind.itemView;
            Intrinsics.checkNotNullExpressionValue(bind2, "this.itemView");
            bind = ImageEditBinding.bind(bind2);
            $this$onBind.itemView.setTag(R.id.tag_view_holder_bing, bind);
        }
        String str = (String) $this$onBind.getModel();
        // a blank entry is the add slot
        if (StringsKt.isBlank(str)) {
            // For example, with proofUrls ["a", ""] the second row binds here: container and add
            // icon visible, image and delete icon hidden.
            RelativeLayout rlImg = bind.imageContainer;
            Intrinsics.checkNotNullExpressionValue(rlImg, "bind.rlImg");
            ViewExtKt.show(rlImg);
            ImageView ivImg = bind.imageView;
            Intrinsics.checkNotNullExpressionValue(ivImg, "bind.ivImg");
            ViewExtKt.hide(ivImg);
            ImageView ivAdd = bind.addView;
            Intrinsics.checkNotNullExpressionValue(ivAdd, "bind.ivAdd");
            ViewExtKt.show(ivAdd);
            ImageView ivDelete = bind.deleteView;
            Intrinsics.checkNotNullExpressionValue(ivDelete, "bind.ivDelete");
            ViewExtKt.hide(ivDelete);
        } else {
            // Any non-blank string, with or without an http prefix, takes this branch and is
            // loaded the same way.
            RelativeLayout rlImg2 = bind.imageContainer;
            Intrinsics.checkNotNullExpressionValue(rlImg2, "bind.rlImg");
            ViewExtKt.show(rlImg2);
            ImageView ivDelete2 = bind.deleteView;
            Intrinsics.checkNotNullExpressionValue(ivDelete2, "bind.ivDelete");
            ViewExtKt.show(ivDelete2);
            ImageView ivImg2 = bind.imageView;
            Intrinsics.checkNotNullExpressionValue(ivImg2, "bind.ivImg");
            ViewExtKt.show(ivImg2);

            ImageView ivAdd2 = bind.addView;
            Intrinsics.checkNotNullExpressionValue(ivAdd2, "bind.ivAdd");
            ViewExtKt.hide(ivAdd2);

            Context context = bind.imageView.getContext();
            // Unlike ImageItemBinder, this loader sets no placeholder or error drawable.
            ImageLoader2 imgLoadCallBack = new ImageLoader2<>(context, 1);
            imgLoadCallBack.url = str;
            ImageView ivImg3 = bind.imageView;
            Intrinsics.checkNotNullExpressionValue(ivImg3, "bind.ivImg");
            imgLoadCallBack.into(ivImg3);
        }
        ImageView ivDelete3 = bind.deleteView;
        Intrinsics.checkNotNullExpressionValue(ivDelete3, "bind.ivDelete");
        // The listener is set on blank rows too, where the delete icon is hidden. The holder is
        // passed in so the delete reads its model position at tap time, not at bind time.
        ViewExtKt.setDebouncedClickListener(ivDelete3, new ImageDeleteClickListener(activity, position, $this$onBind, adapter));
        return Unit.INSTANCE;
    }
}
