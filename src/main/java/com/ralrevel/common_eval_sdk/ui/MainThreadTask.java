/*
 * Runnable that switches on an integer kind; only kind 4 acts, and every other kind runs as a
 * no-op.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.Context;
import android.widget.Toast;

import com.ralrevel.common_eval_sdk.vincamera.VinOcrFragment;

/**
 * Work a background task hands back to the main thread; kind 4 tells the VIN scan screen that a
 * picked picture gave no VIN.
 */
public final class MainThreadTask implements Runnable {
    public final Object target;
    public final int kind;

    public MainThreadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // For kind 4, target must be a VinOcrFragment; getContext is null once the fragment is
            // detached, and then no toast is shown.
            Context context = ((VinOcrFragment) target).getContext();
            if (context != null) Toast.makeText(context, "未识别到VIN码，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
