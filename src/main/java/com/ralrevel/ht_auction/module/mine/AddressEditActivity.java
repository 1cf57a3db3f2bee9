/*
 * Screen for creating or editing one delivery address. onCreate takes the address passed in the
 * intent under "address", or a fresh empty one, and hands that same object to the switch callback,
 * the region picker callback and the save listener, so changes made through any of them reach the
 * request the save listener sends. Tapping the area label opens a bottom popup with province, city
 * and district wheels, built from the shared region list. When the address already has an ID, the
 * form is prefilled from it; otherwise the fields stay empty and saving creates a new address.
 */
package com.ralrevel.ht_auction.module.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.LinearSwitchFormBinding;
import com.ralrevel.common_eval_sdk.callback2.SuccessCallback;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.input.KeyboardUtils;
import com.ralrevel.common_eval_sdk.mine.AddressRegionCallback;
import com.ralrevel.common_eval_sdk.mine.RegionHolder;
import com.ralrevel.common_eval_sdk.overlay.DimOverlay;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.popup.CancelClickListener;
import com.ralrevel.common_eval_sdk.popup.ConfirmClickListener;
import com.ralrevel.common_eval_sdk.popup.PopupDismissListener;
import com.lljjcoder.bean.CustomCityData;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.ralrevel.ht_auction.ui.CoolSwich;
import com.lljjcoder.style.citypickerview.R;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

public final class AddressEditActivity extends AppCompatActivity {
   /**
    * Single property reference that serves as the key for bindingDelegate.getValue; the listener
    * classes read it too, and the index 0 is the only entry.
    */
   public static final KProperty<Object>[] bindingProperties = new KProperty[]{new PropertyReference1Impl(AddressEditActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityAddressEditBinding;", 0)};
   public final ViewBindingProperty bindingDelegate;

   public AddressEditActivity() {
      super(com.huitong.yunhuipai.R.layout.activity_address_edit);
      ConfigHolder.Key key = ConfigHolder.KEY;
      key = ConfigHolder.KEY;
      // The layout is passed to the super constructor, so the root view the factory searches is
      // inflated from it once the activity sets its content view; the binding is built when first
      // read, not here.
      this.bindingDelegate = (ViewBindingProperty)CommonUtils.bindView(this, new ActivityBindingFactory());
   }

   /**
    * Every form access goes through the delegate, so the first call after the content view exists
    * creates the binding and, if a required view is missing, throws the factory's
    * NullPointerException.
    */
   public final LinearSwitchFormBinding getBinding() {
      return (LinearSwitchFormBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      MineAddress selected = (MineAddress)this.getIntent().getParcelableExtra("address");
      // With no parcelable extra, the new address has no ID, which makes the prefill below skip
      // and the save listener use the create endpoint.
      if (selected == null) {
         selected = new MineAddress();
      }

      // The callback receives the same address object that is later saved, so its switch changes
      // travel with it.
      this.getBinding().switchView.setOnSelectChangeListener(new SuccessCallback(selected));
      TextView areaView = this.getBinding().firstLabel;
      Intrinsics.checkNotNullExpressionValue(areaView, "binding.tvArea");
      // Final copy so the local listener class can capture the address.
      final MineAddress addressToEdit = selected;
      // Click handler for the area label: hides the keyboard, then builds and shows the region
      // picker popup; it returns Unit as Kotlin function types require.
      final class AreaClickListener extends Lambda implements Function1 {
         @Override
         public final Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((View)o, "it");
            AddressEditActivity activity = AddressEditActivity.this;
            KProperty<Object>[] properties = AddressEditActivity.bindingProperties;
            TextView areaView = activity.getBinding().firstLabel;
            Intrinsics.checkNotNullExpressionValue(areaView, "binding.tvArea");
            KeyboardUtils.hideSoftInput(areaView);
            AddressEditActivity pickerActivity = AddressEditActivity.this;
            MineAddress address = addressToEdit;
            RegionHolder holder = RegionHolder.instance;
            ArrayList<CustomCityData> regions = RegionHolder.regions;
            // With no regions loaded the click only hides the keyboard and shows nothing.
            if (!regions.isEmpty()) {
               CityConfig.Builder builder = new CityConfig.Builder();
               builder.title = "选择城市";
               // Three rows visible per wheel; the province, city and district wheels all use this
               // value further down, and none of them wraps around.
               builder.visibleItems = 3;
               builder.itemLayout = android.R.layout.simple_list_item_1;
               builder.itemTextViewId = android.R.id.text1;
               builder.provinces = regions;
               builder.cyclicProvince = false;
               builder.cyclicCity = false;
               builder.cyclicDistrict = false;
               CityConfig config = new CityConfig(builder);
               CityPickerView popup = new CityPickerView(pickerActivity);
               popup.config = config;
               // The region callback gets the same address, so the picker's result is written into
               // the object the save listener later submits.
               popup.listener = new AddressRegionCallback(address, pickerActivity);
               popup.contentView = LayoutInflater.from(pickerActivity).inflate(R.layout.pop_citypicker, null);
               popup.provinceWheel = (WheelView)popup.contentView.findViewById(R.id.id_province);
               popup.cityWheel = (WheelView)popup.contentView.findViewById(R.id.id_city);
               popup.districtWheel = (WheelView)popup.contentView.findViewById(R.id.id_district);
               popup.titleLayout = (RelativeLayout)popup.contentView.findViewById(R.id.rl_title);
               popup.confirmButton = (TextView)popup.contentView.findViewById(R.id.tv_confirm);
               popup.titleView = (TextView)popup.contentView.findViewById(R.id.tv_title);
               popup.cancelButton = (TextView)popup.contentView.findViewById(R.id.tv_cancel);
               // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, giving a full-width sheet
               // sized to its content.
               popup.popupWindow = new PopupWindow(popup.contentView, -1, -2);
               popup.popupWindow.setAnimationStyle(R.style.AnimBottom);
               popup.popupWindow.setBackgroundDrawable(new ColorDrawable());
               popup.popupWindow.setTouchable(true);
               // Outside touches do not close the popup and it takes focus, so the user leaves it
               // through the cancel or confirm buttons or the back key.
               popup.popupWindow.setOutsideTouchable(false);
               popup.popupWindow.setFocusable(true);
               popup.popupWindow.setOnDismissListener(new PopupDismissListener(popup));
               // Level chooses the wheels shown: 1 shows only provinces, 2 adds cities, and any
               // other value shows all three.
               popup.level = popup.config.wheelType;
               if (popup.level == 1) {
                  popup.provinceWheel.setVisibility(View.VISIBLE);
                  popup.cityWheel.setVisibility(View.GONE);
                  popup.districtWheel.setVisibility(View.GONE);
               } else if (popup.level == 2) {
                  popup.provinceWheel.setVisibility(View.VISIBLE);
                  popup.cityWheel.setVisibility(View.VISIBLE);
                  popup.districtWheel.setVisibility(View.GONE);
               } else {
                  popup.provinceWheel.setVisibility(View.VISIBLE);
                  popup.cityWheel.setVisibility(View.VISIBLE);
                  popup.districtWheel.setVisibility(View.VISIBLE);
               }

               // Colors are accepted with or without a leading hash, for example "FF0000" is
               // turned into "#FF0000" before Color.parseColor; an empty value keeps the layout's
               // color.
               if (!TextUtils.isEmpty(popup.config.titleBackgroundColor())) {
                  if (popup.config.titleBackgroundColor().startsWith("#")) {
                     popup.titleLayout.setBackgroundColor(Color.parseColor(popup.config.titleBackgroundColor()));
                  } else {
                     popup.titleLayout.setBackgroundColor(Color.parseColor("#" + popup.config.titleBackgroundColor()));
                  }
               }

               String titleText = popup.config.titleText;
               // A null title is treated as empty, and an empty title leaves the layout's own text
               // in place.
               if (!TextUtils.isEmpty(titleText != null ? titleText : "")) {
                  String text = popup.config.titleText;
                  popup.titleView.setText(text != null ? text : "");
               }

               // Sizes of zero or below mean unset and keep the layout's size; the same rule holds
               // for the confirm and cancel buttons below.
               if (popup.config.titleTextSize > 0) {
                  popup.titleView.setTextSize(popup.config.titleTextSize);
               }

               if (!TextUtils.isEmpty(popup.config.titleTextColor())) {
                  if (popup.config.titleTextColor().startsWith("#")) {
                     popup.titleView.setTextColor(Color.parseColor(popup.config.titleTextColor()));
                  } else {
                     popup.titleView.setTextColor(Color.parseColor("#" + popup.config.titleTextColor()));
                  }
               }

               if (!TextUtils.isEmpty(popup.config.confirmTextColor())) {
                  if (popup.config.confirmTextColor().startsWith("#")) {
                     popup.confirmButton.setTextColor(Color.parseColor(popup.config.confirmTextColor()));
                  } else {
                     popup.confirmButton.setTextColor(Color.parseColor("#" + popup.config.confirmTextColor()));
                  }
               }

               String confirmText = popup.config.confirmText;
               if (!TextUtils.isEmpty(confirmText != null ? confirmText : "")) {
                  String text = popup.config.confirmText;
                  popup.confirmButton.setText(text != null ? text : "");
               }

               if (popup.config.confirmTextSize > 0) {
                  popup.confirmButton.setTextSize(popup.config.confirmTextSize);
               }

               if (!TextUtils.isEmpty(popup.config.cancelTextColor())) {
                  if (popup.config.cancelTextColor().startsWith("#")) {
                     popup.cancelButton.setTextColor(Color.parseColor(popup.config.cancelTextColor()));
                  } else {
                     popup.cancelButton.setTextColor(Color.parseColor("#" + popup.config.cancelTextColor()));
                  }
               }

               String cancelText = popup.config.cancelText;
               if (!TextUtils.isEmpty(cancelText != null ? cancelText : "")) {
                  String text = popup.config.cancelText;
                  popup.cancelButton.setText(text != null ? text : "");
               }

               if (popup.config.cancelTextSize > 0) {
                  popup.cancelButton.setTextSize(popup.config.cancelTextSize);
               }

               // The picker object listens to all three wheels so that it can react when a wheel's
               // selection changes.
               popup.provinceWheel.addChangingListener(popup);
               popup.cityWheel.addChangingListener(popup);
               popup.districtWheel.addChangingListener(popup);
               popup.cancelButton.setOnClickListener(new CancelClickListener(popup));
               popup.confirmButton.setOnClickListener(new ConfirmClickListener(popup));
               // Dims the screen behind the popup to half brightness only when the config asks for
               // it.
               if (popup.config != null && popup.config.dimBackground) {
                  DimOverlay.setBackgroundDim(popup.context, 0.5F);
               }

               CityConfig currentConfig = popup.config;
               List provinceList = currentConfig.provinceList;
               // With no province list the wheels get no adapter, yet the popup is still shown
               // further down.
               if (provinceList != null) {
                  String defaultProvince = currentConfig.defaultProvince;
                  int defaultIndex;
                  // index of the first province whose name starts with the default province, or -1
                  findDefault: {
                     // An empty default province skips the search, so defaultIndex becomes -1
                     // rather than 0, which it would otherwise get because every name starts with
                     // the empty string.
                     if (!TextUtils.isEmpty(defaultProvince != null ? defaultProvince : "") && provinceList.size() > 0) {
                        for (defaultIndex = 0; defaultIndex < provinceList.size(); defaultIndex++) {
                           String provinceName = ((CustomCityData)provinceList.get(defaultIndex)).name;
                           String prefix = popup.config.defaultProvince;
                           if (prefix == null) {
                              prefix = "";
                           }
                           // Prefix match, for example a default of "Guang" with provinces
                           // ["Beijing", "Guangdong"] breaks out with defaultIndex 1.
                           if (provinceName.startsWith(prefix)) {
                              break findDefault;
                           }
                        }
                     }
                     // Reached only when the loop finds no match or the guard above fails; a match
                     // jumps past this line.
                     defaultIndex = -1;
                  }

                  AbstractWheelTextAdapter adapter = new ArrayWheelAdapter<>(popup.context, provinceList);
                  Integer layoutRes = popup.config.itemLayoutRes();
                  Integer unset = CityConfig.UNSET;
                  // the unset marker is compared by identity
                  if (layoutRes != unset && popup.config.itemTextViewId() != unset) {
                     adapter.itemLayoutRes = popup.config.itemLayoutRes();
                     adapter.itemTextViewId = popup.config.itemTextViewId();
                  } else {
                     adapter.itemLayoutRes = R.layout.default_item_city;
                     adapter.itemTextViewId = R.id.default_item_city_name_tv;
                  }

                  popup.provinceWheel.setViewAdapter(adapter);
                  // With no match the province wheel keeps its initial item.
                  if (-1 != defaultIndex) {
                     popup.provinceWheel.setCurrentItem(defaultIndex);
                  }

                  popup.provinceWheel.setVisibleItems(popup.config.visibleItems);
                  popup.cityWheel.setVisibleItems(popup.config.visibleItems);
                  popup.districtWheel.setVisibleItems(popup.config.visibleItems);
                  popup.provinceWheel.setCyclic(popup.config.cyclicProvince);
                  popup.cityWheel.setCyclic(popup.config.cyclicCity);
                  popup.districtWheel.setCyclic(popup.config.cyclicDistrict);
                  popup.provinceWheel.setDrawShadows(popup.config.drawShadows);
                  popup.cityWheel.setDrawShadows(popup.config.drawShadows);
                  popup.districtWheel.setDrawShadows(popup.config.drawShadows);
                  popup.provinceWheel.setLineColorStr(popup.config.lineColor());
                  popup.provinceWheel.setLineWidth(popup.config.lineWidth);
                  popup.cityWheel.setLineColorStr(popup.config.lineColor());
                  popup.cityWheel.setLineWidth(popup.config.lineWidth);
                  popup.districtWheel.setLineColorStr(popup.config.lineColor());
                  popup.districtWheel.setLineWidth(popup.config.lineWidth);
                  // Runs only when the city wheel is visible, after the province wheel has its
                  // adapter and current item.
                  if (popup.level == 2 || popup.level == 3) {
                     popup.refreshWheels();
                  }
               }

               if (!popup.popupWindow.isShowing()) {
                  // Gravity 80 is Gravity.BOTTOM, so the sheet appears at the bottom of the
                  // window; a popup that is already showing is not shown again.
                  popup.popupWindow.showAtLocation(popup.contentView, 80, 0, 0);
               }
            }

            return Unit.INSTANCE;
         }

         public AreaClickListener() {
            super(1);
         }
      }

      // The debounced listener limits how often repeated taps on the area label are handled.
      ViewExtKt.setDebouncedClickListener(areaView, new AreaClickListener());
      TextView saveView = this.getBinding().secondLabel;
      Intrinsics.checkNotNullExpressionValue(saveView, "binding.tvSave");
      // The save listener receives the same address and this activity, and reads the form fields
      // from it only when the label is tapped.
      ViewExtKt.setDebouncedClickListener(saveView, new SaveAddressListener(selected, this));
      // Prefill happens only for an address that already has an ID, meaning one being edited; a
      // null or empty ID leaves the form blank.
      if (!TextUtils.isEmpty(selected.getId())) {
         this.getBinding().secondInput.setText(selected.getName());
         this.getBinding().thirdInput.setText(selected.getPhone());
         TextView areaText = this.getBinding().firstLabel;
         StringBuilder areaBuilder = new StringBuilder();
         // Area label text is the province, city and district names joined by single spaces, for
         // example "A B C".
         areaText.setText(areaBuilder.append(selected.getProvName()).append(" ").append(selected.getCityName()).append(" ").append(selected.getDistName()).toString());
         this.getBinding().firstInput.setText(selected.getAddress());
         // Only the exact string "1" marks the address as default; the switch is then put into its
         // checked state by setting its fields, with progress 1.0 as the fully on position, and
         // redrawn by invalidate.
         if (Intrinsics.areEqual(selected.getDefault(), "1")) {
            CoolSwich switchView = this.getBinding().switchView;
            switchView.checked = true;
            switchView.currentColor = switchView.checkedColor;
            switchView.progress = 1.0F;
            switchView.invalidate();
         }
      }

   }
}
