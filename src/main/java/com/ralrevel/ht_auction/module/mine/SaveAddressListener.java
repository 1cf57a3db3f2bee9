/*
 * Save handler for the address form: on click it copies the name, phone and street address from
 * the form into the shared address, hides the keyboard, and builds a map of request parameters
 * from that address. Province, city and district values and the default flag are taken from the
 * address object as they stand, not from the form. The endpoint depends on whether the address has
 * an ID, and the request is started through ViewBindings.launch with an AddressSubmit task.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.input.KeyboardUtils;
import com.ralrevel.common_eval_sdk.mine.AddressSubmit;
import android.text.TextUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SaveAddressListener extends Lambda implements Function1 {
   /**
    * The same instance that the activity and its region callback hold, so values set elsewhere are
    * the ones sent.
    */
   public final MineAddress address;
   public final AddressEditActivity activity;

   public SaveAddressListener(MineAddress address, AddressEditActivity activity) {
      super(1);
      this.address = address;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      Intrinsics.checkNotNullParameter((View)o, "it");
      MineAddress target = address;
      AddressEditActivity editActivity = activity;
      KProperty<Object>[] properties = AddressEditActivity.bindingProperties;
      // The form is read only at click time, so text typed after the screen opened is included.
      target.setName(editActivity.getBinding().secondInput.getText().toString());
      address.setPhone(activity.getBinding().thirdInput.getText().toString());
      address.setAddress(activity.getBinding().firstInput.getText().toString());
      TextView areaView = activity.getBinding().firstLabel;
      Intrinsics.checkNotNullExpressionValue(areaView, "binding.tvArea");
      KeyboardUtils.hideSoftInput(areaView);
      AddressEditActivity submitActivity = activity;
      MineAddress submitAddress = address;
      HashMap<String, String> params = new HashMap<>();
      String path;
      // A null or empty ID selects the create endpoint and sends no "id" key; any other ID selects
      // update and is sent as "id".
      if (TextUtils.isEmpty(submitAddress.getId())) {
         path = "api/app/v1/auction/createDeliveryAddress";
      } else {
         params.put("id", submitAddress.getId());
         path = "api/app/v1/auction/updateDeliveryAddress";
      }
      params.put("name", submitAddress.getName());
      params.put("phone", submitAddress.getPhone());
      params.put("prov_name", submitAddress.getProvName());
      String provId = submitAddress.getProvId();
      // A null region ID is sent as an empty string, while the region names are put in as they
      // are.
      params.put("prov_id", provId == null ? "" : provId);
      params.put("city_name", submitAddress.getCityName());
      String cityId = submitAddress.getCityId();
      params.put("city_id", cityId == null ? "" : cityId);
      params.put("dist_name", submitAddress.getDistName());
      String distId = submitAddress.getDistId();
      params.put("dist_id", distId != null ? distId : "");
      params.put("address", submitAddress.getAddress());
      // The default flag is sent as stored, for example "1" for an address prefilled as default.
      params.put("is_default", submitAddress.getDefault());
      // The activity is passed both as the launch owner and into the task.
      ViewBindings.launch(submitActivity, new AddressSubmit(path, params, submitActivity, null));
      return Unit.INSTANCE;
   }
}
