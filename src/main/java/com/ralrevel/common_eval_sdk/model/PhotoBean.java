/*
 * Describes one vehicle photo: its order and category, its local and storage paths, size, times,
 * review and upload state, the location where it was taken, and the camera metadata in
 * carPhotoInfo. It plugs into the photo list through TakePicAdapter.IPicBean by answering
 * getPicId, getItemViewType and getSpanSize. It plugs into the uploader through IUploadItemKey,
 * whose key is the owning order id. carPhotoInfo must be set before it is read, or its getter
 * throws.
 */
package com.ralrevel.common_eval_sdk.model;

import com.privetor.customcamera.CarPhotoInfo;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadItemKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoBean implements TakePicAdapter.IPicBean, IUploadItemKey {

    /**
     * Photo review codes. REJECT is 1 here, whereas OrderBean's STATUS_REJECT is -2, so the two
     * sets of codes are not interchangeable.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_REJECT = 1;
    public static final int STATUS_INVALID = -1;

    /**
     * These values match OrderBean's upload codes of the same names, but there is no queued code.
     */
    public static final int UPLOAD_STATUS_NORMAL = 0;
    public static final int UPLOAD_STATUS_UPLOADING = 2;
    public static final int UPLOAD_STATUS_SUCCESS = 1;
    public static final int UPLOAD_STATUS_FAILURE = -1;

    public static final Companion Companion = new Companion(null);

    private String id = "";

    private String order_id = "";

    private String reject_id = "";

    private String category_id = "";

    /**
     * Starts at 1, which getPicType_2 labels as a document photo.
     */
    private int picType = 1;

    private String comments = "";

    private String local_path = "";

    private String storage_path = "";

    private long size;

    private int storage;

    private long create_time;

    private long update_time;

    private int status;

    private int upload_status;

    private double lng;

    private double lat;

    /**
     * Public and without an initializer, so it is null until set. The getter turns that null into
     * an exception rather than returning it.
     */
    public CarPhotoInfo carPhotoInfo;

    private String addr = "";


    public final String getAddr() {
        return this.addr;
    }

    public final CarPhotoInfo getCarPhotoInfo() {
        // Reads the field once. When it is null, the Kotlin library call throws
        // UninitializedPropertyAccessException naming carPhotoInfo, so the trailing return of null
        // is not reached.
        CarPhotoInfo carPhotoInfo = this.carPhotoInfo;
        if (carPhotoInfo != null) {
            return carPhotoInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("carPhotoInfo");
        return null;
    }

    public final String getCategory_id() {
        return this.category_id;
    }

    public final String getComments() {
        return this.comments;
    }

    public final long getCreate_time() {
        return this.create_time;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Every photo reports view type 0 here and span size 1 below, so the list receives the same
     * values for all items.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    /**
     * Keys upload items by order_id, so all photos of one order share one key.
     */
    @Override
    public String getKey() {
        return this.order_id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getLocal_path() {
        return this.local_path;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    @Override
    public String getPicId() {
        // Prefers the category id and falls back to the photo's own id only when category_id is
        // empty. For example, category_id "" and id "p7" give "p7".
        return this.category_id.length() > 0 ? this.category_id : this.id;
    }

    public final int getPicType() {
        return this.picType;
    }

    public final String getPicType_2() {
        int picType = this.picType;
        // Maps 2 to 车身照 (body photo) and 3 to 附加照 (additional photo). 1 and every other value,
        // such as 0 or 4, give 证件照 (document photo).
        return picType != 1 ? picType != 2 ? picType != 3 ? "证件照" : "附加照" : "车身照" : "证件照";
    }

    public final String getReject_id() {
        return this.reject_id;
    }

    public final long getSize() {
        return this.size;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getStorage() {
        return this.storage;
    }

    public final String getStorage_path() {
        return this.storage_path;
    }

    public final long getUpdate_time() {
        return this.update_time;
    }

    public final int getUpload_status() {
        return this.upload_status;
    }

    public final void setAddr(String addr) {
        Intrinsics.checkNotNullParameter(addr, "<set-?>");
        this.addr = addr;
    }

    public final void setCarPhotoInfo(CarPhotoInfo carPhotoInfo) {
        Intrinsics.checkNotNullParameter(carPhotoInfo, "<set-?>");
        this.carPhotoInfo = carPhotoInfo;
    }

    public final void setCategory_id(String category_id) {
        Intrinsics.checkNotNullParameter(category_id, "<set-?>");
        this.category_id = category_id;
    }

    public final void setComments(String comments) {
        Intrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
    }

    public final void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setLocal_path(String local_path) {
        Intrinsics.checkNotNullParameter(local_path, "<set-?>");
        this.local_path = local_path;
    }

    public final void setOrder_id(String order_id) {
        Intrinsics.checkNotNullParameter(order_id, "<set-?>");
        this.order_id = order_id;
    }

    public final void setPicType(int picType) {
        this.picType = picType;
    }

    public final void setReject_id(String reject_id) {
        // Unlike the other String setters, this one has no null check, so reject_id can become
        // null.
        this.reject_id = reject_id;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStorage(int storage) {
        this.storage = storage;
    }

    public final void setStorage_path(String storage_path) {
        Intrinsics.checkNotNullParameter(storage_path, "<set-?>");
        this.storage_path = storage_path;
    }

    public final void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public final void setUpload_status(int upload_status) {
        this.upload_status = upload_status;
    }


    /**
     * Holds no members beyond its constructors. The public constructor ignores its marker argument
     * and delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
