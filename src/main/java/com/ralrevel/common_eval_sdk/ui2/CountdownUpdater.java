/*
 * Kotlin one-argument function that renders a remaining time in milliseconds into the status
 * view's text as 剩余 followed by days, hours, minutes and seconds. The boxed invoke unwraps the
 * Long and delegates to the primitive overload. Nothing is written while the view's attached flag
 * is false, and the unit lengths come from the view's millisPer fields.
 */
package com.ralrevel.common_eval_sdk.ui2;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.ht_auction.ui.AuctionStatusView;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountdownUpdater extends Lambda<Unit> implements Function1<Long, Unit> {
    public final AuctionStatusView statusView;

    public CountdownUpdater(AuctionStatusView auctionStatusView) {
        super(1);
        this.statusView = auctionStatusView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Long value) {
        invoke(value.longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long millis) {
        String part;
        if (this.statusView.attached) {
            TextView textView = this.statusView.binding.drawableText;
            long dayMillis = this.statusView.millisPerDay;
            // If the fields hold the usual unit lengths, 90,061,000 ms gives 1 day, 1 hour, 1
            // minute and 1 second, which renders as 剩余1天01小时01分01秒.
            long days = millis / dayMillis;
            long hourMillis = this.statusView.millisPerHour;
            long hours = (millis % dayMillis) / hourMillis;
            long minuteMillis = this.statusView.millisPerMinute;
            // Each unit is taken from the remainder by the next larger unit, so whole hours never
            // leak into the minutes, even when days is zero.
            long minutes = (millis % hourMillis) / minuteMillis;
            long seconds = (millis % minuteMillis) / this.statusView.millisPerSecond;
            StringBuilder sb = new StringBuilder();
            sb.append("剩余");
            // once a larger unit is shown, every smaller unit is shown as well
            boolean shown = false;
            if (days > 0) {
                sb.append(days);
                sb.append("天");
                shown = true;
            }
            if (hours > 0 || shown) {
                // %02d pads to two digits, so 1 hour prints as 01小时; the format uses the default
                // locale.
                part = String.format("%02d小时", Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1));
                Intrinsics.checkNotNullExpressionValue(part, "format(this, *args)");
                sb.append(part);
                shown = true;
            }
            if (minutes > 0 || shown) {
                part = String.format("%02d分", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1));
                Intrinsics.checkNotNullExpressionValue(part, "format(this, *args)");
                sb.append(part);
                shown = true;
            }
            // For any non-negative millis this condition holds, so seconds always appear: 5,000 ms
            // renders as 剩余05秒 and 0 ms as 剩余00秒.
            if (seconds >= 0 || shown) {
                part = String.format("%02d秒", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
                Intrinsics.checkNotNullExpressionValue(part, "format(this, *args)");
                sb.append(part);
            }
            String text = sb.toString();
            Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
            textView.setText(text);
            // The same text view that was just filled is made visible, so the countdown shows on
            // its first tick.
            TextView surplusTimeView = this.statusView.binding.drawableText;
            Intrinsics.checkNotNullExpressionValue(surplusTimeView, "binding.tvAuctionSurplusTime");
            surplusTimeView.setVisibility(View.VISIBLE);
        }
    }
}
