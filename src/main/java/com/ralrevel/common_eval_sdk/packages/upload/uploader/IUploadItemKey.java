/*
 * Two string accessors, getKey and getPicId, that UploadItem exposes through its key field.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader;

public interface IUploadItemKey {

    String getKey();

    String getPicId();
}
