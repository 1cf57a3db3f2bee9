/*
 * Binds one row of the list in SafeGuardListActivity from its SafeGuardItem model into a four-text
 * row binding. The binding is built once per item view by finding four child text views, then
 * cached in a view tag, so later binds of the same recycled view reuse it. Each bind writes the
 * item's type label, time, remark and status text, and colours the status text according to the
 * item's status. The activity is used to resolve the colour resources.
 */
package com.ralrevel.ht_auction.module.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.binding.FourTextBinding;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.mine.data.SafeGuardItem;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

public final class SafeGuardItemBinder extends Lambda implements Function1 {
    /**
     * Used only as the context for resolving colour resources.
     */
    public final SafeGuardListActivity activity;

    @Override
    public final Object invoke(Object holder) {
        BindingViewHolder onBind = (BindingViewHolder) holder;
        String typeText;
        int parseColor;
        Intrinsics.checkNotNullParameter(onBind, "$this$onBind");
        SafeGuardItem item = (SafeGuardItem) onBind.getModel();
        Object tag = onBind.itemView.getTag(R.id.tag_view_holder_bing);
        FourTextBinding fourTextBinding;
        // Reuse the binding cached on the item view; otherwise bind the views and cache it
        createBinding:
        {
            // Builds the binding when the tag holds nothing that is a ViewBinding.
            if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
                View itemView = onBind.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
                // missingId always holds the id about to be looked up, so when a lookup returns
                // null the exception below names that view. The lookups run in a fixed order:
                // content, status, time, then title.
                int missingId = R.id.tv_content;
                TextView contentView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_content);
                if (contentView != null) {
                    missingId = R.id.tv_status;
                    TextView statusView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_status);
                    if (statusView != null) {
                        missingId = R.id.tv_time;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_time);
                        if (timeView != null) {
                            missingId = R.id.tv_title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                            if (titleView != null) {
                                // The root is cast to ConstraintLayout, so the row layout's root
                                // must be one; the binding is then cached so the next bind of this
                                // view skips all four lookups.
                                fourTextBinding = new FourTextBinding((ConstraintLayout) itemView, contentView, statusView, timeView, titleView);
                                onBind.itemView.setTag(R.id.tag_view_holder_bing, fourTextBinding);
                                break createBinding;
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; the message carries the full resource name of
                // the first view that was missing.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            fourTextBinding = (FourTextBinding) tag;
        }
        TextView textView = fourTextBinding.fourthText;
        int type = item.getType();
        // Type 1 gets the second label; 0 and every other value share the first label.
        if (type == 0) {
            typeText = "退款";
        } else {
            typeText = type != 1 ? "退款" : "充值";
        }
        textView.setText(typeText);
        fourTextBinding.thirdText.setText(item.getTime());
        fourTextBinding.firstText.setText(item.getRemark());
        TextView textView2 = fourTextBinding.secondText;
        int status = item.getStatus();
        // Statuses 1, 2 and 3 each get their own label, while 0 and any other value give empty
        // text. For example, status 2 passes the checks against 0 and 1, fails the check against
        // 2, and picks the label for 2.
        textView2.setText(status != 0 ? status != 1 ? status != 2 ? status != 3 ? "" : "已驳回" : "等待审核" : "充值成功" : "");
        int status2 = item.getStatus();
        // Status 1 uses the green resource, status 3 uses a fixed hex colour, and every other
        // status, including 0 and 2, uses the theme's secondary colour.
        if (status2 == 1) {
            parseColor = ContextCompat.getColor(this.activity, R.color.green_52c41a);
        } else if (status2 != 3) {
            parseColor = ContextCompat.getColor(this.activity, R.color.md_theme_secondary);
        } else {
            parseColor = Color.parseColor("#fb5858");
        }
        fourTextBinding.secondText.setTextColor(parseColor);
        return Unit.INSTANCE;
    }

    public SafeGuardItemBinder(SafeGuardListActivity safeGuardListActivity) {
        super(1);
        this.activity = safeGuardListActivity;
    }
}
