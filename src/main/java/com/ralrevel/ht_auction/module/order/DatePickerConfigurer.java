/*
 * Configures a date wheel picker for the order detail screen: it hands the picker a date at the
 * end of 2050, sets the picker's first year to the current year, and then passes today's date to
 * updateDate.
 */
package com.ralrevel.ht_auction.module.order;

import com.ralrevel.ht_auction.ui.CustomMaxDateWheelDatePicker;

import java.util.Calendar;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatePickerConfigurer extends Lambda implements Function1 {
   public final OrderDetailActivity activity;

   public DatePickerConfigurer(OrderDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
      CustomMaxDateWheelDatePicker picker = (CustomMaxDateWheelDatePicker) arg;
      Intrinsics.checkNotNullParameter(picker, "it");
      OrderDetailActivity orderActivity = this.activity;
      orderActivity.getBinding().tvTime.getText().toString();
      Calendar calendar = Calendar.getInstance();
      // Calendar months are zero-based, so 11 is December and this gives 31 December 2050, keeping
      // the time of day from getInstance.
      calendar.set(2050, 11, 31);
      Date maxDate = calendar.getTime();
      Intrinsics.checkNotNullExpressionValue(maxDate, "calendar.time");
      picker.setDate(maxDate);
      picker.startYear = (new Date()).getYear() + 1900;
      picker.updateDate(new Date());
      return Unit.INSTANCE;
   }
}
