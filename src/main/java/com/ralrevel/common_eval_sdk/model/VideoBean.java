/*
 * Holds one saved video of an order, with fields named exactly like the T_VIDEO columns, because
 * VideoDb.select fills them by reflection, matching column names to field names. As an
 * IUploadItemKey it exposes the order id as its key and the row id as its picture id. The status
 * and upload-status constants name the values that the status and upload_status fields hold.
 */
package com.ralrevel.common_eval_sdk.model;

import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadItemKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has only the implicit no-argument constructor, which VideoDb.select calls through
 * Class.newInstance; adding a constructor with parameters and no no-argument one would break
 * loading.
 */
public final class VideoBean implements IUploadItemKey {

    public static final Companion Companion = new Companion(null);

    /**
     * Values for status; VideoDb.updateStatus writes whatever int it gets, so nothing limits the
     * column to these three.
     */
    public static final int STATUS_INVALID = -1;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_REJECT = 1;
    /**
     * Values for upload_status; VideoDb writes 0 in updateLocalPath and 1 in updateStorage as
     * literals rather than through these names.
     */
    public static final int UPLOAD_STATUS_FAILURE = -1;
    public static final int UPLOAD_STATUS_NORMAL = 0;
    public static final int UPLOAD_STATUS_SUCCESS = 1;
    public static final int UPLOAD_STATUS_UPLOADING = 2;

    /**
     * String fields start as "" so an unset or unloaded column reads as empty instead of null;
     * select leaves a field at this default when its column is empty.
     */
    private String id = "";
    /**
     * Renaming any field here silently stops that column from loading, since select skips fields
     * that have no matching column.
     */
    private long create_time;
    private double lat;
    private double lng;
    private int size;
    private int status;
    private int storage;
    private long update_time;
    private int upload_status;
    private String order_id = "";
    private String reject_id = "";
    private String local_path = "";
    private String storage_path = "";
    private String addr = "";

    public final String getAddr() {
        return addr;
    }

    public final long getCreate_time() {
        return create_time;
    }

    public final String getId() {
        return id;
    }

    /**
     * The uploader key is the order id, so every video of one order shares a key.
     */
    @Override
    public String getKey() {
        return order_id;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    public final String getLocal_path() {
        return local_path;
    }

    public final String getOrder_id() {
        return order_id;
    }

    @Override
    public String getPicId() {
        return id;
    }

    public final String getReject_id() {
        return reject_id;
    }

    public final int getSize() {
        return size;
    }

    public final int getStatus() {
        return status;
    }

    public final int getStorage() {
        return storage;
    }

    public final String getStorage_path() {
        return storage_path;
    }

    public final long getUpdate_time() {
        return update_time;
    }

    public final int getUpload_status() {
        return upload_status;
    }

    public final void setAddr(String addr) {
        // Kotlin's runtime check throws NullPointerException on null, which keeps the non-null
        // default contract.
        Intrinsics.checkNotNullParameter(addr, "<set-?>");
        this.addr = addr;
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

    /**
     * Unlike the other String setters this one has no null check, so reject_id can hold null.
     */
    public final void setReject_id(String reject_id) {
        this.reject_id = reject_id;
    }

    public final void setSize(int size) {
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

    /**
     * Takes any int; use the UPLOAD_STATUS_ constants above.
     */
    public final void setUpload_status(int upload_status) {
        this.upload_status = upload_status;
    }

    /**
     * Has no members, so the Companion instance carries no state or behaviour.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
