/*
 * Shows an auction's phase as a status label, a background drawable and a start or end time line,
 * plus a live countdown while bidding runs. Three setters turn Auction, AssetDetailBaseInfo or
 * TargetAuctionInfo data into a StatusInfo for setStatusInternal, while the last known start time
 * is kept in a field across updates. Status 3 starts or keeps a CountDownTicker, which first waits
 * out the sub-second remainder through a main-thread Handler and then hands off to a TickTimer.
 * Every other status, a detach from the window and a lifecycle destroy all cancel the countdown
 * through cancelCountDown.
 */
package com.ralrevel.ht_auction.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.RelativeDrawableBinding;
import com.ralrevel.common_eval_sdk.ui2.CountdownUpdater;
import com.ralrevel.common_eval_sdk.ui2.ResetStatusAction;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetDetailBaseInfo;
import com.ralrevel.ht_auction.module.auction.asset.data.TargetAuctionInfo;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AuctionStatusView extends RelativeLayout implements DefaultLifecycleObserver {
    /**
     * Set true on construction, attach and lifecycle start, and false on detach and lifecycle
     * stop.
     */
    public boolean attached;
    /**
     * Holds the countdown currently running, or null; cancelCountDown always clears it.
     */
    public CountDownTicker countDownTask;
    public final RelativeDrawableBinding binding;
    public String startTime;
    public Function0<Unit> finishListener;
    public final int millisPerSecond;
    public final int millisPerMinute;
    public final int millisPerHour;
    public final int millisPerDay;

    /**
     * Runnable posted on the main looper. When run, it either reports finish or starts a TickTimer
     * for the time still left.
     */
    public static final class CountDownTicker implements Runnable {
        public final Handler handler;
        public final Function0<Unit> onFinish;
        public final Function1<Long, Unit> onTick;
        /**
         * Reduced by the sub-second alignment step in setStatusInternal before run() fires;
         * setStatusInternal also compares it to decide whether to keep a running countdown.
         */
        public long remainingMillis;
        public TickTimer timer;

        public CountDownTicker(long remainingMillis, Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
            this.onTick = (Function1<Long, Unit>) onTick;
            this.onFinish = onFinish;
            this.handler = new Handler(Looper.getMainLooper());
            this.remainingMillis = remainingMillis;
        }

        @Override
        public final void run() {
            // Zero or negative time is clamped to 0 and onFinish is called once, with no timer
            // started.
            if (this.remainingMillis <= 0) {
                this.remainingMillis = 0;
                this.onFinish.invoke();
                return;
            }
            // The timer is stored before starting so cancelCountDown can stop it later.
            TickTimer tickTimer = new TickTimer(this, this.remainingMillis);
            this.timer = tickTimer;
            tickTimer.start();
        }
    }

    /**
     * Immutable input for setStatusInternal. endTime must be non-null, so the setters replace a
     * missing end time with an empty string; startTime may be null.
     */
    public static final class StatusInfo {
        public final long countDownMillis;
        public final String endTime;
        public final int status;
        public final String startTime;

        public StatusInfo(int status, String startTime, String endTime, long countDownMillis) {
            Intrinsics.checkNotNullParameter(endTime, "endTime");
            this.status = status;
            this.startTime = startTime;
            this.endTime = endTime;
            this.countDownMillis = countDownMillis;
        }
    }

    public AuctionStatusView(Context context) {
        this(context, null, 1);
    }

    public AuctionStatusView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 1);
    }

    /**
     * missingId is advanced before each child lookup, so the exception names the first required
     * view that the inflated layout lacks.
     */
    public AuctionStatusView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.view_auction_status, this);
        int missingId = R.id.tv_auction_status;
        TextView textView = (TextView) ViewUtils.findChildViewById(this, R.id.tv_auction_status);
        if (textView != null) {
            missingId = R.id.tv_auction_surplus_time;
            DrawableTextView drawableTextView = (DrawableTextView) ViewUtils.findChildViewById(this, R.id.tv_auction_surplus_time);
            if (drawableTextView != null) {
                missingId = R.id.tv_auction_time;
                TextView textView2 = (TextView) ViewUtils.findChildViewById(this, R.id.tv_auction_time);
                if (textView2 != null) {
                    this.binding = new RelativeDrawableBinding(this, this, textView, drawableTextView, textView2);
                    this.attached = true;
                    // Begins empty so the setters can fall back to it when their input has no
                    // start time.
                    this.startTime = "";
                    this.millisPerSecond = 1000;
                    this.millisPerMinute = 60000;
                    this.millisPerHour = 3600000;
                    this.millisPerDay = 86400000;
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The start time is replaced only when the input has one, otherwise the last stored value is
     * reused. A null auction yields status 2, an empty end time and a zero countdown.
     */
    public final void setAuctionInfo(Auction auction) {
        String auctionStartTime = auction != null ? auction.getAuctionStartTime() : null;
        this.startTime = auctionStartTime != null ? auctionStartTime : this.startTime;
        String str = this.startTime;
        String auctionEndTime = auction != null ? auction.getAuctionEndTime() : null;
        if (auctionEndTime == null) {
            auctionEndTime = "";
        }
        StatusInfo state = new StatusInfo(auction != null ? auction.getAuctionStatus() : 2, str, auctionEndTime, auction != null ? auction.getCountDownMillis() : 0);
        setStatusInternal(state);
    }

    public final void setAuctionInfo(AssetDetailBaseInfo assetInfo) {
        String auctionStartTime = assetInfo != null ? assetInfo.getAuctionStartTime() : null;
        this.startTime = auctionStartTime != null ? auctionStartTime : this.startTime;
        String str = this.startTime;
        String auctionEndTime = assetInfo != null ? assetInfo.getAuctionEndTime() : null;
        if (auctionEndTime == null) {
            auctionEndTime = "";
        }
        StatusInfo state = new StatusInfo(assetInfo != null ? assetInfo.getAuctionStatus() : 2, str, auctionEndTime, assetInfo != null ? assetInfo.getCountDownMillis() : 0);
        setStatusInternal(state);
    }

    /**
     * The input must be non-null. It supplies no start time, so the last one stored by a
     * setAuctionInfo call is used.
     */
    public final void setTargetInfo(TargetAuctionInfo assetInfo) {
        String auctionEndTime = assetInfo.getAuctionEndTime();
        StatusInfo statusInfo = new StatusInfo(assetInfo.getAuctionStatus(), this.startTime, auctionEndTime != null ? auctionEndTime : "", assetInfo.getCountDownMillis());
        setStatusInternal(statusInfo);
    }

    // Entry point for callers outside this class.
    public static final void applyStatus(AuctionStatusView view, StatusInfo state) {
        view.setStatusInternal(state);
    }

    @SuppressLint({"SetTextI18n"})
    private final void setStatusInternal(StatusInfo state) {
        boolean counting = false;
        switch (state.status) {
            case 3:
                counting = true;
                this.binding.textFirst.setText("\u6b63\u5728\u8fdb\u884c");
                this.binding.panel.setBackgroundResource(R.drawable.bg_auction_ing);
                this.binding.textSecond.setText(state.endTime + "\u7ed3\u675f");
                CountDownTicker oldTask = this.countDownTask;
                // keep a running countdown that already tracks the same remaining time
                if (!(oldTask == null || oldTask.remainingMillis != state.countDownMillis)) {
                    break;
                }
                CountDownTicker countDownTicker;
                if (this.countDownTask != null) {
                    cancelCountDown();
                }
                Function1<Long, Unit> tickHandler = new CountdownUpdater(this);
                countDownTicker = new CountDownTicker(state.countDownMillis, tickHandler, new ResetStatusAction(this, state));
                countDownTicker.handler.removeCallbacks(countDownTicker);
                TickTimer timer = countDownTicker.timer;
                if (timer != null) {
                    timer.cancel();
                }
                countDownTicker.timer = null;
                long left = countDownTicker.remainingMillis;
                // align the ticks to whole seconds before the timer takes over
                long delay = left % 1000;
                if (delay > 0) {
                    countDownTicker.handler.postDelayed(countDownTicker, delay);
                    tickHandler.invoke(Long.valueOf(countDownTicker.remainingMillis));
                    countDownTicker.remainingMillis -= delay;
                } else {
                    countDownTicker.timer = new TickTimer(countDownTicker, left);
                    countDownTicker.timer.start();
                }
                // The new ticker is stored only after it is scheduled, replacing the one cancelled
                // above.
                this.countDownTask = countDownTicker;
                break;
            case 4:
                this.binding.textFirst.setText("\u5f85\u786e\u8ba4");
                this.binding.panel.setBackgroundResource(R.drawable.bg_auction_wait);
                this.binding.textSecond.setText(state.endTime + "\u7ed3\u675f");
                TextView textView = this.binding.drawableText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAuctionSurplusTime");
                // Hidden for this status; this branch does not make it visible again.
                textView.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                this.binding.textFirst.setText("\u5373\u5c06\u5f00\u59cb ");
                this.binding.panel.setBackgroundResource(R.drawable.bg_auction_start);
                // With an empty start time the previous time line is left unchanged rather than
                // cleared.
                if (!TextUtils.isEmpty(state.startTime)) {
                    this.binding.textSecond.setText(state.startTime + "\u5f00\u59cb");
                }
                TextView textView3 = this.binding.drawableText;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvAuctionSurplusTime");
                textView3.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                this.binding.textFirst.setText("\u5df2\u7ed3\u675f");
                this.binding.panel.setBackgroundResource(R.drawable.bg_auction_end);
                this.binding.textSecond.setText(state.endTime + "\u7ed3\u675f");
                TextView textView4 = this.binding.drawableText;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvAuctionSurplusTime");
                textView4.setVisibility(View.GONE);
                break;
            // Unknown codes show a prefix label with the raw number and reuse the ended background
            // and end-time line.
            default:
                this.binding.textFirst.setText("\u72b6\u6001\uff1a" + state.status);
                this.binding.panel.setBackgroundResource(R.drawable.bg_auction_end);
                this.binding.textSecond.setText(state.endTime + "\u7ed3\u675f");
                TextView textView5 = this.binding.drawableText;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvAuctionSurplusTime");
                textView5.setVisibility(View.GONE);
                break;
        }
        if (!counting) {
            cancelCountDown();
        }
    }

    /**
     * Removes the ticker's pending alignment run and cancels its timer, if any, before dropping
     * the reference, so no callback from the old ticker reaches the view afterwards. Calling it
     * with no ticker only resets the field.
     */
    public final void cancelCountDown() {
        CountDownTicker ticker = this.countDownTask;
        if (ticker != null) {
            ticker.handler.removeCallbacks(ticker);
            TickTimer timer = ticker.timer;
            if (timer != null) {
                timer.cancel();
            }
            ticker.timer = null;
        }
        this.countDownTask = null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        // The countdown is cancelled before the superclass detach runs, so no tick updates a view
        // that has left the window.
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Destroying the observed lifecycle also stops the countdown, even if the view is still
        // attached.
        cancelCountDown();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.attached = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.attached = false;
    }

    /**
     * Rejects null and replaces any previously stored listener.
     */
    public final void setOnFinishListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.finishListener = listener;
    }
}
