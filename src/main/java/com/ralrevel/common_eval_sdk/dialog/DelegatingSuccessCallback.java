package com.ralrevel.common_eval_sdk.dialog;

import android.content.Intent;

import com.ralrevel.common_eval_sdk.album.AlbumFileDir;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeDialog;
import com.ralrevel.common_eval_sdk.intents.IntentExtras;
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

/**
 * One object serves two callback interfaces: the business-type dialog's confirm (target a Function2)
 * and the stash video permission (target a StashDetailActivity). The evaluation requests that once
 * came through here pass their own lambdas.
 */
public final class DelegatingSuccessCallback implements BusiTypeDialog.ConfirmListener, PermissionAction {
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
    public final void perform() {
        // perform ignores kind: target must be a StashDetailActivity and argument a
        // StashDetailInfo.
        StashDetailActivity stashDetailActivity = (StashDetailActivity) this.target;
        StashDetailInfo stashDetailInfo = (StashDetailInfo) this.argument;
        kotlin.reflect.KProperty<Object>[] properties = StashDetailActivity.propertyDelegates;
        VideoItem video = stashDetailInfo.getVideo();
        // Without a video item the limits default to 0 and 30.
        int minTime = video != null ? video.getMinTime() : 0;
        VideoItem maxVideo = stashDetailInfo.getVideo();
        int maxTime = maxVideo != null ? maxVideo.getMaxTime() : 30;
        // Keeps the maximum above the minimum. For example, min 40 and max 20 give max 55.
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
        // A random UUID keeps repeat recordings for one id from colliding; a null id becomes the
        // text "null".
        String fileName = new StringBuilder(String.valueOf(id)).append("_").append(UUID.randomUUID()).append(".mp4").toString();
        // The file goes in a folder named by the id. For example, id "42" gives <album
        // dir>/42/42_<uuid>.mp4.
        String absolutePath = new File(albumFileDir.getFileDir(), new StringBuilder(String.valueOf(id)).append(File.separator).append(fileName).toString()).getAbsolutePath();
        intent.putExtra("com.jmolsmobile.extraoutputfilename", absolutePath);
        stashDetailActivity.videoLauncher.launch(intent, new StashVideoResultListener(stashDetailInfo, stashDetailActivity));
    }
}
