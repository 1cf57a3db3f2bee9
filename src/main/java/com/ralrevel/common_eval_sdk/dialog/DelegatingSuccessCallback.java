/*
 * One object serves as three callback types, and the meaning of target and argument depends on how
 * it is used. As a dialog confirm listener, it passes the picked item and argument to a
 * two-argument function. As a network Success, it sends the JSON to one of four static handlers
 * chosen by kind. As a PermissionAction, it launches video capture for a stash detail. Only
 * onSuccess reads kind; onConfirm and perform cast target and argument directly, so each instance
 * must be built with the types its use expects.
 */
package com.ralrevel.common_eval_sdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.album.AlbumFileDir;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeDialog;
import com.ralrevel.common_eval_sdk.intents.IntentExtras;
import com.ralrevel.common_eval_sdk.packages.PublicLogic$loadServerTime$1;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity;
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity$getTodoStatus$1;
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.common_eval_sdk.settings.VideoCaptureConfig;
import com.ralrevel.common_eval_sdk.stash.StashVideoResultListener;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import com.ralrevel.ht_auction.module.stash.data.VideoItem;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;

public final class DelegatingSuccessCallback implements BusiTypeDialog.ConfirmListener, Success, PermissionAction {
    /**
     * 1, 2 and 3 pick their own onSuccess handlers; any other value, including 0, goes to the
     * RejectActivity handler.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelegatingSuccessCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0: a category picked in the dialog goes to onSelected with the dialog.
     */
    @Override
    public final void onConfirm(com.ralrevel.common_eval_sdk.packages.auction.BusiTypeBean item) {
        ((kotlin.jvm.functions.Function2) this.target).invoke(item, this.argument);
    }

    @Override
    public final void onSuccess(String json) {
        switch (this.kind) {
            case 1:
                PublicLogic$loadServerTime$1.onServerTimeResponse((Context) this.target, (kotlin.jvm.functions.Function1) this.argument, json);
                return;
            case 2:
                BaseInfoHelper.parseCommercialVehicleTypes((Activity) this.target, (kotlin.jvm.functions.Function1) this.argument, json);
                return;
            case 3:
                SDKNetListActivity$getTodoStatus$1.onJudgeMessageSuccess((SDKNetListActivity) this.target, (kotlin.jvm.functions.Function0) this.argument, json);
                return;
            default:
                // In the default branch, target must be a RejectActivity and argument a
                // one-argument function.
                RejectActivity.onRejectInfoLoaded((RejectActivity) this.target, (kotlin.jvm.functions.Function1) this.argument, json);
        }
    }

    @Override
    public final void perform() {
        // target must be the StashDetailActivity and argument the StashDetailInfo whose video is
        // being captured.
        StashDetailActivity stashDetailActivity = (StashDetailActivity) this.target;
        StashDetailInfo stashDetailInfo = (StashDetailInfo) this.argument;
        kotlin.reflect.KProperty<Object>[] properties = StashDetailActivity.propertyDelegates;
        VideoItem video = stashDetailInfo.getVideo();
        // With no video settings, the bounds default to 0 and 30.
        int minTime = video != null ? video.getMinTime() : 0;
        VideoItem maxVideo = stashDetailInfo.getVideo();
        int maxTime = maxVideo != null ? maxVideo.getMaxTime() : 30;
        // An inverted range is fixed by setting max to min + 15. For example, min 40 and max 20
        // become 40 and 55.
        if (maxTime < minTime) {
            maxTime = minTime + 15;
        }
        VideoCaptureConfig videoCaptureConfig = new VideoCaptureConfig(minTime, maxTime);
        kotlin.Pair[] extras = new kotlin.Pair[0];
        Intent intent = new Intent(stashDetailActivity, VideoCaptureActivity.class);
        IntentExtras.fill(intent, Arrays.copyOf(extras, 0));
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", videoCaptureConfig);
        AlbumFileDir albumFileDir = AlbumFileDir.INSTANCE;
        String id = stashDetailInfo.getId();
        // The file is named id_UUID.mp4 and placed in a subfolder named after the id under the
        // album directory. A null id gives the text "null" in both the folder and the file name.
        String fileName = new StringBuilder(String.valueOf(id)).append("_").append(UUID.randomUUID()).append(".mp4").toString();
        String absolutePath = new File(albumFileDir.getFileDir(), new StringBuilder(String.valueOf(id)).append(File.separator).append(fileName).toString()).getAbsolutePath();
        intent.putExtra("com.jmolsmobile.extraoutputfilename", absolutePath);
        // The result goes to a StashVideoResultListener holding the same info and activity.
        stashDetailActivity.videoLauncher.launch(intent, new StashVideoResultListener(stashDetailInfo, stashDetailActivity));
    }
}
