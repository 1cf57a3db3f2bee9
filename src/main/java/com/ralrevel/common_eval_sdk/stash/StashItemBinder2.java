/*
 * Binds a StashItemInfo to a stash task row in the list. It first gets a StashItemBinding, either
 * reusing one cached on the item view or building one by looking up nine child views by ID and
 * caching it. It then fills the row: a placeholder icon chosen by task type, model name, VIN,
 * plate, garage, the date label and date, and a status text and colour chosen by examine status.
 * StashListFragment registers the single shared INSTANCE as the adapter's onBind callback.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.StashItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.PriceFormatKt;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.stash.data.StashItemInfo;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class StashItemBinder2 extends Lambda implements Function1 {
    public static final StashItemBinder2 INSTANCE = new StashItemBinder2();

    public StashItemBinder2() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        BindingAdapter.BindingViewHolder $this$onBind = (BindingAdapter.BindingViewHolder) o;
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        StashItemBinding bind;
        Object tag = $this$onBind.itemView.getTag(R.id.tag_view_holder_bing);
        // Reuse the binding cached on the item view, or create and cache it
        bindingLookup:
        {
            // Views are looked up in a fixed order, and missingId is advanced before each lookup,
            // so a failure names exactly the absent view. For example, if iv_type and tv_garage
            // exist but tv_garage_name does not, the error names tv_garage_name.
            if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
                View itemView = $this$onBind.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
                int missingId = R.id.iv_type;
                ImageView ivType = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_type);
                if (ivType != null) {
                    missingId = R.id.tv_garage;
                    TextView tvGarage = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_garage);
                    if (tvGarage != null) {
                        missingId = R.id.tv_garage_name;
                        TextView tvGarageName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_garage_name);
                        if (tvGarageName != null) {
                            missingId = R.id.tv_name;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name);
                            if (tvName != null) {
                                missingId = R.id.tv_plate;
                                TextView tvPlate = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_plate);
                                if (tvPlate != null) {
                                    missingId = R.id.tv_status;
                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_status);
                                    if (tvStatus != null) {
                                        missingId = R.id.tv_time;
                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_time);
                                        if (tvTime != null) {
                                            missingId = R.id.tv_time_name;
                                            TextView tvTimeName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_time_name);
                                            if (tvTimeName != null) {
                                                missingId = R.id.tv_vin;
                                                TextView tvVin = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_vin);
                                                if (tvVin != null) {
                                                    // The root is cast to LinearLayout, so the row
                                                    // layout's root must be one. Caching under the
                                                    // shared tag key lets the next bind of this recycled
                                                    // view take the cast path below.
                                                    bind = new StashItemBinding((LinearLayout) itemView, ivType, tvGarage, tvGarageName,
                                                            tvName, tvPlate, tvStatus, tvTime, tvTimeName, tvVin);
                                                    $this$onBind.itemView.setTag(R.id.tag_view_holder_bing, bind);
                                                    // Leaves the labelled block with bind already set,
                                                    // skipping both the error and the tag cast.
                                                    break bindingLookup;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one lookup returned null. getResourceName turns that ID into
                // its resource name for the message.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            bind = (StashItemBinding) tag;
        }

        StashItemInfo itemInfo = (StashItemInfo) $this$onBind.getModel();

        // No load() call is made here; only a placeholder is set. It is ic_put_stash for task type
        // 0 and ic_remove_stash for any other value, converted to a resource URI by
        // PriceFormatKt.resourceUri.
        ImageLoader2 imageLoader2 = new ImageLoader2($this$onBind.getContext(), 1);
        imageLoader2.placeholder = PriceFormatKt.resourceUri(itemInfo.getTaskType() == 0 ? R.drawable.ic_put_stash : R.drawable.ic_remove_stash);
        ImageView imageView = bind.ivType;
        Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivType");
        imageLoader2.into(imageView);
        bind.tvName.setText((CharSequence) itemInfo.getModelName());
        bind.tvVin.setText((CharSequence) itemInfo.getVin());
        bind.tvPlate.setText((CharSequence) itemInfo.getPlateNumber());
        // Task type 0 picks the first text of each pair, both here and in the date label below;
        // any other value picks the second.
        bind.tvGarageName.setText((CharSequence) (itemInfo.getTaskType() == 0 ? "入库车库：" : "所在车库："));
        bind.tvGarage.setText((CharSequence) itemInfo.getGarageName());
        bind.tvTimeName.setText((CharSequence) ("预计" + (itemInfo.getTaskType() == 0 ? "送达" : "提车") + "日期："));
        bind.tvTime.setText((CharSequence) itemInfo.getFinishTime());
        TextView textView = bind.tvStatus;
        // Examine status is a string. "0", "1" and "2" each set a text and a colour. Any other
        // value leaves both as the recycled view last had them, and a null status throws
        // NullPointerException from the string switch.
        switch (itemInfo.getExamineStatus()) {
            case "0":
                textView.setText("待审核");
                textView.setTextColor(Color.parseColor("#1890FF"));
                break;
            case "1":
                textView.setText("已通过");
                textView.setTextColor(Color.parseColor("#52C41A"));
                break;
            case "2":
                textView.setText("已关闭");
                textView.setTextColor(Color.parseColor("#808080"));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
