/*
 * Removes a deleted address from the list and adjusts the screen around it. If the removed address
 * has the same id, it clears the activity's selectedAddress. It shows the add button again when
 * the list held 20 entries and shows the empty state when it held one. It then removes the model
 * at the holder's position and notifies the adapter.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.drake.brv.PageRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveAddressAction extends Lambda implements Function0 {
   public final MineAddress address;
   public final AddressListActivity activity;
   public final BindingAdapter adapter;
   public final BindingAdapter.BindingViewHolder holder;

   public RemoveAddressAction(MineAddress address, AddressListActivity activity, BindingAdapter adapter, BindingAdapter.BindingViewHolder holder) {
      super(0);
      this.address = address;
      this.activity = activity;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      String id = this.address.getId();
      MineAddress selected = this.activity.selectedAddress;
      // Ids are compared rather than objects, so a selection that is a separate object carrying
      // the same id is still cleared.
      if (Intrinsics.areEqual(id, selected != null ? selected.getId() : null)) {
         this.activity.selectedAddress = null;
      }

      // At 20 entries the add button was hidden; show it again
      if (this.adapter.getModelCount() == 20) {
         View flAdd = this.activity.getBinding().flAdd;
         Intrinsics.checkNotNullExpressionValue(flAdd, "binding.flAdd");
         flAdd.setVisibility(View.VISIBLE);
      }

      // Removing the only entry: let the refresh layout update its state
      if (this.adapter.getModelCount() == 1) {
         PageRefreshLayout refreshLayout = this.activity.getBinding().pageRefreshLayout;
         Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.pageRefreshLayout");
         PageRefreshLayout.showEmpty$default(refreshLayout, null, 1, null);
      }

      // Removing from the mutable list and then notifying that single position removes just this
      // row instead of rebinding the whole list.
      this.adapter.getMutable().remove(this.holder.getModelPosition());
      this.adapter.notifyItemRemoved(this.holder.getModelPosition());
      return Unit.INSTANCE;
   }
}
