package com.ralrevel.common_eval_sdk.emoji;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitRunnable implements Runnable {
    public final EmojiCompatInitializer.b config;
    public final androidx.emoji2.text.b.h callback;
    public final ThreadPoolExecutor executor;

    public EmojiInitRunnable(EmojiCompatInitializer.b loader, androidx.emoji2.text.b.h loaderCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.config = loader;
        this.callback = loaderCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void run() {
        final EmojiCompatInitializer.b loader = this.config;
        final androidx.emoji2.text.b.h loaderCallback = this.callback;
        final ThreadPoolExecutor threadPoolExecutor = this.executor;
        // This check runs before the try, so a null config reaches the executor as an exception
        // instead of going to the callback.
        Objects.requireNonNull(loader);
        try {
            androidx.emoji2.text.b.c fontConfig = androidx.emoji2.text.a.a(loader.a);
            if (fontConfig != null) {
                androidx.emoji2.text.e.b metadataLoader = (androidx.emoji2.text.e.b) fontConfig.a_4;
                // The executor is assigned while holding the monitor of d, so code that locks d
                // sees the new value.
                synchronized (metadataLoader.d) {
                    metadataLoader.f = threadPoolExecutor;
                }
                fontConfig.a_4.a(new androidx.emoji2.text.c(loaderCallback, threadPoolExecutor));
                return;
            }
            // A null result ends up in the catch below, like any other failure.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
            loaderCallback.a(th);
            threadPoolExecutor.shutdown();
        }
    }
}
