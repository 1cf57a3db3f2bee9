/*
 * Loads EmojiCompat metadata with the device's downloadable-font config and forwards the outcome
 * to the given callback. The load runs on the given executor. Success, failure reported by the
 * loader and any exception during setup all end by shutting that executor down after the callback
 * is invoked. The executor therefore serves a single load and then rejects new tasks.
 */
package com.ralrevel.common_eval_sdk.emoji;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitRunnable implements Runnable {
    public final Context config;
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public EmojiInitRunnable(Context loader, EmojiCompat.MetadataRepoLoaderCallback loaderCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.config = loader;
        this.callback = loaderCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void run() {
        final Context loader = this.config;
        final EmojiCompat.MetadataRepoLoaderCallback loaderCallback = this.callback;
        final ThreadPoolExecutor threadPoolExecutor = this.executor;
        // This check sits before the try, so a null context throws to the thread running this task
        // instead of reaching onFailed.
        Objects.requireNonNull(loader);
        try {
            FontRequestEmojiCompatConfig fontConfig = DefaultEmojiCompatConfig.create(loader);
            // A null config, which create returns when no font provider is found, is turned into
            // the exception below so that it is reported through onFailed.
            if (fontConfig != null) {
                // Font loading then runs on the supplied executor.
                fontConfig.setLoadingExecutor(threadPoolExecutor);
                // The config keeps its loader package-private, so it is read by name.
                java.lang.reflect.Field loaderField = EmojiCompat.Config.class.getDeclaredField("mMetadataLoader");
                loaderField.setAccessible(true);
                // Either way the load ends, the executor is shut down after the callback.
                ((EmojiCompat.MetadataRepoLoader) loaderField.get(fontConfig)).load(new EmojiCompat.MetadataRepoLoaderCallback() {
                    @Override
                    public void onLoaded(MetadataRepo metadataRepo) {
                        try { loaderCallback.onLoaded(metadataRepo); } finally { threadPoolExecutor.shutdown(); }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        try { loaderCallback.onFailed(throwable); } finally { threadPoolExecutor.shutdown(); }
                    }
                });
                return;
            }
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
            loaderCallback.onFailed(th);
            threadPoolExecutor.shutdown();
        }
    }
}
