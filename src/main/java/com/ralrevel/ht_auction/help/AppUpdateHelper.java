/*
 * Downloads an update APK through the system DownloadManager and opens the package installer on it
 * once that download completes. The download service and the target file are both resolved lazily
 * from the activity. Two fields are shared between the helper and its inner receiver: downloadId,
 * which the receiver compares against each completion broadcast, and downloadReceiver, which
 * either side unregisters and clears. downloadId must therefore hold the enqueued download's id
 * before its completion broadcast arrives. Of the lifecycle callbacks, only onDestroy does
 * anything: it calls cancelDownload so no download or receiver outlives the activity.
 */
package com.ralrevel.ht_auction.help;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ralrevel.common_eval_sdk.support.SupportUtils;
import com.ralrevel.ht_auction.utils.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppUpdateHelper implements DefaultLifecycleObserver {
    public final AppCompatActivity activity;
    /**
     * Resolved on the first getValue call. The service lookup can yield null, which is why
     * cancelDownload checks for null before calling remove.
     */
    public final Lazy downloadManager;
    /**
     * The file name's timestamp is fixed on first access, so every later getValue returns the same
     * File. The receiver therefore opens the same path that any earlier caller obtained.
     */
    public final Lazy apkFile;

    /**
     * A value of -1 means no download is tracked. cancelDownload only acts when the value is
     * greater than 0, so 0 is also treated as "none".
     */
    public long downloadId;
    /**
     * Null whenever no receiver is registered. Both cancelDownload and onReceive null it after
     * unregistering, so the same instance is never unregistered twice, which would make
     * unregisterReceiver throw IllegalArgumentException.
     */
    public DownloadCompleteReceiver downloadReceiver;

    /**
     * Removes the tracked download, if there is one, and detaches the completion receiver. The
     * method is safe to call repeatedly because both fields are reset afterwards.
     */
    public final void cancelDownload() {
        long j = this.downloadId;
        if (j > 0) {
            DownloadManager downloadManager = (DownloadManager) this.downloadManager.getValue();
            if (downloadManager != null) {
                downloadManager.remove(j);
            }
            // Resetting the id means a later cancel does not try to remove the same download
            // again.
            this.downloadId = -1L;
        }
        DownloadCompleteReceiver downloadCompleteReceiver = this.downloadReceiver;
        if (downloadCompleteReceiver != null) {
            this.activity.unregisterReceiver(downloadCompleteReceiver);
        }
        this.downloadReceiver = null;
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
        // Tearing everything down with the activity keeps the receiver from leaking past the
        // activity it was registered on.
        cancelDownload();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    public AppUpdateHelper(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Starts in the "no download" state that cancelDownload and onReceive rely on.
        this.downloadId = -1L;

        // Lazily looks up the system download service.
        final class DownloadManagerInitializer extends Lambda implements Function0 {
            public DownloadManagerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (DownloadManager) ContextCompat.getSystemService(AppUpdateHelper.this.activity, DownloadManager.class);
            }
        }
        this.downloadManager = LazyKt.lazy(new DownloadManagerInitializer());

        // Lazily builds a timestamped target file inside the external cache "update" folder.
        final class ApkFileInitializer extends Lambda implements Function0 {
            public ApkFileInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                File externalCacheDir = AppUpdateHelper.this.activity.getExternalCacheDir();
                File updateDir = new File(externalCacheDir, "update");
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                // The current time in milliseconds makes the name unique per helper instance; for
                // example, a timestamp of 123456 gives "ht_auction_123456.apk".
                String fileName = String.format("ht_auction_%d.apk",
                        Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                Intrinsics.checkNotNullExpressionValue(fileName, "format(format, *args)");
                return new File(updateDir, fileName);
            }
        }
        this.apkFile = LazyKt.lazy(new ApkFileInitializer());
    }

    public final class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Completion broadcasts for other downloads are ignored, so only the download this
            // helper tracks triggers installation.
            if (intent.getLongExtra("extra_download_id", -1L) != AppUpdateHelper.this.downloadId) {
                return;
            }
            AppUpdateHelper appUpdateHelper = AppUpdateHelper.this;
            Objects.requireNonNull(appUpdateHelper);
            // Opens the downloaded APK with the package installer.
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            File apkFile = (File) appUpdateHelper.apkFile.getValue();
            AppCompatActivity activity = appUpdateHelper.activity;
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= 24) {
                Object[] formatArgs = {"com.huitong.yunhuipai"};
                // The authority is a fixed package-name prefix with ".file-provider" appended;
                // getUriForFile requires it to equal an authority of a provider the app declares.
                String authority = String.format("%s.file-provider", Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkNotNullExpressionValue(authority, "format(format, *args)");
                apkUri = FileProvider.getUriForFile(activity, authority, apkFile);
                Intrinsics.checkNotNullExpressionValue(apkUri, "{\n            FileProvid\u2026          this)\n        }");
            } else {
                apkUri = Uri.fromFile(apkFile);
                Intrinsics.checkNotNullExpressionValue(apkUri, "fromFile(this)");
            }
            Intent installIntent = viewIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            Intrinsics.checkNotNullExpressionValue(installIntent, "Intent(Intent.ACTION_VIE\u2026Uri(activity), MIME_TYPE)");
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read
            // the content URI.
            Intent grantedIntent = SupportUtils.wrapIntent(installIntent).addFlags(1);
            Intrinsics.checkNotNullExpressionValue(grantedIntent, "Intent(Intent.ACTION_VIE\u2026RANT_READ_URI_PERMISSION)");
            AppUtils.startActivity(appUpdateHelper.activity, grantedIntent);
            // After one matching completion, the receiver detaches itself, so a second broadcast
            // with the same id cannot reopen the installer.
            AppUpdateHelper updateHelper = AppUpdateHelper.this;
            DownloadCompleteReceiver downloadCompleteReceiver = updateHelper.downloadReceiver;
            if (downloadCompleteReceiver != null) {
                updateHelper.activity.unregisterReceiver(downloadCompleteReceiver);
            }
            updateHelper.downloadReceiver = null;
        }
    }
}
