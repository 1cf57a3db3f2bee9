/*
 * Success callback for one photo upload. It stores the returned url as the photo's path and adds
 * an UploadPhoto pairing the url with the photo's numeric id to the activity's uploadPhotos. It
 * then calls onComplete once no photo in the shared list still has a path that does not start with
 * http.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.privetor.customcamera.CarPhotoInfo;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.UploadPhoto;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PhotoUploadCallback extends Lambda implements Function2 {
    public final CarPhotoInfo info;
    public final StashDetailActivity activity;
    public final List<CarPhotoInfo> photoList;
    public final Function0<Unit> onComplete;

    public PhotoUploadCallback(CarPhotoInfo carPhotoInfo, StashDetailActivity StashDetailActivity, List<? extends CarPhotoInfo> list, Function0<Unit> function0) {
        super(2);
        this.info = carPhotoInfo;
        this.activity = StashDetailActivity;
        this.photoList = (List<CarPhotoInfo>) list;
        this.onComplete = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String url = (String) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(url, "url");

        this.info.setPath(url);
        ArrayList<UploadPhoto> uploadPhotos = this.activity.uploadPhotos;
        String id = this.info.getId();
        Intrinsics.checkNotNullExpressionValue(id, "carPhotoInfo.id");
        // The photo id must parse as an Int; for a non-numeric id, checkNotNull throws before
        // anything is added to uploadPhotos, although the path has already been set.
        Integer photoId = StringsKt.toIntOrNull(id);
        Intrinsics.checkNotNull(photoId);
        uploadPhotos.add(new UploadPhoto(
                url,
                photoId
        ));

        // 收集路径尚未替换为网络地址的照片
        ArrayList pendingList = new ArrayList<>();
        for (CarPhotoInfo carPhotoInfo : this.photoList) {
            String path = carPhotoInfo.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "it.path");
            // The http prefix check is case-sensitive; for example, with three photos where two
            // paths already start with http and this upload sets the third, the pending list ends
            // up empty and onComplete runs.
            if (!StringsKt.startsWith(path, "http", false)) {
                pendingList.add(carPhotoInfo);
            }
        }

        // 全部照片上传完成后执行回调
        if (pendingList.isEmpty()) {
            this.onComplete.invoke();
        }

        return Unit.INSTANCE;
    }
}
