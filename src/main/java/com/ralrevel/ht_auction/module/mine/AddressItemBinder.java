/*
 * Binds one address row of the list. On the first bind it looks up the row's views, wraps them in
 * a GroupInfoBinding and caches that on the item view's tag, so later binds of a recycled row
 * reuse it. Each bind fills the name, phone, joined address and default badge from the row's
 * MineAddress. It shows the selection group only when the row's id matches the activity's
 * selectedAddress, and it attaches debounced edit and delete listeners. The activity and adapter
 * given to the constructor are passed on to those listeners, so a deletion can update both the
 * activity state and the adapter's list.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.binding.GroupInfoBinding;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

/**
 * Bind callback whose single argument is the row's view holder; it always returns Unit.
 */
public final class AddressItemBinder extends Lambda implements Function1 {
   public final AddressListActivity activity;
   public final BindingAdapter adapter;

   public AddressItemBinder(AddressListActivity activity, BindingAdapter adapter) {
      super(1);
      this.activity = activity;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object o) {
      BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder)o;
      Intrinsics.checkNotNullParameter(holder, "$this$onBind");
      // The tag is accepted as a cached binding only if it is some ViewBinding, so a row bound
      // before skips all the view lookups below.
      Object tag = holder.itemView.getTag(R.id.tag_view_holder_bing);
      GroupInfoBinding bind;
      if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
         bind = (GroupInfoBinding)tag;
      } else {
         GroupInfoBinding created;
         bindViews: {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            // missingId is advanced before each lookup, so it names the first view found absent.
            // For example, if ll_edit is missing, control falls out of the nested ifs with
            // missingId equal to R.id.ll_edit.
            int missingId = R.id.group_select;
            Group groupSelect = (Group)ViewUtils.findView(itemView, R.id.group_select);
            if (groupSelect != null) {
               missingId = R.id.iv_select;
               // iv_select, and tv_select further down, must exist in the layout but are not
               // stored in the binding.
               if ((ImageView)ViewUtils.findView(itemView, R.id.iv_select) != null) {
                  missingId = R.id.ll_delete;
                  LinearLayout llDelete = (LinearLayout)ViewUtils.findView(itemView, R.id.ll_delete);
                  if (llDelete != null) {
                     missingId = R.id.ll_edit;
                     LinearLayout llEdit = (LinearLayout)ViewUtils.findView(itemView, R.id.ll_edit);
                     if (llEdit != null) {
                        missingId = R.id.tv_address;
                        TextView tvAddress = (TextView)ViewUtils.findView(itemView, R.id.tv_address);
                        if (tvAddress != null) {
                           missingId = R.id.tv_default;
                           TextView tvDefault = (TextView)ViewUtils.findView(itemView, R.id.tv_default);
                           if (tvDefault != null) {
                              missingId = R.id.tv_name;
                              TextView tvName = (TextView)ViewUtils.findView(itemView, R.id.tv_name);
                              if (tvName != null) {
                                 missingId = R.id.tv_select;
                                 if ((TextView)ViewUtils.findView(itemView, R.id.tv_select) != null) {
                                    missingId = R.id.tv_tel;
                                    TextView tvTel = (TextView)ViewUtils.findView(itemView, R.id.tv_tel);
                                    if (tvTel != null) {
                                       // The item view is cast to FrameLayout, so the item
                                       // layout's root must be a FrameLayout or this throws
                                       // ClassCastException.
                                       created = new GroupInfoBinding((FrameLayout)itemView, groupSelect, llDelete, llEdit, tvAddress, tvDefault, tvName, tvTel);
                                       break bindViews;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Reached only when a lookup returned null. A layout lacking one of these ids
            // therefore fails on its first bind, with the resource name in the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
         }

         bind = created;
         // Caching under the same tag key that is checked above is what lets the next bind of this
         // view take the fast path.
         holder.itemView.setTag(R.id.tag_view_holder_bing, created);
      }

      MineAddress address = (MineAddress)holder.getModel();
      Group groupSelect = bind.group;
      Intrinsics.checkNotNullExpressionValue(groupSelect, "bind.groupSelect");
      // The group is reset to hidden first because the view may be recycled from a row that was
      // selected. Without this reset, a stale selection mark would stay visible.
      groupSelect.setVisibility(View.GONE);
      MineAddress selected = this.activity.selectedAddress;
      MineAddress matched;
      if (selected != null) {
         boolean isSelected;
         // A blank id never counts as a match, so rows whose ids are blank are not marked as
         // selected even when the selected address's id is also blank.
         if (!StringsKt.isBlank(selected.getId()) && Intrinsics.areEqual(selected.getId(), address.getId())) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         if (isSelected) {
            matched = selected;
         } else {
            matched = null;
         }

         if (matched != null) {
            Group selectedGroup = bind.group;
            Intrinsics.checkNotNullExpressionValue(selectedGroup, "bind.groupSelect");
            selectedGroup.setVisibility(View.VISIBLE);
         }
      }

      bind.subtitleView.setText(address.getName());
      View defaultView = bind.priceView;
      Intrinsics.checkNotNullExpressionValue(defaultView, "bind.tvDefault");
      // The badge is shown (0, VISIBLE) only when getDefault() equals the string "1". Any other
      // value, including null, gives 8, GONE.
      defaultView.setVisibility(Intrinsics.areEqual(address.getDefault(), "1") ? 0 : 8);
      // Joins getProvName, getCityName, getDistName and getAddress with single spaces; a null part
      // appears as the text "null" under Java string concatenation.
      bind.titleView.setText(address.getProvName() + " " + address.getCityName() + " " + address.getDistName() + " " + address.getAddress());
      bind.extraView.setText(address.getPhone());
      LinearLayout llEdit = bind.rightContainer;
      Intrinsics.checkNotNullExpressionValue(llEdit, "bind.llEdit");
      // The listener is replaced on every bind so that it captures this row's current address, not
      // the one from an earlier model shown in the same view.
      ViewExtKt.setDebouncedClickListener(llEdit, new EditAddressClickListener(this.activity, address));
      LinearLayout llDelete = bind.leftContainer;
      Intrinsics.checkNotNullExpressionValue(llDelete, "bind.llDelete");
      // The holder is passed along so that the eventual removal can read this row's model
      // position.
      ViewExtKt.setDebouncedClickListener(llDelete, new DeleteAddressClickListener(this.activity, address, this.adapter, holder));
      return Unit.INSTANCE;
   }
}
