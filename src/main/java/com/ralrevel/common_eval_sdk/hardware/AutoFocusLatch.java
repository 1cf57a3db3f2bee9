/*
 * Autofocus callback that counts down a shared latch when focusing ends, whether it succeeded or
 * not, so a thread awaiting the latch can continue.
 */
package com.ralrevel.common_eval_sdk.hardware;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;

public final class AutoFocusLatch implements Camera.AutoFocusCallback {
    public final CountDownLatch latch;

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.latch.countDown();
    }

    public AutoFocusLatch(CountDownLatch latch) {
        this.latch = latch;
    }
}
