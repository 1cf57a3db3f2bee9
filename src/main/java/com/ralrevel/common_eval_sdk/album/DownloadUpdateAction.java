/*
 * Handles the positive button of the update prompt. When the update info has a non-empty URL, it
 * enqueues an APK download with DownloadManager and stores the returned id in
 * AppUpdateHelper.downloadId. It then adds the helper as an activity lifecycle observer, registers
 * a DownloadCompleteReceiver for the completion broadcast, and shows a progress alert configured
 * by CancelOptionAlert. The helper's activity, lazy downloadManager and apkFile, downloadId and
 * downloadReceiver are the state these steps share.
 */
package com.ralrevel.common_eval_sdk.album;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.help.AppUpdateHelper;
import com.ralrevel.ht_auction.module.home.data.AppUpdateInfo;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadUpdateAction extends Lambda implements Function1 {
    public final AppUpdateInfo $updateInfo;
    public final AppUpdateHelper this$0;

    public DownloadUpdateAction(AppUpdateInfo appUpdateInfo, AppUpdateHelper appUpdateHelper) {
        super(1);
        this.$updateInfo = appUpdateInfo;
        this.this$0 = appUpdateHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
        // An empty or null URL skips everything, so neither a download nor an alert appears.
        if (!TextUtils.isEmpty(this.$updateInfo.getUpdateUrl())) {
            AppUpdateHelper helper = this.this$0;
            Context context = helper.activity;
            String updateUrl = this.$updateInfo.getUpdateUrl();
            DownloadManager downloadManager = (DownloadManager) helper.downloadManager.getValue();
            // When the lazy DownloadManager value is null, no download or receiver is set up, but
            // the progress alert below is still shown.
            if (downloadManager != null) {
                Uri destination = Uri.fromFile((File) helper.apkFile.getValue());
                Uri source = Uri.parse(updateUrl);
                // The download is saved to apkFile with the APK MIME type. Visibility 1 keeps the
                // system notification visible while the download runs and after it completes.
                helper.downloadId = downloadManager.enqueue(new DownloadManager.Request(source)
                        .setTitle(context.getString(com.huitong.yunhuipai.R.string.app_name))
                        .setDescription("\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0...").setDestinationUri(destination)
                        .setMimeType("application/vnd.android.package-archive").setNotificationVisibility(1));
                helper.activity.getLifecycle().addObserver(helper);
                // A new receiver object overwrites the downloadReceiver field each time this runs.
                helper.downloadReceiver = helper.new DownloadCompleteReceiver();
                // The filter matches only the DownloadManager completion broadcast.
                String[] actions = {"android.intent.action.DOWNLOAD_COMPLETE"};
                IntentFilter filter = new IntentFilter();
                for (String action : actions) {
                    filter.addAction(action);
                }
                helper.activity.registerReceiver(helper.downloadReceiver, filter);
            }
            SpannableString title = new SpannableString("\u53d1\u73b0\u65b0\u7248\u672c");
            // Both spans cover the whole title with flag 17 (SPAN_INCLUSIVE_EXCLUSIVE).
            // StyleSpan(1) makes the title bold.
            title.setSpan(ViewBindings.colorSpan(com.huitong.yunhuipai.R.color.md_theme_secondary), 0,
                    title.length(), 17);
            title.setSpan(new StyleSpan(1), 0, title.length(), 17);
            // CancelOptionAlert uses the same update info to decide whether this alert can be
            // dismissed.
            ViewBindings.showAlertDialog(helper.activity, title, "\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7a0d\u4faf...",
                    new CancelOptionAlert(this.$updateInfo, helper));
        }
        return Unit.INSTANCE;
    }
}
