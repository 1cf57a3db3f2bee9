/*
 * Receives a picked date and a label, and writes the date into the order screen's time text using
 * the activity's date format; the label is only null-checked.
 */
package com.ralrevel.ht_auction.module.order;


import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateSelectCallback extends Lambda implements Function2 {
   public final OrderDetailActivity activity;

   public DateSelectCallback(OrderDetailActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Date date = (Date) arg1;
      String label = (String) arg2;
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(label, "<anonymous parameter 1>");
      OrderDetailActivity orderActivity = this.activity;
      // The pattern comes from the activity's dateFormat, so changing it there changes what this
      // text shows.
      orderActivity.getBinding().tvTime.setText(((SimpleDateFormat) this.activity.dateFormat.getValue()).format(date));
      return Unit.INSTANCE;
   }
}
