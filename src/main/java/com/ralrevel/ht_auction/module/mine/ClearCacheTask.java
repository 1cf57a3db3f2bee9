/*
 * Deletes the app's cache directory on a background dispatcher, then launches CacheSizeResetTask
 * on the main dispatcher to update the size label. Before deleting, the task checks that the
 * directory's absolute path starts with one of the prefixes returned by
 * StorageUtils.getStoragePaths(); if none matches, it only logs a warning. A directory is removed
 * recursively, a plain file is deleted, and anything else is left alone. The label reset is
 * launched in every case, including when nothing was deleted.
 */
package com.ralrevel.ht_auction.module.mine;

import android.util.Log;

import com.ralrevel.basic_utils.ContextGetter;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.padding.StorageUtils;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/* compiled from: SettingActivity.kt */
@DebugMetadata(c = "com.ralrevel.ht_auction.module.mine.SettingActivity$onCreate$4$1$1$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingActivity activity;

    public ClearCacheTask(SettingActivity settingActivity, Continuation<? super ClearCacheTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwOnFailure(result);
        // Starts true and becomes false only when the loop runs out of prefixes without finding a
        // match.
        boolean isAppPath = true;
        File cacheDir = ContextGetter.Companion.get().getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "ContextGetter.get().cacheDir");
        StorageUtils fileCleaner = StorageUtils.INSTANCE;
        String absolutePath = cacheDir.getAbsolutePath();
        // Only delete the cache when it lies under one of the app's own directories
        String[] prefixes = fileCleaner.getStoragePaths();
        int length = prefixes.length;
        int i = 0;
        // Linear scan: with prefixes [a, b] and a path under b, the check fails on a, matches on
        // b, and breaks with the flag still true. An empty prefix array goes straight to the false
        // branch.
        while (true) {
            if (i >= length) {
                isAppPath = false;
                break;
            } else {
                Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath");
                // Case-sensitive prefix test, since the false argument means case is not ignored.
                if (StringsKt.startsWith(absolutePath, prefixes[i], false)) {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (!isAppPath) {
            // Only the rejected path is logged; no exception is thrown, and the label reset below
            // still runs.
            Log.w("FileUtil", Lookups.newStringBuilder("不可删除非应用路径: ").append(cacheDir.getAbsolutePath()).toString());
        } else {
            if (cacheDir.isDirectory()) {
                fileCleaner.deleteRecursively(cacheDir);
            } else {
                // Covers a cache path that is a plain file; if the path does not exist, nothing
                // happens.
                if (cacheDir.exists() && cacheDir.isFile()) {
                    cacheDir.delete();
                }
            }
        }
        // Switches to the main dispatcher because the label is a view; the null continuation is
        // replaced when the task is created.
        FragmentUtils.launch(FragmentUtils.getLifecycleScope(this.activity), MainDispatcherLoader.dispatcher, new CacheSizeResetTask(this.activity, null), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh copy tied to the same activity and to the new continuation.
        return (Continuation<Unit>) (Continuation) new ClearCacheTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Entry point the launcher calls: it builds the copy and runs its body at once, with Unit
        // as the resume value.
        return ((ClearCacheTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
