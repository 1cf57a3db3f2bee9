/*
 * Holds the settings for one toast and enqueues itself on the shared Toasty handler when shown.
 * The defaults are a 2000 ms duration, gravity 80 (Gravity.BOTTOM) and a 50 dp vertical offset.
 * Toasty must be initialized before show is called. toString reports these fields plus fixed
 * values for settings this builder does not expose.
 */
package com.ralrevel.common_eval_sdk.toast;

import android.os.Message;

import com.ralrevel.common_eval_sdk.strings.StringBuilderUtils;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;

public final class ToastBuilder {
    public float offsetYdp = 50.0f;
    public int gravity = 80;
    public long duration = 2000L;
    public CharSequence message = null;

    public final void show() {
        // Checks the static context that Toasty.initialize sets. Reaching it through instance has
        // no other effect.
        if (!(Toasty.instance.appContext != null)) {
            throw new IllegalStateException("Toasty没有正确初始化");
        }
        ToastQueueHandler handler = Toasty.toastHandler;
        // The builder is added to the handler's own queue, not to Toasty.toastQueue.
        handler.queue.add(this);
        // queued toasts are dispatched right away only while an activity is started
        if (ActivityTracker.isForeground) {
            // Message 1 carries the handler's token and is posted after 100 ms.
            handler.sendMessageDelayed(Message.obtain(handler, 1, handler.token), 100L);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sbB = StringBuilderUtils.newBuilder("ToastyBuilder(", "message=");
        sbB.append((Object) this.message);
        sbB.append(", ");
        sbB.append("duration=");
        sbB.append(this.duration);
        sbB.append(", ");
        sbB.append("isNative=");
        sbB.append(false);
        sbB.append(", ");
        sbB.append("offsetXdp=");
        sbB.append(0.0f);
        sbB.append(", ");
        sbB.append("offsetYdp=");
        sbB.append(this.offsetYdp);
        sbB.append(", ");
        sbB.append("gravity=");
        sbB.append(FragmentUtils.gravityToString(this.gravity));
        sbB.append(", ");
        sbB.append("customView=");
        sbB.append((Object) null);
        sbB.append(", ");
        sbB.append("reshow=");
        sbB.append(true);
        sbB.append(")");
        return sbB.toString();
    }

    /**
     * The offset is converted on every call, so a later change to offsetYdp is reflected.
     */
    public final int getOffsetYPx() {
        return FragmentUtils.dpToPx(this.offsetYdp);
    }
}
