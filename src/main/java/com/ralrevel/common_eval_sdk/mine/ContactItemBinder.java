/*
 * MineContactFragment creates two instances of this class. One serves as the adapter's
 * one-argument bind callback and the other as its two-argument item click callback. The row
 * binding is built once per item view and cached in that view's tag, so a recycled row skips the
 * view lookups. Both paths need the fragment to be attached, since each calls requireContext.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.binding.ImageTextItemBinding;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.support.ViewHelpers;
import com.ralrevel.ht_auction.module.mine.data.Tel;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one contact row: the icon, the description and the value; as item click handler it dials
 * the tapped number.
 */
public final class ContactItemBinder extends Lambda implements Function1, Function2 {
    /**
     * Supplies the Context for image loading and dialing, so it must be attached whenever either
     * invoke runs.
     */
    public final MineContactFragment fragment;

    @Override
    public Object invoke(Object holderObject) {
        BindingViewHolder holder = (BindingViewHolder) holderObject;
        Intrinsics.checkNotNullParameter(holder, "$this$onBind");
        // The holder's model is assumed to be a Tel; any other model type fails this cast.
        Tel tel = (Tel) holder.getModel();
        Object tag = holder.itemView.getTag(R.id.tag_view_holder_bing);
        ImageTextItemBinding binding;
        // The labelled block lets the success path break out with a fresh binding, while a cached
        // tag falls through to the cast at the end.
        resolveBinding:
        {
            // Any ViewBinding in the tag counts as cached and is then cast to
            // ImageTextItemBinding, so another binding class stored under the same tag id would
            // throw.
            if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
                ConstraintLayout root = (ConstraintLayout) itemView;
                // missingId always holds the id being looked up, so the exception below names the
                // view that failed. For example, if iv_pic and tv_name are found but tv_tel is
                // not, it names tv_tel.
                int missingId = R.id.iv_pic;
                ImageView picView = (ImageView) ViewHelpers.findChildViewById(itemView, R.id.iv_pic);
                if (picView != null) {
                    missingId = R.id.tv_name;
                    TextView nameView = (TextView) ViewHelpers.findChildViewById(itemView, R.id.tv_name);
                    if (nameView != null) {
                        missingId = R.id.tv_tel;
                        TextView telView = (TextView) ViewHelpers.findChildViewById(itemView, R.id.tv_tel);
                        if (telView != null) {
                            missingId = R.id.v_line;
                            // v_line must be present, but it is not kept in the binding.
                            if (ViewHelpers.findChildViewById(itemView, R.id.v_line) != null) {
                                binding = new ImageTextItemBinding(root, picView, nameView, telView);
                                // Caching under tag_view_holder_bing sends later binds of this row
                                // view down the cached path.
                                holder.itemView.setTag(R.id.tag_view_holder_bing, binding);
                                break resolveBinding;
                            }
                        }
                    }
                }

                // Reached only when one of the four lookups returned null.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            binding = (ImageTextItemBinding) tag;
        }

        Context context = this.fragment.requireContext();
        // A new loader is created on every bind, and it loads the Tel's icon into iv_pic.
        ImageLoader2 loader = new ImageLoader2<>(context, 1);
        loader.load(tel.getIcon());
        ImageView iconView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(iconView, "bind.ivPic");
        loader.into(iconView);
        binding.firstText.setText(tel.getDesc());
        // The value shown here is the same string the click callback passes to dial.
        binding.secondText.setText(tel.getValue());
        return Unit.INSTANCE;
    }

    /**
     * Item click entry: dials the tapped Tel's value through AppUtils.dial, using the fragment's
     * context.
     */
    public final Object invoke(Object obj, Object obj2) {
        BindingViewHolder bindingHolder = (BindingViewHolder) obj;
        Tel tel = (Tel) obj2;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(tel, "it");
        MineContactFragment mineContactFragment = this.fragment;
        Context context = mineContactFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppUtils.dial(context, tel.getValue());
        return Unit.INSTANCE;
    }

    public ContactItemBinder(MineContactFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
