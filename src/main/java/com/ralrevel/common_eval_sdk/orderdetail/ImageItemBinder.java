/*
 * Read-only bind step for photo rows. For each view holder it gets or creates the ImageEditBinding
 * and hides the delete icon. It then shows the image container and loads the row's string model as
 * an image URL into the image view. PicListSetup installs the single shared INSTANCE as the
 * adapter's bind step, which works because the binder keeps no per-list state.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrevel.common_eval_sdk.binding.ImageEditBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinder extends Lambda implements Function1 {
    /**
     * One stateless instance serves every row of every list it is installed on.
     */
    public static final ImageItemBinder INSTANCE = new ImageItemBinder();
    
    public ImageItemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BindingAdapter.BindingViewHolder $this$onBind = (BindingAdapter.BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        // reuse the binding cached on the item view, create and cache it otherwise
        Object tag = $this$onBind.itemView.getTag(R.id.tag_view_holder_bing);
        ImageEditBinding bind;
        // Any ViewBinding tag is cast to ImageEditBinding. PicItemBinder stores the same binding
        // type under the same tag key.
        if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
            bind = (ImageEditBinding) tag;
        } else {
            View bind2 = $this$onBind.itemView;
            Intrinsics.checkNotNullExpressionValue(bind2, "this.itemView");
            bind = ImageEditBinding.bind(bind2);
            $this$onBind.itemView.setTag(R.id.tag_view_holder_bing, bind);
        }
        String str = (String) $this$onBind.getModel();
        ImageView ivDelete = bind.deleteView;
        Intrinsics.checkNotNullExpressionValue(ivDelete, "bind.ivDelete");
        // The delete icon stays hidden here, unlike in PicItemBinder, so rows bound this way offer
        // no removal.
        ViewExtKt.hide(ivDelete);
        RelativeLayout rlImg = bind.imageContainer;
        Intrinsics.checkNotNullExpressionValue(rlImg, "bind.rlImg");
        ViewExtKt.show(rlImg);
        // A new loader is built per bind. Placeholder and error both use ic_order_no_img, so an
        // image that is still loading or fails to load shows that drawable.
        ImageLoader2 imgLoadCallBack = new ImageLoader2<>(bind.imageView.getContext(), 1);
        imgLoadCallBack.url = str;
        imgLoadCallBack.placeholder = R.drawable.ic_order_no_img;
        imgLoadCallBack.error = R.drawable.ic_order_no_img;
        ImageView ivImg = bind.imageView;
        Intrinsics.checkNotNullExpressionValue(ivImg, "bind.ivImg");
        imgLoadCallBack.into(ivImg);
        return Unit.INSTANCE;
    }
}
