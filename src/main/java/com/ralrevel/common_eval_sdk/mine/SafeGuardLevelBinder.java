/*
 * Binds one SafeGuardLevel row for SafeGuardActivity by showing its amount with a "元" suffix. The
 * row is highlighted when its id equals the activity's selectedPosition. The binding is cached on
 * the row view's tag, so the view lookup runs once per view. SafeGuardLevelClickHandler updates
 * selectedPosition and triggers a full rebind, which moves the highlight.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.RelativeTextBinding;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.common_eval_sdk.support.ViewHelpers;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import com.ralrevel.ht_auction.module.mine.data.SafeGuardLevel;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class SafeGuardLevelBinder extends Lambda implements Function1 {
    public final SafeGuardActivity activity;

    @Override
    public Object invoke(Object holderObject) {
        BindingViewHolder holder = (BindingViewHolder) holderObject;
        Intrinsics.checkNotNullParameter(holder, "$this$onBind");
        // The holder's model must be a SafeGuardLevel; any other type fails this cast.
        SafeGuardLevel level = (SafeGuardLevel) holder.getModel();
        Object tag = holder.itemView.getTag(R.id.tag_view_holder_bing);

        RelativeTextBinding binding;
        // Any ViewBinding in the tag is treated as cached and cast to RelativeTextBinding, so a
        // different binding class stored under the same id would throw.
        if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
            binding = (RelativeTextBinding) tag;
        } else {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            RelativeLayout root = (RelativeLayout) itemView;
            TextView priceView = (TextView) ViewHelpers.findChildViewById(itemView, R.id.tv_price);
            if (priceView == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.tv_price);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The root is passed twice, so firstLayout is the whole row and the background below
            // applies to it.
            binding = new RelativeTextBinding(root, root, priceView);
            holder.itemView.setTag(R.id.tag_view_holder_bing, binding);
        }

        // For example, an amount of 100 displays as "100元".
        binding.textView.setText(level.getAmount() + "元");
        // The comparison uses the level's id, not the adapter position. With selectedPosition 3,
        // only the level with id 3 gets md_theme_secondary text and the re_4_f57a09_0_5
        // background, and every other row gets text1 and re_4_ccc_0_5.
        binding.textView.setTextColor(activity.selectedPosition != level.getId() ? AppUtils.getColor(this.activity, R.color.text1) : AppUtils.getColor(this.activity, R.color.md_theme_secondary));
        binding.firstLayout.setBackgroundResource(activity.selectedPosition == level.getId() ? R.drawable.re_4_f57a09_0_5 : R.drawable.re_4_ccc_0_5);
        return Unit.INSTANCE;
    }

    public SafeGuardLevelBinder(SafeGuardActivity activity) {
        super(1);
        this.activity = activity;
    }
}
