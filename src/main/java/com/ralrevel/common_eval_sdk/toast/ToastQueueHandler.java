/*
 * A main-looper handler that works as a one-at-a-time toast queue. Every message, of either kind,
 * lets handleMessage show the next queued toast when nothing is showing and an activity is in
 * front. The shared state is the shown view, the activity it sits on and the resumed activity, and
 * all of it is touched on the main thread.
 */
package com.ralrevel.common_eval_sdk.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;

/**
 * Shows the queued toasts one after another over the activity in front, each for its duration
 * (message 1 shows the next, message 2 takes the shown one down); follows the activities through
 * Toasty's activity tracker.
 */
public final class ToastQueueHandler extends Handler implements ActivityTracker.ActivityStateListener {
    public final ArrayDeque<ToastBuilder> queue = new ArrayDeque<>();
    public final Object token = new Object();
    private Activity front;
    private Activity shownOn;
    private Object shown;

    public ToastQueueHandler() {
        super(Looper.getMainLooper());
        // Overwrites the tracker's single listener field, so the handler constructed last receives
        // the activity events.
        Toasty.lifecycleCallbacks.listener = this;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 2 falls through after hiding, so the end of one toast shows the next one at
        // once; with three toasts queued, each timeout starts the next until the queue is empty.
        if (msg.what == 2) hide();
        if (shown != null || front == null || queue.isEmpty()) return;
        ToastBuilder toast = queue.poll();
        try {
            shown = Toasty.instance.getStrategy().create(front, Toasty.viewFactory.createView(front, toast), toast);
            shownOn = front;
            sendMessageDelayed(Message.obtain(this, 2, token), toast.duration);
        } catch (Exception e) {
            // The toast was already polled, so a failed create drops it; with no timeout
            // scheduled, the next toast waits for the next message.
            Toasty.instance.reportError(e);
        }
    }

    private void hide() {
        if (shown != null) Toasty.instance.getStrategy().cancel(shownOn, shown);
        shown = null;
        shownOn = null;
    }

    @Override public void onResumed(Activity activity) { front = activity; sendMessage(Message.obtain(this, 1, token)); }
    /**
     * Pausing the activity that shows a toast cancels its pending timeout and takes it down now;
     * the queue continues on the next onResumed.
     */
    @Override public void onPaused(Activity activity) { if (activity == shownOn) { removeMessages(2); hide(); } if (activity == front) front = null; }
    @Override public void onCreated(Activity activity) { }
    @Override public void onDestroyed(Activity activity) { }
    @Override public void onStarted(Activity activity) { }
    @Override public void onStopped(Activity activity) { }
}
